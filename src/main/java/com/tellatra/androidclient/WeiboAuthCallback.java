/*
 * Handles an authorization started from the news detail dialog. Failure is ignored. Success shows
 * a toast and stores the token. For a non-visitor it also queues a SyncRunnable, built from this
 * callback and the token, on the activity's executor.
 */
package com.tellatra.androidclient;

import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.authority.AuthCallback;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.util.ToastUtil;

class WeiboAuthCallback implements AuthCallback {

	WeiboAuthCallback(WeiboAuthDialogListener parent) {
		this.parent = parent;
	}

	final WeiboAuthDialogListener parent;

	@Override
	public void onFailure() {
		// 微博授权失败
	}

	@Override
	public void onSuccess(PlatformToken authInfo) {
		// 授权
		ToastUtil.showToast(parent.activity, R.string.authorize_success);
		PrefsAccessor.setPlatformToken(parent.activity, authInfo);
		if (!PrefsAccessor.isVisitorMode(parent.activity)) {
			parent.activity.executor.submit(new SyncRunnable(this, authInfo));
		}
	}
}
