/*
 * Runs off the UI thread. It fetches the user's push settings and notify users for the activity's
 * platform, then maps the server's flags onto the screen's switches. Back on the UI thread it
 * applies both and closes the dialog it was given. Both fetches finish before anything reaches the
 * screen.
 */
package com.tellatra.androidclient.authority;

import android.app.ProgressDialog;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.PushSettings;
import com.tellatra.androidclient.model.UserAccount;

import java.util.ArrayList;

/**
 * Loads the platform's push settings and pushed friends from the server, then shows them on the UI thread and
 * dismisses the dialog.
 */
class SettingSyncTask implements Runnable {
    final WeiboPushSettingActivity activity;
    private final ProgressDialog dialog;

    SettingSyncTask(WeiboPushSettingActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        UserAccount user = PrefsAccessor.getUser(activity);
        // The two server calls run one after the other on this thread.
        PushSettings settings = ApiAccessor.getWeiboPushSettings(activity, user, activity.platform);
        // The server's flags by S_ACTION_TYPE 1 to 5 are the screen's essay, link, picture, video and enable
        // switches (togglePush).
        settings.pushEssay = settings.comments;
        settings.pushLink = settings.mentions;
        settings.pushPic = settings.followers;
        settings.pushVideo = settings.dm;
        settings.pushEnabled = settings.weibos;
        ArrayList friends = ApiAccessor.getNotifyUsers(activity, user, activity.platform);
        // View and adapter updates are posted to the main thread. settings and friends are
        // captured only after both calls have returned.
        activity.runOnUiThread(() -> {
            activity.applySettings(settings);
            activity.friendAdapter.setItems(friends);
            dialog.dismiss();
        });
    }
}
