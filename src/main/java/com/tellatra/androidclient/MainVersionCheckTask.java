/*
 * Fetches update information off the UI thread and keeps it in the activity's updateInfo. On the
 * UI thread it then records the latest version and opens the update dialog when that version is
 * neither ignored nor already installed. A null reply, or one of another kind, does nothing.
 */
package com.tellatra.androidclient;

import android.os.AsyncTask;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.Message;
import com.tellatra.androidclient.util.ContentUtil;
import com.tellatra.androidclient.util.Logger;

/**
 * Checks the server version and shows DIALOG_UPDATE only when it is newer than this install and not the
 * ignored version.
 */
class MainVersionCheckTask extends AsyncTask<Void, Void, Message> {
    final MainActivity activity;

    MainVersionCheckTask(MainActivity activity) {
        this.activity = activity;
    }

    protected Message doInBackground(Void[] v) {
        // Stored on the activity as well as returned, so other code there can read the same reply.
        this.activity.updateInfo = ApiAccessor.getNewVersion(this.activity);
        return this.activity.updateInfo;
    }

    protected void onPostExecute(Message msg) {
        super.onPostExecute(msg);
        int ignoreVersion = PrefsAccessor
            .getIgnoreVersion(this.activity);
        // Both numbers are compared as plain ints; an equal version counts as up to date.
        int curVersion = ContentUtil.getAppVersionInfo(this.activity).status;
        // Only reply kind 1 is acted on; the latest version is stored before the ignore check.
        if ((msg != null) && (msg.kind == 1)) {
            PrefsAccessor.setLatestVersion(this.activity, msg.status);
            Logger.debug("MainActivity", "curVersion = "
                + ContentUtil.getAppVersionInfo(this.activity).status
                + ",latestVersion = " + msg.status);
            // Example: installed 12, latest 14, ignored 14 shows no dialog; with ignored 13 the
            // dialog shows.
            if ((msg.status == ignoreVersion)
                || (curVersion >= msg.status)) {
                return;
            }
            this.activity.showDialog(MainActivity.DIALOG_UPDATE);
        }
    }
}
