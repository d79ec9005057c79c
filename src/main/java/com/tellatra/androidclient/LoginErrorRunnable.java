/*
 * Shows the login error for a failed login's status on the login activity. LoginRunnable posts it
 * to the activity's handler.
 */
package com.tellatra.androidclient;

import com.tellatra.androidclient.model.SyncRecord;

class LoginErrorRunnable implements Runnable {
    final LoginRunnable parent;
    private final SyncRecord result;

    LoginErrorRunnable(LoginRunnable parent, SyncRecord result) {
        this.parent = parent;
        this.result = result;
    }

    public void run() {
        this.parent.activity.showLoginError(this.result.status);
    }
}
