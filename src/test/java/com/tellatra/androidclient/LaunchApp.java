package com.tellatra.androidclient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start (RunApp): with the server replacement up, launches the manifest's launcher activity,
 * lets the main looper run so the app routes itself, then starts each activity the app asks for,
 * in turn; prints each screen's views and writes a screenshot of each to target/run-app/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    private static final int MAX_SCREENS = 10;

    @Test
    public void launch() throws Exception {
        TestSupport.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            File dir = new File(System.getProperty("run-app.out", "target/run-app"));
            Activity a = null;
            int n = 1;
            for (; next != null && n <= MAX_SCREENS; n++) {
                a = show(next, n, dir);
                next = awaitNextActivity(app);
            }
            System.out.println(next == null ? "No further screen was asked for." : "Stopped after " + MAX_SCREENS + " screens.");
            if (!(a instanceof GuideActivity)) {
                return;
            }
            // Then as a user: swipe past the guide's last page, log in, open the feed tab and its first post.
            System.out.println("User: swipes through the guide");
            for (int i = 0; i < 3; i++) {
                swipe(a, 300, 50);
            }
            a = show(shadowOf(a).getNextStartedActivity(), n++, dir);
            System.out.println("User: logs in as " + TestSupport.EMAIL);
            ((EditText) a.findViewById(R.id.edit_username)).setText(TestSupport.EMAIL);
            ((EditText) a.findViewById(R.id.password)).setText(TestSupport.PASSWORD);
            a.findViewById(R.id.button_login).performClick();
            Activity login = a;
            TestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null);
            MainActivity main = (MainActivity) show(shadowOf(login).getNextStartedActivity(), n++, dir);
            // Robolectric does not start a TabActivity's children: build the feed tab's from its intent.
            Intent tab = ReflectionHelpers.getField(main, "newsFeedIntent");
            NewsFeedActivity feed = Robolectric.buildActivity(NewsFeedActivity.class, tab).setup().visible().get();
            TestSupport.await(() -> !feed.loading);
            print(feed, n++, dir);
            System.out.println("User: taps the feed's first post");
            feed.listView.performItemClick(null, 1, feed.listView.getItemIdAtPosition(1));
            show(shadowOf(feed).getNextStartedActivity(), n++, dir);
        } finally {
            TestSupport.stopServer();
        }
    }

    private static Activity show(Intent intent, int n, File dir) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().visible().get();
        print(a, n, dir);
        return a;
    }

    private static void print(Activity a, int n, File dir) throws Exception {
        System.out.println("Screen " + n + ": " + a.getClass().getName());
        dump(a.getWindow().getDecorView(), "  ");
        System.out.println("Screenshot: " + shoot(a, new File(dir, n + "-" + a.getClass().getSimpleName() + ".png")));
    }

    /** A finger's fling across the screen, as StartupTest swipes the guide. */
    private static void swipe(Activity a, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    /** Runs the main looper, the clock advancing, for up to 3 s, until the app starts an activity. */
    private static Intent awaitNextActivity(Application app) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
        if (v.getId() != View.NO_ID) {
            try {
                id = " id/" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " id=0x" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String shown = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + shown);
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
        if (w == 0 || h == 0) { // not laid out yet: measure at the default display size
            w = 320;
            h = 470;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        return out;
    }
}
