/*
 * Handles the result of a platform authorization started from PublishActivity. Failure only shows
 * a toast. Success marks the platform as checked, authorized and selected, and stores the token.
 * Unless in visitor mode, it then queues a PublishAuthRunnable on the activity's executor, which
 * reports the token to the server off the UI thread.
 */
package com.tellatra.androidclient;

import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.authority.AuthCallback;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.ToastUtil;

class PublishAuthCallback implements AuthCallback {

	private int index;

	public PublishAuthCallback(PublishActivity activity, int index) {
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
		Logger.log("PublishActivity", "AuthInfo = " + authInfo);
		ToastUtil.showToast(activity, R.string.authorize_success);
		// serviceId is 1-based while the activity's arrays are 0-based, so service 1 maps to slot
		// 0.
		activity.checkBoxes[authInfo.serviceId - 1].setChecked(true);
		activity.authorizedFlags[authInfo.serviceId - 1] = true;
		activity.selectedFlags[authInfo.serviceId - 1] = true;
		PrefsAccessor.setPlatformToken(activity, authInfo);
		if (!PrefsAccessor.isVisitorMode(activity)) {
			activity.executor.submit(new PublishAuthRunnable(this, authInfo));
		}
	}

	final PublishActivity activity;

}
