/*
 * Keeps stored platform tokens and their indicators in step. refresh redraws every indicator from
 * the stored tokens on resume and after each change. Each token change is saved locally first and
 * then sent to the server on a single background thread, so submissions run one at a time in the
 * order made. Clicks on the four platform rows are told apart by platformOf; the two push-list
 * rows are handled before it.
 */
package com.tellatra.androidclient.authority;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tellatra.androidclient.MainActivity;
import com.tellatra.androidclient.R;
import com.tellatra.androidclient.RegisterActivity;
import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.util.ToastUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Platform management, opened from Settings and after registration ("from" = RegisterActivity, which goes
 * on to MainActivity when left). One row per platform 1 to 4 shows whether a token is stored: a tap
 * authorises it, or, when authorised, opens its push settings; a long tap cancels it locally and on the
 * server. The tech-blog (5) and picked-microblog (7) rows open their push lists.
 */
public class AuthorityManageActivity extends Activity
        implements View.OnClickListener, View.OnLongClickListener, AuthCallback {

    /**
     * ROWS and INDICATORS are parallel: index i belongs to platform i + 1, so their order must
     * match the platform numbers.
     */
    private static final int[] ROWS = { R.id.btnSinaAuthority, R.id.btnTencentAuthority, R.id.btnRenrenAuthority,
            R.id.btnDoubanAuthority };
    private static final int[] INDICATORS = { R.id.tvSinaAuthIndicator, R.id.tvTencentAuthIndicator,
            R.id.tvRenrenAuthIndicator, R.id.tvDoubanAuthIndicator };

    ExecutorService executor = Executors.newSingleThreadExecutor();
    private AuthorityProcessor processor;

    /**
     * An indicator reads authorised whenever an access token is stored for its platform; the
     * token's expiry is not checked.
     */
    private void refresh() {
        for (int i = 0; i < ROWS.length; i++) {
            ((TextView) findViewById(INDICATORS[i])).setText(PrefsAccessor.getAccessToken(this, i + 1) != null
                    ? R.string.authorized_label : R.string.no_authorized_label);
        }
    }

    /** 1 to 4 for a platform row. */
    private int platformOf(View row) {
        // Linear search from 1. Example: the view with ROWS[1]'s id gives 2. A view not in ROWS
        // runs past the array and throws ArrayIndexOutOfBoundsException, so only the four platform
        // rows may be passed.
        int type = 1;
        while (ROWS[type - 1] != row.getId()) {
            type++;
        }
        return type;
    }

    /** A token without accessToken removes the platform's stored token and, sent, the server's. */
    void cancelAuthority(int type) {
        PlatformToken token = new PlatformToken();
        token.serviceId = type;
        PrefsAccessor.setPlatformToken(this, token);
        // Sent on the executor to keep the network call off the UI thread; refresh below does not
        // wait for it.
        executor.submit(() -> ApiAccessor.submitAuthInfo(this, PrefsAccessor.getUser(this), token));
        refresh();
    }

    @Override
    public void onClick(View v) {
        // Checked first because platformOf only knows the four platform rows.
        if (v.getId() == R.id.btnTechAuthority || v.getId() == R.id.btnMicroblogAuthority) {
            startActivity(new Intent(this, TechBlogMicroBlogPushSettingActivity.class)
                    .putExtra("Platform", v.getId() == R.id.btnTechAuthority ? 5 : 7));
            return;
        }
        int type = platformOf(v);
        if (PrefsAccessor.getAccessToken(this, type) != null) {
            startActivity(new Intent(this, WeiboPushSettingActivity.class).putExtra("Platform", type));
        } else {
            // Starts sign-in; this activity is the callback, so the result arrives through
            // onSuccess or onFailure.
            processor.login(type, this);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int type = platformOf(v);
        // Only authorised rows offer cancelling; returning true consumes the long press either
        // way, so no click follows.
        if (PrefsAccessor.getAccessToken(this, type) != null) {
            new AlertDialog.Builder(this).setMessage(R.string.cancel_authority)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> cancelAuthority(type))
                    .setNegativeButton(android.R.string.cancel, null).show();
        }
        return true;
    }

    @Override
    public void onSuccess(PlatformToken token) {
        ToastUtil.showToast(this, R.string.authority_success_hint);
        PrefsAccessor.setPlatformToken(this, token);
        executor.submit(() -> ApiAccessor.submitAuthInfo(this, PrefsAccessor.getUser(this), token));
        refresh();
    }

    @Override
    public void onFailure() {
        ToastUtil.showToast(this, R.string.authority_failed_hint);
    }

    @Override
    public void onBackPressed() {
        // from must equal RegisterActivity's simple name for MainActivity to be started before
        // this screen closes.
        if (RegisterActivity.class.getSimpleName().equals(getIntent().getStringExtra("from"))) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authority_settings_layout);
        // Created before any listener is attached, since onClick may call login on it.
        processor = new AuthorityProcessor(this);
        for (int id : ROWS) {
            findViewById(id).setOnClickListener(this);
            findViewById(id).setOnLongClickListener(this);
        }
        // The push-list rows get only a click listener, so a long press on them never reaches
        // platformOf.
        findViewById(R.id.btnTechAuthority).setOnClickListener(this);
        findViewById(R.id.btnMicroblogAuthority).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued tasks still run; the threads end after them.
        executor.shutdown();
    }
}
