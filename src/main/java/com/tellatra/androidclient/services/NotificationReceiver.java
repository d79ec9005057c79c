/*
 * Listens for connectivity changes and refreshes the service's cached network type, which the
 * wifi-only check in checkAndNotify reads on the scheduler thread.
 */
package com.tellatra.androidclient.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.NetworkUtil;

class NotificationReceiver extends BroadcastReceiver {
    final NotificationService service;

    NotificationReceiver(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle;
        String action = intent.getAction();

        // Other actions are ignored, since the service registers this receiver for connectivity
        // changes only.
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            bundle = intent.getExtras();
            Logger.verbose("NotificationService", "network info : " + bundle);
            // The no-connectivity flag is only logged; the network type is read again from the
            // system each time.
            if (bundle != null) {
                boolean noConnectivity = bundle.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                Logger.debug("NotificationService", "network : " + (noConnectivity ? "off" : "on"));
                // Written here on the main thread; the field is volatile so the polling thread
                // sees the new value.
                service.networkType = NetworkUtil.getNetworkType(service);
                Logger.debug("NotificationService", "network type : " + service.networkType);
            }

        }
    }
}
