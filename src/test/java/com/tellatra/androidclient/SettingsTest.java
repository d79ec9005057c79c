/*
 * Drives the settings screens under Robolectric and checks what each control does: which activity
 * or service it starts, which preference it stores, what the stub server records and which toast
 * or dialog appears. Activities are built through the full lifecycle before any click. The main
 * looper is idled, or TestSupport.await polled, wherever the screen posts work or talks to the
 * server. TestSupport supplies the logged-in user and the stub server, and several tests read the
 * server's record back after the action.
 */
package com.tellatra.androidclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.authority.AuthorityManageActivity;
import com.tellatra.androidclient.data.FavsContract;
import com.tellatra.androidclient.data.NewsContract;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.services.DownloadAppService;
import com.tellatra.androidclient.services.NotificationService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: Settings, log out, notification settings, quiet hours, About and the update download. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends TestSupport {
    /**
     * Robolectric's application for the current test; preferences and the content resolver are
     * read through it.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup runs create, start and resume, so layouts and click listeners are in place before any
     * click.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started intent from the shadow's queue, so each call consumes one. If nothing
     * was started, getComponent is called on null and the test throws.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The looper is idled after the positive button so anything the click posted runs before the
     * caller's assertions.
     */
    private static void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts every row under the URI with no projection or selection; try-with-resources closes
     * the cursor.
     */
    private static int count(ContentResolver r, Uri uri) {
        try (Cursor c = r.query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    /**
     * Each click's started intent is consumed right after it, so clicks and assertions must stay
     * paired in this order.
     */
    @Test
    public void settingsOpensEachPart() {
        TestSupport.logIn(app);
        SettingActivity s = open(SettingActivity.class);
        assertEquals(View.VISIBLE, s.findViewById(R.id.new_info).getVisibility());
        click(s, R.id.share_app);
        assertEquals(ShareAppActivity.class.getName(), started(s));
        click(s, R.id.bt_about);
        assertEquals(AboutActivity.class.getName(), started(s));
        click(s, R.id.bt_notification);
        assertEquals(NotificationSettingActivity.class.getName(), started(s));
        click(s, R.id.bt_account);
        assertEquals(AuthorityManageActivity.class.getName(), started(s));
        click(s, R.id.bt_feedback);
        // Feedback starts no activity; it opens an alert dialog instead.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void visitorIsDeniedAccountManagement() {
        // In visitor mode the account button starts nothing and shows the access_denied toast.
        PrefsAccessor.setVisitorMode(app, true);
        SettingActivity s = open(SettingActivity.class);
        click(s, R.id.bt_account);
        assertNull(shadowOf(s).getNextStartedActivity());
        assertEquals(s.getString(R.string.access_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageOptionsStoredOnOk() {
        SettingActivity s = open(SettingActivity.class);
        click(s, R.id.loadimages);
        // Idled so anything the click posts has run before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 is toggled before OK, and the stored result checked below is avatars off and
        // images on.
        shadowOf(d).clickOnItem(0);
        ok(d);
        assertFalse(PrefsAccessor.isLoadAvator(app));
        assertTrue(PrefsAccessor.isLoadImage(app));
    }

    @Test
    public void logoutTellsServerClearsDataAndOpensLogin() {
        TestSupport.logIn(app);
        ContentResolver r = app.getContentResolver();
        // One row goes into each table so the zero total below shows both were cleared.
        r.insert(NewsContract.newsUri, new ContentValues());
        r.insert(FavsContract.favsUri, new ContentValues());
        // Reset first, so the final await can only succeed once the server has received this
        // logout.
        TestSupport.server.user(TestSupport.EMAIL).loggedOut = false;
        SettingActivity s = open(SettingActivity.class);
        click(s, R.id.bt_logout);
        assertEquals(LoginActivity.class.getName(), started(s));
        assertEquals(s.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
        // A uid of -1 is the value checked for the cleared account.
        assertEquals(-1, PrefsAccessor.getUser(app).uid);
        assertEquals(0, count(r, NewsContract.newsUri) + count(r, FavsContract.favsUri));
        // The server call may complete after the login screen opens, so the flag is polled rather
        // than asserted at once.
        TestSupport.await(() -> TestSupport.server.user(TestSupport.EMAIL).loggedOut);
    }

    @Test
    public void notificationSwitchesAndIntervalStored() {
        NotificationSettingActivity n = open(NotificationSettingActivity.class);
        // Each box is clicked once, with notifications last; after that the sound and vibrate
        // boxes must be disabled as well as unset.
        for (int id : new int[] {R.id.soundCheckbox, R.id.vibrateCheckbox, R.id.under_wifi_checkbox,
                R.id.notificationCheckbox}) {
            click(n, id);
        }
        assertFalse(PrefsAccessor.isNotifySoundEnable(app) || PrefsAccessor.isNotifyVibrateEnable(app)
                || PrefsAccessor.isNotifyEnable(app));
        assertTrue(PrefsAccessor.isNotifyOnlyUnderWifi(app));
        assertFalse(n.findViewById(R.id.soundCheckbox).isEnabled() || n.findViewById(R.id.vibrateCheckbox).isEnabled());

        // Opens the interval dialog. Its input is reached through the activity's intervalEdit
        // field and filled directly.
        click(n, R.id.settingContainer);
        n.intervalEdit.setText("15");
        // OK stores 15, updates the shown value and starts NotificationService with the interval
        // in the NewInterval extra.
        ok(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(15, PrefsAccessor.getNotifyInterval(app));
        assertEquals("15", text(n, R.id.settingIntervalValue));
        Intent service = shadowOf(n).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        assertEquals(15, service.getIntExtra("NewInterval", 0));
    }

    /**
     * Opens the time picker behind the button, sets an hour and minute (for example 23 and 15) and
     * confirms with the positive button.
     */
    private static void pickTime(Activity a, int button, int hour, int minute) {
        click(a, button);
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void quietHoursSavedToServerAndShownOnSettings() {
        TestSupport.logIn(app);
        SettingActivity s = open(SettingActivity.class);
        click(s, R.id.accept_push_time_button);
        // The settings screen starts the quiet-hours screen for a result. Its intent is replayed
        // into a separately built activity so the result can be fed back later.
        ShadowActivity.IntentForResult request = shadowOf(s).getNextStartedActivityForResult();
        SetAcceptPushTimeActivity q = Robolectric.buildActivity(SetAcceptPushTimeActivity.class, request.intent)
                .setup().get();
        pickTime(q, R.id.start_time, 7, 30);
        pickTime(q, R.id.end_time, 23, 15);
        click(q, R.id.save_button);
        // Saving talks to the server and then finishes the activity, so finishing is the signal to
        // wait for.
        TestSupport.await(q::isFinishing);
        assertEquals(q.getString(R.string.set_push_succ), ShadowToast.getTextOfLatestToast());
        // The server holds zero-padded HH:mm values, so hour 7 and minute 30 become 07:30.
        assertEquals("07:30-23:15", TestSupport.server.user(TestSupport.EMAIL).startTime + "-"
                + TestSupport.server.user(TestSupport.EMAIL).endTime);
        // The two activities were built separately, so the result is delivered to the settings
        // screen by hand; its button text then shows both times.
        shadowOf(s).receiveResult(request.intent, shadowOf(q).getResultCode(), shadowOf(q).getResultIntent());
        assertEquals(s.getString(R.string.accept_push_time, "07:30", "23:15"), text(s, R.id.accept_push_time_button));
    }

    @Test
    public void quietHoursRejectedShowsItsToast() {
        UserAccount user = TestSupport.logIn(app);
        // A wrong stored password makes the server reject the save. The screen still finishes,
        // showing the failure toast and returning RESULT_CANCELED.
        user.password = "wrong";
        PrefsAccessor.setUser(app, user);
        SetAcceptPushTimeActivity q = open(SetAcceptPushTimeActivity.class);
        click(q, R.id.save_button);
        TestSupport.await(q::isFinishing);
        assertEquals(q.getString(R.string.account_modify_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(q).getResultCode());
    }

    @Test
    public void aboutOffersTheNewerVersion() {
        TestSupport.logIn(app);
        AboutActivity a = open(AboutActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.about_header).getVisibility());
        // The version text is built from the installed version name 1.0.
        assertEquals(a.getString(R.string.info_current_version, "1.0"), text(a, R.id.app_version_info));
        click(a, R.id.button_check_update);
        // The update check runs asynchronously; the appearance of any dialog is the signal that it
        // finished.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog text is the server's version name and release notes joined by a newline.
        assertEquals("9.9\n新版本说明", ((TextView) d.findViewById(R.id.upgrade_content)).getText().toString());
        d.findViewById(R.id.button_upgrade).performClick();
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(DownloadAppService.class.getName(), service.getComponent().getClassName());
        // The Url extra for the download is the sender field of the update the activity fetched.
        assertEquals(a.latestUpdate.sender, service.getStringExtra("Url"));
    }

    @Test
    public void aboutSaysLatestWhenVersionsMatch() {
        // Giving the installed package the server's versionCode makes the check report no update:
        // a toast and no dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode =
                TestSupport.SERVER_VERSION;
        AboutActivity a = open(AboutActivity.class);
        click(a, R.id.button_check_update);
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void downloadShowsProgressThenFailsTheSignatureCheck() throws InterruptedException {
        // The URL is obtained the same way the update check gets it, through getNewVersion.
        Intent intent = new Intent(app, DownloadAppService.class).putExtra("Url", ApiAccessor.getNewVersion(app).sender);
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1.
        DownloadAppService service = Robolectric.buildService(DownloadAppService.class, intent).create()
                .startCommand(0, 1).get();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The progress message waits on the main looper: let the thread write the whole file first.
        File apk = new File(Environment.getExternalStorageDirectory(), "tellatra/tellatra.apk");
        // Polls the file size every 20 ms for up to 10 s, until it reaches 4096 bytes.
        long end = System.currentTimeMillis() + 10000;
        while (apk.length() < 4096 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The service stops itself after the check fails; only then is the notification in its
        // final state.
        TestSupport.await(() -> shadowOf(service).isStoppedBySelf());
        // Inflates notification 1040's RemoteViews to read its texts: progress at 100% with the
        // failure title, and no install activity started.
        View v = shadowOf(nm).getNotification(1040).contentView.apply(app, null);
        assertEquals("100%", ((TextView) v.findViewById(R.id.downloadtextView1)).getText().toString());
        assertEquals(app.getString(R.string.download_failed), ((TextView) v.findViewById(R.id.tvUpdateTitle)).getText());
        assertNull(shadowOf(service).getNextStartedActivity());
    }
}
