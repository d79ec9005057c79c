/*
 * Drives the download notification from messages sent by the download thread. What 2 redraws
 * progress and reposts itself every half second. What 3 ends the service and opens the installer.
 * What 4 shows a failure title and ends the service. All three cases read and write the owning
 * service's notification fields.
 */
package com.tellatra.androidclient.services;

import android.app.Notification;
import android.os.Handler;
import android.os.Message;

import com.tellatra.androidclient.R;
import com.tellatra.androidclient.util.Logger;

class DownloadHandler extends Handler {
    final DownloadAppService service;

    DownloadHandler(DownloadAppService service) {
        this.service = service;
    }

    // 2: progress update, 3: download finished, 4: download failed
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                // With no known length (-1 for a chunked reply, or 0) the bar runs indeterminate
                // and no percentage is shown.
                service.notification.contentView.setProgressBar(
                        R.id.downloadbar, (int) service.totalBytes, service.downloadedBytes, service.totalBytes <= 0);
                if (service.totalBytes > 0) {
                    // The bytes are multiplied as a long before dividing, so the percentage is a
                    // whole number; for example 512000 of 2048000 bytes gives 51200000 / 2048000 =
                    // 25.
                    long progress = (service.downloadedBytes * 100L) / service.totalBytes;
                    service.notification.contentView.setTextViewText(R.id.downloadtextView1, progress + "%");
                }
                service.notificationManager.notify(1040, service.notification);
                // Keeps the refresh loop alive; only cases 3 and 4 end it, by removing the pending
                // message.
                sendEmptyMessageDelayed(2, 500);//半秒钟刷新一次间隔
                break;
            case 3:
                Logger.debug("DownloadAppService", "download completed...,start to install apk...");
                // Removed first so that a queued refresh cannot repost the notification after it
                // is cancelled below.
                removeMessages(2);
                service.notification.flags |= Notification.FLAG_AUTO_CANCEL;
                service.notificationManager.notify(1040, service.notification);
                service.notificationManager.cancel(1040);
                service.stopSelf();
                // Runs after stopSelf; it only needs apkPath, which is still set on the service
                // object.
                service.installApk();

                break;
            case 4:
                service.notification.contentView
                        .setTextViewText(R.id.tvUpdateTitle,
                                service.getString(R.string.download_failed));
                // Lets a tap dismiss the failure notice, which stays on screen because it is not
                // cancelled here.
                service.notification.flags |= Notification.FLAG_AUTO_CANCEL;
                removeMessages(2);
                service.notificationManager.notify(1040, service.notification);
                service.stopSelf();

                break;
        }
    }
}
