/*
 * Runs on the service's scheduler thread once each period. It skips the cycle when no network is
 * available and otherwise hands the whole check to checkAndNotify.
 */
package com.tellatra.androidclient.services;

import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.NetworkUtil;

class NotificationTask implements Runnable{
    final NotificationService service;
    NotificationTask(NotificationService service){
        this.service = service;
    }
    @Override
    public void run() {
        Logger.info("NotificationService", "start to accept a notification....");
        if (!NetworkUtil.isNetworkAvailable(service)) {
            Logger.warn("NotificationService", "network not available , return 。。。");
            return;
        }
        service.checkAndNotify();
    }
}
