/*
 * Runs on ShareActivity's executor after a successful authorization and submits the new token to
 * the server. The stored user account is read when the task runs, not when it is created.
 */
package com.tellatra.androidclient;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.model.UserAccount;

class ShareAuthRunnable implements Runnable {
	ShareAuthRunnable(ShareAuthCallback parent, PlatformToken authInfo) {
		this.parent = parent;
		this.authInfo = authInfo;
	}

	final ShareAuthCallback parent;

	private final PlatformToken authInfo;

	@Override
	public void run() {
		UserAccount userInfo = PrefsAccessor.getUser( parent.activity );
		ApiAccessor.submitAuthInfo(parent.activity, userInfo, authInfo);
	}
}
