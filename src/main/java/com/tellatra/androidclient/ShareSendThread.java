/*
 * Shares the activity's news item to each checked platform in slot order on this thread,
 * converting emoticons for each platform first. Visitors share with the token stored for that
 * platform; logged-in users share through their account. Either way an analytics event is
 * recorded. Each result goes to the handler as message 1000 with the 1-based platform code and the
 * status, in ascending order, which lets ShareHandler tell when the last one has arrived. The
 * sending flag is cleared at the end.
 */
package com.tellatra.androidclient;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.Platform;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.util.EmoticonConverter;

class ShareSendThread extends Thread {
	final ShareActivity activity;

	ShareSendThread(ShareActivity activity, String content, UserAccount userInfo) {
		this.activity = activity;
		this.content = content;
		this.userInfo = userInfo;
	}

	private final String content;
	private final UserAccount userInfo;

	@Override
	public void run() {
		int status;
		boolean isVisitor = PrefsAccessor.isVisitorMode(activity);
		for (int i = 0; i < 4; i++) {
			if (activity.checkedFlags[i]) {
				String searchContent = EmoticonConverter
						.replaceEmoticons(content, Platform.fromCode(i + 1).toString());
				if (isVisitor) {
					com.analytics.agent.Analytics.onEvent(activity, "share", activity.getString(activity.messageIds[i]) + "(游客)");
					PlatformToken token = PrefsAccessor.getAccessToken(activity, i + 1);
					status = ApiAccessor.shareMessageGuest(activity, userInfo, searchContent, i + 1, activity.newsItem, token);
				} else {
					com.analytics.agent.Analytics.onEvent(activity, "share", activity.getString(activity.messageIds[i]));
					status = ApiAccessor.shareMessage(activity, userInfo, searchContent, i + 1, activity.newsItem);
				}
				activity.handler.sendMessage(activity.handler
						.obtainMessage(1000, i + 1, status));
			}
		}
		activity.sending = false;
	}
}
