/*
 * Runs on the UI thread and passes each message 1000 to showResult, with the platform code from
 * arg1 and the status from arg2.
 */
package com.tellatra.androidclient;

import android.os.Handler;
import android.os.Message;

class ShareAppHandler extends Handler {
	ShareAppHandler(ShareAppActivity activity) {
		this.activity = activity;
	}

	final ShareAppActivity activity;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1000:
				activity.showResult(msg.arg1, msg.arg2);
				break;
		}
	}
}
