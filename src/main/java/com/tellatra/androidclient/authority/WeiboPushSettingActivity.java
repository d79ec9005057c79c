/*
 * Push settings screen for one platform, covering which kinds of new content are pushed, a master
 * push switch, and the friends to push to. onCreate reads the platform number, builds the views
 * for it, and queues a settings sync on a background pool behind a progress dialog. applySettings
 * copies a PushSettings into the checkboxes. Each checkbox click queues its new state as a
 * numbered push type on the same pool. The add link opens that platform's friend chooser, and the
 * list it returns replaces the grid's friends.
 */
package com.tellatra.androidclient.authority;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.tellatra.androidclient.R;
import com.tellatra.androidclient.model.PushSettings;
import com.tellatra.androidclient.model.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WeiboPushSettingActivity
        extends Activity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Platform number 1 to 4 picks the title, visible rows and chooser; this default is replaced
     * in onCreate by the "Platform" extra, which itself defaults to 1.
     */
    int platform = 1;
    FriendAdapter friendAdapter;
    /**
     * Three-thread pool for the settings sync and every push toggle, so toggles made in quick
     * succession may reach the server in any order.
     */
    ExecutorService executor;
    private AuthorityProcessor processor;

    private int getPlatformTitleRes(int platform) {
        // Any number other than 2, 3 or 4, including 1, falls back to the Sina title.
        int title = R.string.sinaweibo_name;
        switch (platform) {
            case 2:
                title = R.string.tencent_name;
                break;
            case 3:
                title = R.string.renren_name;
                break;
            case 4:
                title = R.string.douban_name;
                break;
        }
        return title;
    }

    private void initViews() {
        TextView tvTitle = findViewById(R.id.text_title);
        tvTitle.setText(getPlatformTitleRes(platform));

        Button back = findViewById(R.id.btn_back);
        back.setOnClickListener(this);
        back.setVisibility(View.VISIBLE);

        findViewById(R.id.btn_auth).setOnClickListener(this);

        CheckBox newEssay = findViewById(R.id.cb_new_essay);
        newEssay.setOnClickListener(this);

        CheckBox newLink = findViewById(R.id.cb_new_link);
        newLink.setOnClickListener(this);

        CheckBox newPic = findViewById(R.id.cb_new_pic);
        newPic.setOnClickListener(this);

        CheckBox newVideo = findViewById(R.id.cb_new_video);
        newVideo.setOnClickListener(this);

        CheckBox push = findViewById(R.id.cb_push_enable);
        // This box has both listeners: a checked change only shows or hides the connection panel,
        // while a click also sends push type 5.
        push.setOnCheckedChangeListener(this);
        push.setOnClickListener(this);

        View essayRow = findViewById(R.id.row_new_essay);
        // Essay, link and picture rows show only for platforms 1 and 2, and the video row only for
        // 2 and 4, so Tencent shows all four, Sina three, Douban only video and Renren none.
        if (platform == 3 || platform == 4) {
            essayRow.setVisibility(View.GONE);
        }

        View linkRow = findViewById(R.id.row_new_link);
        if (platform == 3 || platform == 4) {
            linkRow.setVisibility(View.GONE);
        }

        View picRow = findViewById(R.id.row_new_pic);
        if (platform == 3 || platform == 4) {
            picRow.setVisibility(View.GONE);
        }

        View videoRow = findViewById(R.id.row_new_video);
        if (platform == 3 || platform == 1) {
            videoRow.setVisibility(View.GONE);
        }

        TextView addFriend = findViewById(R.id.text_add);
        addFriend.setOnClickListener(this);

        // On Douban the master push row is relabelled for new photos.
        if (platform == 4) {
            TextView tvPushName = findViewById(R.id.tv_name_push);
            tvPushName.setText(R.string.push_photo);

            TextView tvPushHint = findViewById(R.id.tv_hint_push);
            tvPushHint.setText(R.string.push_new_photo_hint);
        }

        GridView gridFriend = findViewById(R.id.grid_push_friends);
        friendAdapter = new FriendAdapter(this);
        gridFriend.setAdapter(friendAdapter);
    }

    private void togglePush(int pushType, boolean checked) {
        // Sends the change off the UI thread; the checkbox already shows the new state when the
        // task is queued.
        executor.submit(new PushSettingUpdateTask(this, pushType, checked));
    }

    /**
     * Must run on the UI thread as it touches views. setChecked fires onCheckedChanged when the
     * state changes, so the connection panel follows pushEnabled, but it does not fire onClick, so
     * applying settings sends nothing back to the server.
     */
    void applySettings(PushSettings settings) {
        CheckBox cbe = findViewById(R.id.cb_new_essay);
        cbe.setChecked(settings.pushEssay);

        CheckBox cbl = findViewById(R.id.cb_new_link);
        cbl.setChecked(settings.pushLink);

        CheckBox cbp = findViewById(R.id.cb_new_pic);
        cbp.setChecked(settings.pushPic);

        CheckBox cbv = findViewById(R.id.cb_new_video);
        cbv.setChecked(settings.pushVideo);

        CheckBox cbu = findViewById(R.id.cb_push_enable);
        cbu.setChecked(settings.pushEnabled);
    }

    private void openFriendChooser() {
        Intent intent = new Intent();
        // The current grid items go out as "PushUser", and every chooser is started with request
        // code 1, which onActivityResult checks.
        intent.putExtra("PushUser", friendAdapter.getItems());
        // A platform outside 1 to 4 starts no chooser.
        switch (platform) {
            case 1:
                intent.setClass(this, SinaFriendChooserActivity.class);
                startActivityForResult(intent, 1);
                break;
            case 2:
                intent.setClass(this, TencentFriendChooserActivity.class);
                startActivityForResult(intent, 1);
                break;
            case 3:
                intent.setClass(this, RenrenFriendChooserActivity.class);
                startActivityForResult(intent, 1);
                break;
            case 4:
                intent.setClass(this, DoubanFriendChooserActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present; a missing "Friends" extra leaves
        // the grid unchanged.
        if (requestCode == 1 && data != null) {
            ArrayList friends = (ArrayList) data.getSerializableExtra("Friends");
            if (friends != null) {
                // Replaces the grid's friends with the returned list; the loop below only logs
                // each entry with its index.
                friendAdapter.setItems(friends);
                int i = 0;
                for (Iterator iterator = friends.iterator(); iterator.hasNext(); ) {
                    UserInfo friend = (UserInfo) iterator.next();
                    Log.i("WeiboPushSettingActivity", "friend[" + i + "]=" + friend);
                    i++;
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // The exit animation is overridden after finish so it applies to this closing transition.
        finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean checked) {
        // Checked makes the connection panel visible and unchecked removes it from the layout.
        switch (btn.getId()) {
            case R.id.cb_push_enable:
                findViewById(R.id.push_sina_conn).setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Checkboxes map to push types: essay 1, link 2, picture 3, video 4, master switch 5, and
        // each sends the box's state after the click.
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_auth:
                // Starts login for the current platform with a PushSettingListener bound to this
                // activity.
                processor.login(platform, new PushSettingListener(this));
                break;
            case R.id.cb_new_essay:
                CheckBox cbe = (CheckBox) v;
                togglePush(1, cbe.isChecked());
                break;
            case R.id.cb_new_link:
                CheckBox cbl = (CheckBox) v;
                togglePush(2, cbl.isChecked());
                break;
            case R.id.cb_new_pic:
                CheckBox cbp = (CheckBox) v;
                togglePush(3, cbp.isChecked());
                break;
            case R.id.cb_new_video:
                CheckBox cbv = (CheckBox) v;
                togglePush(4, cbv.isChecked());
                break;
            case R.id.cb_push_enable:
                CheckBox cbu = (CheckBox) v;
                togglePush(5, cbu.isChecked());
                break;

            case R.id.text_add:
                openFriendChooser();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom title must be requested before setContentView, and its layout is set
        // afterwards through setFeatureInt.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.page_push_settings);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_title);
        // Platform is read before initViews, which uses it for the title, rows and labels.
        platform = getIntent().getIntExtra("Platform", 1);
        executor = Executors.newFixedThreadPool(3);
        processor = new AuthorityProcessor(this);
        initViews();

        // The progress dialog is shown before the sync task is queued, and that task receives it.
        ProgressDialog dlg = new ProgressDialog(this);
        dlg.setMessage("加载信息中...");
        dlg.show();
        executor.submit(new SettingSyncTask(this, dlg));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued tasks still run; the threads end after them.
        executor.shutdown();
    }
}
