/*
 * Shows the app's about screen: the installed version, a header that appears when preferences hold
 * a newer version number, and a check-update button. A tap on that button starts a
 * VersionCheckTask, which receives this activity, unless the downloading flag is already set. The
 * fields latestUpdate, progressView and loadingAnimation and the method showErrorToast are
 * package-visible, so that task can reach them. Dialog 1 offers the upgrade: onCreateDialog builds
 * it once, onPrepareDialog fills its text from latestUpdate each time it is shown, and its upgrade
 * button hands the download to DownloadAppService.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.tellatra.androidclient.model.Message;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.services.DownloadAppService;
import com.tellatra.androidclient.util.ContentUtil;
import com.tellatra.androidclient.util.NetworkUtil;
import com.tellatra.androidclient.util.ToastUtil;

public class AboutActivity extends Activity implements View.OnClickListener {

    private View checkUpdateButton;
    AnimationSet loadingAnimation;
    View progressView;
    private Message currentVersion;
    /**
     * Must be set before dialog 1 is shown or its upgrade button is pressed. Its text and sentTime
     * fill the dialog, and its sender field is sent as the download Url extra.
     */
    Message latestUpdate;
    /**
     * Keeps checks from overlapping: it is set before a VersionCheckTask starts, and while it is
     * true, further taps on the check button do nothing.
     */
    boolean downloading = false;

    /**
     * Maps a status code to a short toast. Codes -2 and 500 share one message, and any code not
     * listed, such as 0 or another HTTP status, falls through to the latest-version download
     * error.
     */
    final void showErrorToast(int status) {
        switch (status) {
            case -3:
                ToastUtil.makeToast(this, R.string.err_download_news, Toast.LENGTH_SHORT).show();
                break;
            case -2:
            case 500:
                ToastUtil.makeToast(this, R.string.err_download_news_status, Toast.LENGTH_SHORT).show();
                break;
            case -1:
                ToastUtil.makeToast(this, R.string.err_connect_error, Toast.LENGTH_SHORT).show();
                break;
            default:
                ToastUtil.makeToast(this, R.string.err_download_latestversion, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // No enter animation runs, and the up_to_bottom exit animation plays, the same as for the
        // back button in the title bar.
        overridePendingTransition(0, R.anim.up_to_bottom);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_check_update:
                if (!downloading) {
                    // Without a network connection only a toast is shown and the flag stays false,
                    // so the user can tap again later.
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        this.downloading = true;
                        new VersionCheckTask(this).execute();
                    } else {
                        ToastUtil.makeToast(this, R.string.network_not_avaliable, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.button_upgrade:
                // Dialog 1 closes before the service starts, and the service receives the Url
                // extra and does the download outside this activity.
                dismissDialog(1);
                Intent intent = new Intent(this, DownloadAppService.class);
                intent.putExtra("Url", latestUpdate.sender);
                startService(intent);
                break;
            case R.id.button_cancel:
                dismissDialog(1);
                break;
            case R.id.button_back:
                finish();
                overridePendingTransition(0, R.anim.up_to_bottom);
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom title must be requested before setContentView, and the title layout can only
        // be set after it, so these three calls must keep this order.
        getWindow().requestFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_about);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_with_back_button);
        Button backBtn = (Button) findViewById(R.id.button_back);
        backBtn.setOnClickListener(this);
        backBtn.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.text_title)).setText(R.string.actbar_title_about_tabs);
        // The result is cast to AnimationSet, so the alpha resource must have a set at its root or
        // this line throws.
        this.loadingAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.alpha);
        this.progressView = findViewById(R.id.checkupdate_progress);
        // currentVersion supplies both the version text shown on screen and the numeric status
        // compared below.
        this.currentVersion = ContentUtil.getAppVersionInfo(this);
        findViewById(R.id.progress).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.app_version_info)).setText(getString(R.string.info_current_version, new Object[]{currentVersion.text}));
        this.checkUpdateButton = findViewById(R.id.button_check_update);
        this.checkUpdateButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.company1)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.company2)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.company3)).setMovementMethod(LinkMovementMethod.getInstance());

        Log.i("AboutActivity", "current version = " + currentVersion.status + " , latest version = " + PrefsAccessor.getLatestVersion(this));
        // currentVersion.status is compared with the latest version stored in preferences. For
        // example, 5 against a stored 7 shows about_header, while 7 against 7 hides it.
        boolean hasNewVersion = currentVersion.status < PrefsAccessor.getLatestVersion(this);
        findViewById(R.id.about_header).setVisibility(hasNewVersion ? View.VISIBLE : View.GONE);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog's cancel and upgrade buttons route to this activity's onClick, so
                // their ids are handled in the same switch as the screen's buttons.
                View content = LayoutInflater.from(this).inflate(R.layout.dialog_new_version, null);
                content.findViewById(R.id.button_cancel).setOnClickListener(this);
                content.findViewById(R.id.button_upgrade).setOnClickListener(this);
                content.findViewById(R.id.image_version_flag).setVisibility(View.GONE);
                builder.setView(content);
                builder.setTitle(R.string.upgrade_title);
                builder.setIcon(R.drawable.icon_new2);
                dialog = builder.create();
                // Dialog 1 is built only on first use; later showings reuse it and pass only
                // through onPrepareDialog.
                dialog.create(); // views in place before onPrepareDialog (Robolectric prepares before creating)
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    protected void onPause() {
        super.onPause();
        com.analytics.agent.Analytics.onPause(this);
    }

    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch (id) {
            // The text is rebuilt on every showing, so it reflects the latestUpdate current at
            // that moment: its text, a newline, then sentTime.
            case 1:
                ((TextView) dialog.findViewById(R.id.upgrade_content)).setText(new StringBuilder(String.valueOf(this.latestUpdate.text)).append("\n").append(this.latestUpdate.sentTime).toString());
                break;
        }
    }

    protected void onResume() {
        super.onResume();
        // Reports the resume to the analytics agent, paired with the pause reported in onPause.
        com.analytics.agent.Analytics.onResume(this);
    }
}
