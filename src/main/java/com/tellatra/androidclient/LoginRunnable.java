/*
 * Performs a login for the login screen. It calls the login API and dismisses the progress dialog.
 * On a positive uid it prunes the news table and stores the account, install flag, latest version
 * and access tokens. It then starts the notification service, opens the main activity and finishes
 * the login activity. A failed login hands the status to LoginErrorRunnable through the activity's
 * handler.
 */
package com.tellatra.androidclient;

import android.content.ContentResolver;
import android.content.Intent;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.data.FavsContract;
import com.tellatra.androidclient.data.NewsContract;
import com.tellatra.androidclient.model.SyncRecord;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.services.NotificationService;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.TextUtil;

class LoginRunnable implements Runnable {
    final LoginActivity activity;
    private final UserAccount account;
    private final String password;

    LoginRunnable(LoginActivity activity, UserAccount account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    public void run() {
        SyncRecord syncRecord = ApiAccessor.login(this.activity, this.account);
        Logger.info("LoginActivity", "doLogin: login result = "
            + syncRecord.status);
        // The dialog is dismissed before the result is checked, so it closes on success and
        // failure alike.
        this.activity.progressDialog.dismiss();
        if (syncRecord.uid > 0) {
            // Keeps only the 50 newest news rows, ordered by time and newsId, and deletes the
            // rest. The deleted count is only logged.
            int deletedCount = this.activity
                .getContentResolver()
                .delete(NewsContract.newsUri,
                    "_id not in (select _id from news order by time DESC , newsId DESC limit "
                        + 50 + ")", null);

            Logger.debug("LoginActivity", "delete " + deletedCount
                + " rows of news");
            // When uid differs from the stored user's, the preferences and all news and
            // favourite rows are wiped.
            if (syncRecord.uid != this.activity.userInfo.uid) {
                PrefsAccessor.clearPreferences(this.activity);
                ContentResolver resolver = this.activity
                    .getContentResolver();
                resolver.delete(NewsContract.newsUri, null, null);
                resolver.delete(FavsContract.favsUri, null,
                    null);
            }
            this.account.uid = syncRecord.uid;
            // The password is stored encoded by TextUtil, and the uid is taken from the server
            // response.
            this.account.passwordBase64 = TextUtil.encodeText(this.password);

            // 存储相关数据
            this.account.authorities = syncRecord.authorities;
            this.account.startTime = syncRecord.startTime;
            this.account.endTime = syncRecord.endTime;

            // The account is saved only after all its fields are set, so the stored user carries
            // the new uid, authorities and time window.
            PrefsAccessor.setUser(this.activity, this.account);
            PrefsAccessor.setFirstInstallFlag(this.activity, false);
            PrefsAccessor.setLatestVersion(this.activity, syncRecord.latestVersion);
            PrefsAccessor.setAccessTokens(this.activity,
                syncRecord.tokens);
            Intent serviceIntent = new Intent(
                this.activity, NotificationService.class);
            this.activity.startService(serviceIntent);
            this.activity.startActivity(new Intent(
                this.activity, MainActivity.class));
            this.activity.finish();
        } else {
            this.activity.handler.post(new LoginErrorRunnable(this, syncRecord));
        }
    }
}
