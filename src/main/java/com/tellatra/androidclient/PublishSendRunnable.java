/*
 * Posts one message to a single platform on a worker thread and reports the outcome to
 * PublishActivity's UI handler. index is the 0-based platform slot and index + 1 is the platform
 * code, so slot 0 is sent as code 1. Emoticons are first converted for that platform. In visitor
 * mode the post uses the locally stored token for the platform; otherwise it goes through the
 * logged-in user's account.
 */
package com.tellatra.androidclient;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.Platform;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.util.EmoticonConverter;

//分享线程
class PublishSendRunnable implements Runnable {
	int index;
	String content;

	public PublishSendRunnable(PublishActivity activity, int index, String content) {
		this.activity = activity;

		this.index = index;
		this.content = content;
	}

	final PublishActivity activity;

	@Override
	public void run() {
		UserAccount userInfo = PrefsAccessor.getUser(activity);
		boolean isVisitor = PrefsAccessor.isVisitorMode(activity);
		String searchContent = EmoticonConverter.replaceEmoticons(
				content, Platform.fromCode(index + 1).toString());
		int status;

		if (isVisitor) {
			com.analytics.agent.Analytics.onEvent(activity, "publish", activity.getString(activity.checkBoxIds[index]) + "(游客)");
			PlatformToken token = PrefsAccessor
					.getAccessToken(activity, index + 1);
			status = ApiAccessor.createWeiboGuest(activity, userInfo, searchContent, index + 1,
					token);
		} else {
			com.analytics.agent.Analytics.onEvent(activity, "publish", activity.getString(activity.checkBoxIds[index]));
			status = ApiAccessor.createWeibo(activity, userInfo,
					searchContent, index + 1, String.valueOf(0));
		}
		// Message 1000 carries the platform code in arg1 and the send status in arg2 for the
		// handler to read on the UI thread.
		activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(
				1000, index + 1, status));
	}
}
