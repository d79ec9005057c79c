/*
 * onCreate picks tech blogs or microblogs from the Platform extra, binds a TechBlogAdapter to
 * lvSettings, shows the progress dialog and starts TechBlogLoader on a new thread. Each checkbox
 * click routed to this activity reads the UserInfo stored as the view's tag, records the new state
 * and starts a TechBlogPushThread to send it.
 */
package com.tellatra.androidclient.authority;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.tellatra.androidclient.R;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.UserInfo;
import com.tellatra.androidclient.model.UserAccount;

/**
 * The tech blogs ("Platform" 5, the default) or the picked microblogs (7) whose posts are pushed, as opened
 * from platform management; each row's checkbox sends its push flag to the server.
 */
public class TechBlogMicroBlogPushSettingActivity extends Activity implements View.OnClickListener {

    TechBlogAdapter adapter;
    ProgressDialog progressDialog;
    boolean techblogSetting;
    UserAccount userAccount;

    @Override
    public void onClick(View v) {
        // Clicks routed here must come from CheckBox views tagged with their UserInfo, since the
        // casts rely on both.
        UserInfo user = (UserInfo) v.getTag();
        // The model is updated before the thread starts, so it matches the box before the server
        // call.
        user.selected = ((CheckBox) v).isChecked();
        new TechBlogPushThread(this, user, user.selected).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tech_blog_push_setting_layout);
        // A missing extra means tech blogs. Any other value, such as 7, selects microblogs.
        techblogSetting = getIntent().getIntExtra("Platform", 5) == 5;
        setTitle(techblogSetting ? R.string.tech_setting_label : R.string.microblog_setting_label);
        userAccount = PrefsAccessor.getUser(this);
        adapter = new TechBlogAdapter(this);
        ((ListView) findViewById(R.id.lvSettings)).setAdapter(adapter);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();
        new Thread(new TechBlogLoader(this)).start();
    }
}
