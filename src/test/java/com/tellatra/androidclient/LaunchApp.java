/*
 * One long Robolectric run walks the app from its launcher through a scripted user session against
 * the stub server, printing each screen's view tree and saving a PNG of it. It first follows the
 * activities the app starts by itself; if that chain ends on the guide, it swipes on, logs in,
 * opens the feed, a post and an article, shares that article after an authorisation redirect is
 * fed to the dialog, publishes a post, and visits the settings screens down to the friend chooser.
 * The counter n numbers the screens across both parts and names each screenshot file. The server
 * is started first and always stopped in the finally block.
 */
package com.tellatra.androidclient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tellatra.androidclient.authority.OAuthDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ApiServer;

/**
 * The start (RunApp): with the server replacement up, launches the manifest's launcher activity,
 * lets the main looper run so the app routes itself, then starts each activity the app asks for,
 * in turn; prints each screen's views and writes a screenshot of each to target/run-app/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /**
     * Caps the route-following loop, so an app that keeps starting new activities cannot keep the
     * run going for ever.
     */
    private static final int MAX_SCREENS = 10;

    @Test
    public void launch() throws Exception {
        TestSupport.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Robolectric resolves this from the manifest's launcher entry; a null result means no
            // launcher, and the loop then does not run.
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The output folder can be set with the run-app.out system property and defaults to
            // target/run-app.
            File dir = new File(System.getProperty("run-app.out", "target/run-app"));
            Activity a = null;
            int n = 1;
            // n is one past the last screen shown when the loop ends, so the later calls that pass
            // n++ carry the numbering on without reusing a file name.
            for (; next != null && n <= MAX_SCREENS; n++) {
                a = show(next, n, dir);
                // Returns null after about three seconds with no new activity, which ends the
                // chain.
                next = awaitNextActivity(app);
            }
            // Reports which condition ended the loop: no further start, or the cap.
            System.out.println(next == null ? "No further screen was asked for." : "Stopped after " + MAX_SCREENS + " screens.");
            // The scripted session assumes the chain stopped on the guide; on any other last
            // screen the run ends here, and the finally block still stops the server.
            if (!(a instanceof GuideActivity)) {
                return;
            }
            // Then as a user: swipe past the guide's last page, log in, open the feed tab and its first post.
            System.out.println("User: swipes through the guide");
            // Three leftward flings from x 300 to x 50 page past the guide; the activity it then
            // starts is the one whose login fields are filled next.
            for (int i = 0; i < 3; i++) {
                swipe(a, 300, 50);
            }
            a = show(shadowOf(a).getNextStartedActivity(), n++, dir);
            System.out.println("User: logs in as " + TestSupport.EMAIL);
            ((EditText) a.findViewById(R.id.edit_username)).setText(TestSupport.EMAIL);
            ((EditText) a.findViewById(R.id.password)).setText(TestSupport.PASSWORD);
            a.findViewById(R.id.button_login).performClick();
            // An effectively final copy, because the lambda below cannot capture the reassigned
            // variable a.
            Activity login = a;
            // Login completes asynchronously; peek leaves the intent in place, so the get call on
            // the next line still returns it.
            TestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null);
            MainActivity main = (MainActivity) show(shadowOf(login).getNextStartedActivity(), n++, dir);
            // Robolectric does not start a TabActivity's children: build the feed tab's from its intent.
            Intent tab = ReflectionHelpers.getField(main, "newsFeedIntent");
            // visible() attaches the window so the screen is laid out before its screenshot.
            NewsFeedActivity feed = Robolectric.buildActivity(NewsFeedActivity.class, tab).setup().visible().get();
            TestSupport.await(() -> !feed.loading);
            print(feed, n++, dir);
            System.out.println("User: taps the feed's first post");
            // Position 1 is the first data row, because the list has a header at 0.
            feed.listView.performItemClick(null, 1, feed.listView.getItemIdAtPosition(1));
            show(shadowOf(feed).getNextStartedActivity(), n++, dir);
            // 1. An article from the feed, shared to Sina Weibo once the user has authorised it there.
            System.out.println("User: taps the feed's second row, an article");
            feed.listView.performItemClick(null, 2, feed.listView.getItemIdAtPosition(2));
            NewsFeedDetailActivity article = (NewsFeedDetailActivity) show(shadowOf(feed).getNextStartedActivity(), n++, dir);
            // The share icon lives in the popup window that the more button opens, so it is found
            // through the popup's content view.
            tap(article.findViewById(R.id.more_btn));
            tap(article.popupWindow.getContentView().findViewById(R.id.shareIcon));
            ShareActivity share = (ShareActivity) show(shadowOf(article).getNextStartedActivity(), n++, dir);
            tap(share.findViewById(R.id.sina_checkbox));
            System.out.println("User: agrees to authorise");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Searches every shown dialog rather than only the latest one, and keeps only an
            // OAuthDialog that is still showing.
            TestSupport.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof OAuthDialog && d.isShowing()));
            WebView page = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof OAuthDialog && d.isShowing())
                    .findFirst().get().findViewById(R.id.webview);
            System.out.println("User: allows access on Sina's page " + shadowOf(page).getLastLoadedUrl() + " (its redirect handed to the dialog)");
            // Calls the dialog's WebViewClient directly with a callback URL whose fragment carries
            // the token, its lifetime and a uid, as a real redirect would.
            shadowOf(page).getWebViewClient().onPageStarted(page,
                    "http://www.callback.example/#access_token=sina-at&expires_in=86400&uid=42", null);
            // The authorisation is done once the server has stored a token under key 1 for this
            // user.
            TestSupport.await(() -> TestSupport.server.user(TestSupport.EMAIL).tokens.containsKey(1));
            type(share.findViewById(R.id.sharedEdit), "好文，推荐一读");
            tap(share.findViewById(R.id.send_share_button));
            // The share screen finishes itself after sending, so its finishing marks the send as
            // done.
            TestSupport.await(share::isFinishing);
            printPosts();
            // 2. The publish tab: a post to the authorised platform.
            tap(main.findViewById(R.id.rb_publish));
            // The tab's child is built from its intent, as with the feed tab.
            PublishActivity publish = (PublishActivity) show(ReflectionHelpers.getField(main, "publishIntent"), n++, dir);
            type(publish.inputField, "周末去爬山");
            CheckBox sina = publish.findViewById(R.id.cb_do);
            // An authorised platform can already be ticked, and tapping it again would untick it,
            // so the test taps only when it is clear.
            if (sina.isChecked()) {
                System.out.println("User: sees \"" + sina.getText() + "\" ticked already (authorised)");
            } else {
                tap(sina);
            }
            // The post count is taken before the send; the wait needs both a new server post and
            // the input field cleared.
            int sent = TestSupport.server.posts.size();
            tap(publish.findViewById(R.id.postbutton));
            TestSupport.await(() -> TestSupport.server.posts.size() > sent && publish.inputField.length() == 0);
            printPosts();
            // 3. The settings tab and the screens it opens; then the Sina account's push settings and friends.
            tap(main.findViewById(R.id.rb_setting));
            SettingActivity settings = (SettingActivity) show(ReflectionHelpers.getField(main, "settingIntent"), n++, dir);
            Activity manage = null;
            // Each button opens a screen from the settings tab; manage keeps the last of them, the
            // account screen, whose Sina button is tapped next.
            for (int id : new int[] {R.id.bt_notification, R.id.accept_push_time_button, R.id.bt_about, R.id.bt_account}) {
                tap(settings.findViewById(id));
                manage = show(shadowOf(settings).getNextStartedActivity(), n++, dir);
            }
            tap(manage.findViewById(R.id.btnSinaAuthority));
            // Built without printing first, so the screenshot is taken only after the latest
            // dialog has closed.
            Activity push = build(shadowOf(manage).getNextStartedActivity());
            TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
            print(push, n++, dir);
            tap(push.findViewById(R.id.text_add));
            Activity chooser = build(shadowOf(push).getNextStartedActivity());
            // The chooser's contactsAdapter is read by reflection and the test waits until it has
            // entries before printing; the same is then done for friendsAdapter after the tab
            // switch.
            Adapter contacts = ReflectionHelpers.getField(chooser, "contactsAdapter");
            TestSupport.await(() -> contacts.getCount() > 0);
            print(chooser, n++, dir);
            tap(chooser.findViewById(R.id.tabAllFriend));
            Adapter friends = ReflectionHelpers.getField(chooser, "friendsAdapter");
            TestSupport.await(() -> friends.getCount() > 0);
            print(chooser, n++, dir);
        } finally {
            // Always runs, so a failed step still stops the server.
            TestSupport.stopServer();
        }
    }

    private static Activity show(Intent intent, int n, File dir) throws Exception {
        Activity a = build(intent);
        print(a, n, dir);
        return a;
    }

    private static Activity build(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Builds, sets up and shows the activity with the intent it was started with, so it sees
        // the same extras.
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /** A user's tap on the view (named by its label, else its id), the main looper then run. */
    private static void tap(View v) {
        // Only a TextView with text gives a label; otherwise the view's resource entry name is
        // printed.
        CharSequence label = v instanceof TextView ? ((TextView) v).getText() : "";
        System.out.println("User: taps " + (label.length() > 0 ? "\"" + label + "\"" : v.getResources().getResourceEntryName(v.getId())));
        v.performClick();
        // The condition is already true, so this call only lets TestSupport.await run the main
        // looper's queued work.
        TestSupport.await(() -> true);
    }

    private static void type(EditText edit, String text) {
        System.out.println("User: types \"" + text + "\"");
        edit.setText(text);
    }

    private static void printPosts() {
        // Reads the newest post, so it must be called only after at least one post has been
        // recorded.
        ApiServer.Post p = TestSupport.server.posts.get(TestSupport.server.posts.size() - 1);
        System.out.println("Server: " + TestSupport.server.posts.size() + " post(s) recorded; last: " + p.kind
                + " to platform " + p.sId + " from " + p.email + ": \"" + p.text + "\"");
    }

    /**
     * Prints the screen's number and class, its view tree, and the PNG file's path, named for
     * example 3-LoginActivity.png.
     */
    private static void print(Activity a, int n, File dir) throws Exception {
        System.out.println("Screen " + n + ": " + a.getClass().getName());
        dump(a.getWindow().getDecorView(), "  ");
        System.out.println("Screenshot: " + shoot(a, new File(dir, n + "-" + a.getClass().getSimpleName() + ".png")));
    }

    /** A finger's fling across the screen, as StartupTest swipes the guide. */
    private static void swipe(Activity a, float fromX, float toX) {
        // All three events share the down time t and follow it by 0, 10 and 20 ms at a fixed y of
        // 200; passing a smaller toX makes a leftward fling.
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    /** Runs the main looper, the clock advancing, for up to 3 s, until the app starts an activity. */
    private static Intent awaitNextActivity(Application app) throws InterruptedException {
        // 30 rounds of 100 ms looper time give up to 3 s on the app's clock, and the real 100 ms
        // sleep in each round lets background threads reach the server.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Asks the Application's shadow, so an activity started from any context is seen.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void dump(View v, String indent) {
        String id = "";
        // A view with no id prints none; one whose id has no resource entry prints the id in hex
        // instead.
        if (v.getId() != View.NO_ID) {
            try {
                id = " id/" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " id=0x" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Visible views print nothing extra; the other two states are named.
        String shown = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + shown);
        // Recurses depth-first and adds two spaces of indent per level.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static File shoot(Activity a, File out) throws Exception {
        View decor = a.getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        // A window not yet laid out has size 0, so the decor view is measured and laid out at
        // exactly 320 by 470 before drawing.
        if (w == 0 || h == 0) { // not laid out yet: measure at the default display size
            w = 320;
            h = 470;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // Creates the output folder and any missing parents before the file is written.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect; the assertion fails if
            // compress returns false.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        return out;
    }
}
