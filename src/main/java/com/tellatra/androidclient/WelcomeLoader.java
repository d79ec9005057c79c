/*
 * Logs in with a saved account on a background thread while the welcome screen shows. On success
 * it copies authorities and the time window into the account, stores the account, latest version
 * and access tokens, and opens the main activity. On failure WelcomeLoginRunnable shows the status
 * and opens the login screen on the UI thread.
 */
package com.tellatra.androidclient;

import android.content.Intent;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.SyncRecord;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.util.Logger;

class WelcomeLoader extends Thread {
    final Welcome welcome;
    private final UserAccount account;

    WelcomeLoader(Welcome welcome, UserAccount user) {
        this.welcome = welcome;
        this.account = user;
    }

    public void run() {
        SyncRecord syncRecord = ApiAccessor.login(this.welcome, this.account);
        // Only a positive uid counts as a successful login.
        if (syncRecord.uid > 0) {
            // 存储相关数据
            this.account.authorities = syncRecord.authorities;
            this.account.startTime = syncRecord.startTime;
            this.account.endTime = syncRecord.endTime;
            PrefsAccessor.setLatestVersion(this.welcome, syncRecord.latestVersion);
            Logger.info("Welcome",
                "auth list = " + this.account.authorities);
            PrefsAccessor.setUser(this.welcome, this.account);
            PrefsAccessor.setAccessTokens(this.welcome,
                syncRecord.tokens);
            this.welcome.startActivity(new Intent(this.welcome,
                MainActivity.class));
        } else {
            this.welcome.runOnUiThread(new WelcomeLoginRunnable(this, syncRecord));
        }
        // Reached on both paths, after the main activity is started or the failure runnable is
        // posted.
        this.welcome.finish();
    }
}
