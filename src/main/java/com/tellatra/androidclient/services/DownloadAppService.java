/*
 * Runs an app-update download behind a progress notification and then hands the downloaded file to
 * the package installer. onStart builds the notification under id 1040 and starts a
 * DownloadThread. That thread writes into this service's fields. A DownloadHandler on the main
 * thread reads those fields to redraw the notification and, when the download finishes, calls
 * installApk. The fields below are the state shared between the two.
 */
package com.tellatra.androidclient.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.tellatra.androidclient.MainActivity;
import com.tellatra.androidclient.R;

import java.io.File;

public class DownloadAppService extends Service {
    /**
     * Bytes written so far; the download thread resets it to 0 before its read loop.
     */
    int downloadedBytes = 0;
    /**
     * Starts at 1 and is overwritten with the reply's content length, which can be -1 when the
     * length is unknown.
     */
    long totalBytes = 1;
    /**
     * Set by the download thread before the file is written; installApk needs it to be set.
     */
    String apkPath;
    NotificationManager notificationManager;
    Notification notification;
    /**
     * Built when the service is constructed on the main thread, so progress messages from the
     * download thread are handled there.
     */
    Handler handler = new DownloadHandler(this);
    private RemoteViews remoteViews;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent != null) {
            String url = intent.getStringExtra("Url");
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Removes any notification left by an earlier download, since both use id 1040.
            notificationManager.cancel(1040);
            remoteViews = new RemoteViews(getPackageName(), R.layout.updatenotificationprogress);
            notification = new Notification();
            Intent progressIntent = new Intent(this, MainActivity.class);
            notification.contentIntent = PendingIntent.getActivity(this, 0, progressIntent, 0);
            notification.icon = android.R.drawable.stat_sys_download;
            notification.tickerText = getString(R.string.app_update_progress_tips);
            notification.contentView = remoteViews;
            notification.contentView.setProgressBar(R.id.downloadbar, 100, 0, false);
            notification.contentView.setTextViewText(R.id.downloadtextView1, "0%");
            notificationManager.notify(1040, notification);
            // Returns at once, because the download runs on its own thread.
            startDownload(url);
        }
    }


    private void startDownload(String url) {
        DownloadThread down = new DownloadThread(this, url);
        down.start();
    }


    final void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the activity is started from a service rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        startActivity(intent);
    }

}
