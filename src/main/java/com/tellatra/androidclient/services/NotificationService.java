/*
 * Polls the server for new notices on a timer and posts a status notification when there are any.
 * onCreate registers the network receiver and a repeating 15-minute alarm aimed at
 * NotifyServiceMonitor. Each start command makes sure a single-thread scheduler is running
 * NotificationTask, which calls checkAndNotify. checkAndNotify must pass a chain of gates (login,
 * notify setting, wifi-only, time window, network) before it calls the API. The stopped flag, set
 * only when no user is logged in, decides whether onDestroy restarts the service.
 */
package com.tellatra.androidclient.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.tellatra.androidclient.MainActivity;
import com.tellatra.androidclient.R;
import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.broadcastreceiver.NotifyServiceMonitor;
import com.tellatra.androidclient.model.Counter;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NotificationService extends Service {
    private ScheduledExecutorService scheduler;
    private NotificationTask task = new NotificationTask(this);
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private BroadcastReceiver networkReceiver = new NotificationReceiver(this);
    /**
     * Stays -1 until a connectivity broadcast has been received, so a wifi-only setting blocks
     * notices until then.
     */
    volatile int networkType = -1;
    private boolean stopped = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("NotificationService", "Notification service create ....");
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
        // Request code 2012 and this action must match those in checkAndNotify so that its cancel
        // finds this same alarm.
        Intent monitor = new Intent(this, NotifyServiceMonitor.class).setAction("com.tellatra.androidclient.ACTION_NOTIFY_MONITOR");
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES, AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                PendingIntent.getBroadcast(this, 2012, monitor, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("NotificationService", "destroy。。。。。");
        this.unregisterReceiver(networkReceiver);
        scheduler.shutdownNow();
        // Any destruction other than the logout path starts the service again.
        if (!stopped) {
            Intent intent = new Intent(this, NotificationService.class);
            this.startService(intent);
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Logger.debug("NotificationService", "onStart。。。。。");
        handleCommand(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("NotificationService", "onStartCommand。。。。。");
        handleCommand(intent);
        // START_STICKY lets the system recreate the service with a null intent, which
        // handleCommand accepts.
        return Service.START_STICKY;
    }

    final void checkAndNotify() {
        // A negative uid outside visitor mode counts as logged out; the service then cancels its
        // alarm and ends for good.
        if (!PrefsAccessor.isVisitorMode(this) && PrefsAccessor.getUser(this).uid < 0L) {
            //user not login ,so stop....
            stopped = true;
            final AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(this, NotifyServiceMonitor.class);
            intent.setAction("com.tellatra.androidclient.ACTION_NOTIFY_MONITOR");
            PendingIntent sender = PendingIntent.getBroadcast(this, 2012, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            alarmManager.cancel(sender);
            Logger.info("NotificationService", "user not login ,so stop....");
            // stopped is set before this call so that onDestroy does not restart the service.
            this.stopSelf();
            return;
        }
        boolean isNotifyEnable = PrefsAccessor.isNotifyEnable(this);
        if (!isNotifyEnable) return;
        boolean onlyWifiAccept = PrefsAccessor.isNotifyOnlyUnderWifi(this);
        if (onlyWifiAccept && networkType != ConnectivityManager.TYPE_WIFI) {
            Logger.warn("NotificationService", "user set accept notify only under wifi,but current network is not wifi ,so not accept notify。。。");
            return;
        }

        String startTime = PrefsAccessor.getStartTime(this);
        String endTime = PrefsAccessor.getEndTime(this);
        // With no start time saved, both bounds fall back to 09:00 and 22:00, even if an end time
        // was saved.
        if (TextUtils.isEmpty(startTime)) {
            startTime = "09:00";
            endTime = "22:00";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Zero-padded HH:mm strings sort in the same order as the times they name, so the string
        // comparisons below work as time comparisons.
        String curTime = timeFormat.format(calendar.getTime());

        //判断当前时间点是否在用户接收通知内的时间段，如果不在时间段内，返回。。。。。
        boolean atNotifyTime = true;
        // A window whose start is before its end covers one day: 09:00-22:00 accepts 14:30 and
        // rejects 23:10. Otherwise the window wraps past midnight: for 22:00-06:00, only times
        // after 06:00 and before 22:00, such as 12:00, fall outside. Equal bounds leave every time
        // inside.
        if (startTime.compareTo(endTime) < 0) {
            if (!(curTime.compareTo(startTime) >= 0
                    && curTime.compareTo(endTime) <= 0))
                atNotifyTime = false;
        } else {
            if (!(curTime.compareTo(startTime) < 0 && curTime.compareTo(endTime) > 0))
                atNotifyTime = true;
            else
                atNotifyTime = false;
        }
        Logger.debug("NotificationService", "atNotifyTime = " + atNotifyTime + ",curTime = " + curTime + ",startTime = " + startTime + ",endTime = " + endTime);

        if (!atNotifyTime) return;


        //判断当前网络是否可用，如果不可用直接返回
        if (!NetworkUtil.isNetworkAvailable(this)) return;

        // Reached only when every gate above has passed; this network call runs on the scheduler
        // thread.
        Counter counter = ApiAccessor.getNotification(this, PrefsAccessor.getUser(this));
        Logger.info("NotificationService", "Get notify : news number = " + counter.value);

        if (counter.value > 0) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new Notification();
            notification.icon = R.drawable.icon;
            // The notice disappears once it is tapped.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("IsFromNotification", true);
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent
            // instead of keeping the old ones.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.contentIntent = pendingIntent;
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.custom_notify_layout);
            notification.contentView = remoteViews;
            String tip = getString(R.string.new_notification, counter.value);
            remoteViews.setTextViewText(R.id.inner_notify, tip);
            notification.tickerText = tip;
            remoteViews.setTextViewText(R.id.time_text, getString(R.string.common_time, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
            // Sound and vibration are switched on or off for each post, following the current
            // preferences.
            if (PrefsAccessor.isNotifySoundEnable(this))
                notification.defaults |= Notification.DEFAULT_SOUND;
            else
                notification.defaults &= ~Notification.DEFAULT_SOUND;

            if (PrefsAccessor.isNotifyVibrateEnable(this))
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            else
                notification.defaults &= ~Notification.DEFAULT_VIBRATE;

            // Id 2012 is reused, so a newer notice replaces the previous one instead of stacking.
            notificationManager.notify(2012, notification);
        }
    }

    /**
     * Starts the scheduler when none is running, with the first check at once. An intent flagged
     * NotifyIntervalChanged replaces it with a scheduler that waits 30 seconds and then repeats
     * every NewInterval minutes, defaulting to 5.
     */
    private void handleCommand(Intent intent) {
        Logger.debug("NotificationService", "handle commmand 。。。。");
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(1);
            int interval = PrefsAccessor.getNotifyInterval(this);
            // Minutes become seconds, so 5 gives a 300-second period; the period must be positive,
            // since scheduleAtFixedRate rejects zero.
            scheduler.scheduleAtFixedRate(task, 0, interval * 60, TimeUnit.SECONDS);
        }
        if (intent != null) {
            boolean intervalChanged = intent.getBooleanExtra("NotifyIntervalChanged", false);
            if (intervalChanged) {
                Logger.debug("NotificationService", "notify interval changed...,new interval = " + intent.getIntExtra("NewInterval", 5) + " minutes.");
                // shutdownNow tries to interrupt any run in progress before the new schedule
                // starts.
                scheduler.shutdownNow();
                scheduler = Executors.newScheduledThreadPool(1);
                int newInterval = intent.getIntExtra("NewInterval", 5);
                scheduler.scheduleAtFixedRate(task, 30, newInterval * 60, TimeUnit.SECONDS);
            }
        }
    }

}
