/*
 * Runs on the UI thread after a failed welcome login. It shows a toast for the login status, then
 * opens the login screen.
 */
package com.tellatra.androidclient;

import android.content.Intent;

import com.tellatra.androidclient.model.SyncRecord;

class WelcomeLoginRunnable implements Runnable {
    final WelcomeLoader loader;
    private final SyncRecord result;

    WelcomeLoginRunnable(WelcomeLoader loader, SyncRecord result) {
        this.loader = loader;
        this.result = result;
    }

    public void run() {
        this.loader.welcome.showResultToast(this.result.status);
        this.loader.welcome.startActivity(new Intent(this.loader.welcome,
            LoginActivity.class));
    }
}
