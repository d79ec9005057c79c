/*
 * Starts NotificationService whenever a broadcast reaches this receiver, logging the action first;
 * the action is never checked, so any broadcast the receiver is registered for triggers the start.
 */
package com.tellatra.androidclient.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tellatra.androidclient.services.NotificationService;
import com.tellatra.androidclient.util.Logger;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("BootReceiver", "receive a broadcast : action="+ intent.getAction());
        
        Intent service = new Intent( context, NotificationService.class );
        context.startService( service );
    }
}
