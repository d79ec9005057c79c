/*
 * Ensures NotificationService runs: each broadcast queries ActivityManager for running services,
 * searches them for that class name and calls startService only when none matches.
 */
package com.tellatra.androidclient.broadcastreceiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tellatra.androidclient.services.NotificationService;
import com.tellatra.androidclient.util.Logger;

import java.util.List;

public class NotifyServiceMonitor extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.log("NotifyServiceMonitor",
				"onReceiver : context = " + context);

		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// At most 30 entries are requested, so a matching service beyond them is treated as not
		// running and a start is issued.
		List<ActivityManager.RunningServiceInfo> services = am
				.getRunningServices(30);

		boolean isRunning = false;
		if (services != null) {
			for (ActivityManager.RunningServiceInfo service : services) {
				// Exact fully qualified name match; moving or renaming the service class needs
				// this literal updated.
				if (service.service
						.getClassName()
						.equals("com.tellatra.androidclient.services.NotificationService")) {
					isRunning = true;
				}
			}
		}

		if (!isRunning) {
			Logger.log("NotifyServiceMonitor",
					"notification service not running , start it ...");
			Intent nService = new Intent(context, NotificationService.class);
			context.startService(nService);
		} else {
			Logger.log("NotifyServiceMonitor",
					"notification service is running , no need to start it ...");
		}
	}
}
