/*
 * Robolectric tests for NotificationService. Its poll asks the server for a count and posts
 * notification 2012, which opens main when tapped. A quiet-hours window or the enable setting
 * stops the notification. With no stored user the service stops itself and leaves no watchdog
 * alarm. The boot broadcast and the watchdog alarm each start the service again. The notification
 * and alarm shadows belong to the test's own application, so they start empty in each test.
 */
package com.tellatra.androidclient.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tellatra.androidclient.MainActivity;
import com.tellatra.androidclient.R;
import com.tellatra.androidclient.TestSupport;
import com.tellatra.androidclient.api.PrefsAccessor;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;

/** Issue 8: the notification poll, its watchdog and the start at boot. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest extends TestSupport {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /**
     * Writes the allowed window as "HH:mm" strings, start then end.
     */
    private void window(String start, String end) {
        PrefsAccessor.setStartTime(app, start);
        PrefsAccessor.setEndTime(app, end);
    }

    private static String startedService() {
        // Idling first lets broadcast receivers run before the started service is read. Reading it
        // removes that entry.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName();
    }

    @Test
    public void pollShowsTheCountFromTheServer() {
        TestSupport.logIn(app);
        // A whole-day window keeps the clock from suppressing the poll.
        window("00:00", "23:59");
        // With Wi-Fi-only on, the poll needs the Wi-Fi network set up below.
        PrefsAccessor.setNotifyOnlyUnderWifi(app, true);
        ServiceController<NotificationService> poll = Robolectric.buildService(NotificationService.class).create();
        // on Wi-Fi the app connects directly: only the JVM's https proxy settings reach the server
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The connectivity broadcast and the idle that follows let the app's receivers see the
        // switch to Wi-Fi before the poll starts.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        shadowOf(Looper.getMainLooper()).idle();
        // The command is sent only after create and the network change, so the first poll runs on
        // Wi-Fi.
        poll.startCommand(0, 1);
        TestSupport.await(() -> notifications.getNotification(2012) != null);
        poll.destroy(); // ends the poll's scheduler thread
        Notification n = notifications.getNotification(2012);
        View v = n.contentView.apply(app, null);
        // The 16 comes from the server's reply, formatted into the new_notification string.
        assertEquals(app.getString(R.string.new_notification, 16), ((TextView) v.findViewById(R.id.inner_notify)).getText());
        // The notification's PendingIntent keeps the intent it wraps, so the tap target and its
        // extra can be checked without firing it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("IsFromNotification", false));
    }

    @Test
    public void quietHoursAndNotificationsOffGiveNone() {
        TestSupport.logIn(app);
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        long now = System.currentTimeMillis();
        // The window starts one hour from now and ends two hours from now, so now is always
        // outside it. For example, at 10:15 the window is 11:15 to 12:15. At 23:30 it is 00:30 to
        // 01:30, which still leaves out the current time.
        window(hhmm.format(new Date(now + 3600000)), hhmm.format(new Date(now + 7200000)));
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // Called directly on the test thread, so any notification would exist as soon as the call
        // returns.
        service.checkAndNotify();
        window("00:00", "23:59");
        PrefsAccessor.setNotifyEnable(app, false);
        // The second call falls inside the window, so only the disabled setting keeps it quiet.
        service.checkAndNotify();
        assertNull(notifications.getNotification(2012));
    }

    @Test
    public void noStoredUserStopsThePollAndItsWatchdog() {
        // logIn is never called, so no user is stored.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        service.checkAndNotify();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Stopping also cancels the watchdog alarm that create scheduled.
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void bootAndWatchdogStartTheService() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(NotificationService.class.getName(), startedService());
        // Creating the service schedules its watchdog alarm.
        Robolectric.buildService(NotificationService.class).create();
        // Firing the alarm's PendingIntent must start the service again.
        alarms.getNextScheduledAlarm().operation.send();
        assertEquals(NotificationService.class.getName(), startedService());
    }
}
