/*
 * Posts the same content to every checked platform slot in turn on this thread. After each post it
 * sends message 1000 with the 1-based platform code and the status. Once all four slots are done,
 * it clears the activity's sending flag.
 */
package com.tellatra.androidclient;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.model.UserAccount;

class ShareAppSendThread extends Thread {
	final ShareAppActivity activity;

	ShareAppSendThread(ShareAppActivity activity, UserAccount userInfo, String content) {
		this.activity = activity;
		this.userInfo = userInfo;
		this.content = content;
	}

	private final UserAccount userInfo;
	private final String content;

	@Override
	public void run() {
		int status;

		for (int i = 0; i < 4; i++) {
			if (activity.checkedFlags[i]) {
				status = ApiAccessor.createWeibo(activity, userInfo, content,
						i + 1, String.valueOf(0));
				activity.handler.sendMessage(activity.handler
						.obtainMessage(1000, i + 1,
								status));
			}
		}
		activity.sending = false;
	}
}
