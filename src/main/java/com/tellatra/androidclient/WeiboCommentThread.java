/*
 * Sends a comment, a forward, or both for the news item on WeiboNewsDetailActivity from a worker
 * thread. The comment step is skipped when skipComment is set, and the forward step runs only when
 * forward is set. Both steps send the same text and report their status to the activity's handler:
 * message 1000 for the comment and 1002 for the forward. Visitors post with the stored token for
 * the news item's platform; logged-in users post through their account.
 */
package com.tellatra.androidclient;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.model.UserAccount;

class WeiboCommentThread extends Thread {

	WeiboCommentThread(WeiboNewsDetailActivity activity, boolean skip,
			UserAccount userInfo, String message, boolean comment) {
		this.activity = activity;
		this.skipComment = skip;
		this.userInfo = userInfo;
		this.text = message;
		this.forward = comment;
	}

	final WeiboNewsDetailActivity activity;

	private final boolean skipComment;
	private final UserAccount userInfo;
	private final String text;
	private final boolean forward;

	@Override
	public void run() {
		int status;
		// The comment type is 1 for action types 2 and 5, 3 for action type 4 on platform 2, and 0
		// otherwise. For example, action 4 on platform 1 stays 0.
		int type = (activity.news.actionType == 2 || 5 == activity.news.actionType) ? 1 : 0;
		if (activity.news.actionType == 4 && activity.news.serviceId == 2) {
			type = 3;
		}

		// serviceId is 1-based, so it is shifted to index the 0-based errorStringIds array. The
		// resulting string labels the analytics events.
		int index = activity.news.serviceId - 1;
		String key = activity.getString(activity.errorStringIds[index]);

		if (!skipComment) {
			if (PrefsAccessor.isVisitorMode(activity)) {
				PlatformToken token = PrefsAccessor.getAccessToken(activity, activity.news.serviceId);
				status = ApiAccessor.replyMessageGuest(activity, userInfo,
						activity.news, text, "" + type, token);
				com.analytics.agent.Analytics.onEvent(activity, "comment", key + "(游客)");
			} else {
				status = ApiAccessor.replyMessage(activity, userInfo,
						activity.news, text, "" + type);
				com.analytics.agent.Analytics.onEvent(activity, "comment", key);
			}

			activity.handler.sendMessage(activity.handler.obtainMessage(
					1000, status, 0));
		}

		if (forward) {
			if (PrefsAccessor.isVisitorMode(activity)) {
				PlatformToken token = PrefsAccessor.getAccessToken(activity, activity.news.serviceId);
				status = ApiAccessor.replyMessageGuest(activity, userInfo,
						activity.news, text, "2", token);
				com.analytics.agent.Analytics.onEvent(activity, "forward", key + "(游客)");
			} else {
				status = ApiAccessor.replyMessage(activity, userInfo,
						activity.news, text, "2");
				com.analytics.agent.Analytics.onEvent(activity, "forward", key);
			}

			activity.handler.sendMessage(activity.handler.obtainMessage(
					1002, status, 0));
		}
	}
}
