/*
 * Runs on PublishActivity's executor after a successful authorization and submits the new platform
 * token to the server. The stored user account is read when the task runs, not when it is created.
 */
package com.tellatra.androidclient;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.model.UserAccount;

class PublishAuthRunnable implements Runnable {
	private final PlatformToken authInfo;

	PublishAuthRunnable(PublishAuthCallback parent, PlatformToken authInfo) {
		this.parent = parent;
		this.authInfo = authInfo;
	}

	final PublishAuthCallback parent;

	@Override
	public void run() {
		UserAccount userInfo = PrefsAccessor.getUser( parent.activity );
		ApiAccessor.submitAuthInfo(parent.activity, userInfo, authInfo);
	}
}
