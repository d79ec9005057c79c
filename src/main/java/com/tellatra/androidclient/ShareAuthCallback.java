/*
 * Handles the result of a platform authorization started from ShareActivity. Failure shows a
 * toast. Success checks the box, marks the platform as bound and checked, and stores the token.
 * Outside visitor mode it then queues a ShareAuthRunnable on the activity's executor.
 */
package com.tellatra.androidclient;

import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.authority.AuthCallback;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.ToastUtil;

class ShareAuthCallback implements AuthCallback {

	private int index;

	public ShareAuthCallback(ShareActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onFailure() {
		// 微博授权失败
		ToastUtil.showToast(activity, R.string.authorize_failed);
	}

	@Override
	public void onSuccess(PlatformToken authInfo) {
		// 授权成功后，激活微博
		Logger.log("ShareActivity", "AuthInfo = " + authInfo);
		ToastUtil.showToast(activity, R.string.authorize_success);
		// serviceId is 1-based and the arrays are 0-based, so service 1 updates slot 0.
		activity.checkBoxes[authInfo.serviceId - 1].setChecked(true);
		activity.boundFlags[authInfo.serviceId - 1] = true;
		activity.checkedFlags[authInfo.serviceId - 1] = true;
		PrefsAccessor.setPlatformToken(activity, authInfo);
		if (!PrefsAccessor.isVisitorMode(activity)) {
			activity.executor.submit(new ShareAuthRunnable(this, authInfo));
		}
	}

	final ShareActivity activity;

}
