/*
 * Handler bound to SettingActivity whose handleMessage only defers to the base Handler, so no
 * message has any effect.
 */
package com.tellatra.androidclient;

import android.os.Handler;
import android.os.Message;

class SettingHandler extends Handler {

	final SettingActivity activity;

	SettingHandler(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
