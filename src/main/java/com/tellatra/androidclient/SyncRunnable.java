/*
 * Submits a platform token for the currently stored user through ApiAccessor.submitAuthInfo. The
 * activity is reached through the owner callback's parent. The call's result is not read.
 */
package com.tellatra.androidclient;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.model.UserAccount;

class SyncRunnable implements Runnable {
    final WeiboAuthCallback owner;
    private final PlatformToken token;

    SyncRunnable(WeiboAuthCallback owner, PlatformToken token) {
        this.owner = owner;
        this.token = token;
    }

    public void run() {
        UserAccount user = PrefsAccessor.getUser(this.owner.parent.activity);
        ApiAccessor.submitAuthInfo(this.owner.parent.activity, user, this.token);
    }
}
