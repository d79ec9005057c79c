/*
 * Logs out with the activity's config on a background thread, and skips the call entirely when no
 * network is available.
 */
package com.tellatra.androidclient;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.util.NetworkUtil;

class SettingSyncThread extends Thread {

	final SettingActivity activity;

	SettingSyncThread(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (NetworkUtil.isNetworkAvailable(activity)) {
			ApiAccessor.logout(activity, activity.config);
		}
	}
}
