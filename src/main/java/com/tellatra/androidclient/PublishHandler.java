/*
 * Handles publish results on the thread that owns this handler; messages with any what other than
 * 1000 are ignored.
 */
package com.tellatra.androidclient;

import android.os.Handler;
import android.os.Message;

class PublishHandler extends Handler {
	final PublishActivity activity;

	PublishHandler(PublishActivity publishActivity) {
		activity = publishActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1000: {
			activity.showResultToast(msg.arg1, msg.arg2);
			// Each message counts down pendingSends, and publishing clears only at zero; two
			// pending sends need two messages.
			if (--activity.pendingSends == 0) {
				activity.publishing = false;
			}
			break;
		}
		default:
			break;
		}
	}
}
