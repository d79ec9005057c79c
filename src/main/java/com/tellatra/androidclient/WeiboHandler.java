/*
 * Routes worker results to WeiboNewsDetailActivity on the UI thread: 1000 to the comment result
 * and 1002 to the forward result, each with the news item's platform and the status from arg1.
 */
package com.tellatra.androidclient;

import android.os.Handler;
import android.os.Message;

class WeiboHandler extends Handler {

	final WeiboNewsDetailActivity activity;

	WeiboHandler(WeiboNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1000:
				activity.showCommentResult(activity.news.serviceId, msg.arg1);
				break;
			case 1002:
				activity.showForwardResult(activity.news.serviceId, msg.arg1);
				break;
		}
	}
}
