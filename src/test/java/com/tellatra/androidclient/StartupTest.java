/*
 * Robolectric tests for start-up, covering Welcome's routing, the guide, login, visitor mode and
 * registration. Each test sets the stored preferences it needs. It then builds the activity and
 * checks which activity that activity started next and which toast it showed. TestSupport starts
 * the server once for the whole class, so account data on the server outlives a single test, while
 * preferences and toasts start fresh in each test. Work that finishes on background threads is
 * waited for with TestSupport.await, which keeps running the main looper until a condition holds.
 */
package com.tellatra.androidclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.authority.AuthorityManageActivity;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.services.NotificationService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Issue 4: Welcome's routing, the guide, log in, visitor mode, register and auto-login. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest extends TestSupport {
    /**
     * JUnit creates a new instance for each test, and Robolectric gives each test a fresh
     * application, so preferences written through this context do not carry over to the next test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Builds Welcome and lets its 500 ms routing run; returns the activity it started (or null). */
    private Intent route() {
        // setup() runs the activity through create, start and resume, so Welcome has scheduled its
        // routing before the clock is advanced.
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        // The main looper is paused under Robolectric, so delayed work runs only when its clock is
        // moved forward past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Some routes first make a network call on another thread (auto-login), so the start may
        // land some time after the 500 ms. If nothing starts within 10 s, await throws, so this
        // method never returns null in practice.
        TestSupport.await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, which is why the wait above uses
        // peek.
        return shadowOf(welcome).getNextStartedActivity();
    }

    private static void assertStarted(Class<? extends Activity> cls, Intent intent) {
        // Compares the intent's component class name, so an implicit intent that has no component
        // would throw here rather than fail the assertion.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** AuthorityUtils logs the address and protocol of each request it makes. */
    private static boolean requested(String url) {
        return ShadowLog.getLogsForTag("AuthorityUtils").stream().anyMatch(l -> l.msg.startsWith("url:" + url + ","));
    }

    private void awaitToast() {
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void firstInstallShowsTheGuide() {
        // No preference has been written, so the first-install flag is still in its initial state
        // and the guide is shown.
        assertStarted(GuideActivity.class, route());
        // Welcome also starts the notification service, and it is recorded on the application, not
        // on the activity.
        assertEquals(NotificationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void visitorModeGoesToMainWithWarning() {
        // The first-install flag must be cleared, or the guide would win over every other route.
        PrefsAccessor.setFirstInstallFlag(app, false);
        // Visitor mode is enough to reach main. No stored user is needed for it.
        PrefsAccessor.setVisitorMode(app, true);
        assertStarted(MainActivity.class, route());
        assertEquals(app.getString(R.string.visitor_mode_warning), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noStoredUserGoesToLogin() {
        PrefsAccessor.setFirstInstallFlag(app, false);
        // The guide is skipped, but no user is stored, so routing ends at login without any
        // request.
        assertStarted(LoginActivity.class, route());
    }

    @Test
    public void storedUserWithoutNetworkGoesToLogin() {
        // logIn stores a user and clears the first-install flag, so only the missing network can
        // turn routing away from auto-login.
        TestSupport.logIn(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the app sees no connection, and it shows network_error
        // without trying the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertStarted(LoginActivity.class, route());
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoLoginOpensMain() {
        long uid = TestSupport.logIn(app).uid;
        // Resetting the stored version to 0 shows that auto-login writes the server's reply: it
        // becomes 99 (SERVER_VERSION) afterwards.
        PrefsAccessor.setLatestVersion(app, 0);
        assertStarted(MainActivity.class, route());
        // The uid is compared to check that auto-login kept the same account.
        assertEquals(uid, PrefsAccessor.getUser(app).uid);
        assertEquals(TestSupport.SERVER_VERSION, PrefsAccessor.getLatestVersion(app));
    }

    @Test
    public void autoLoginFailureToastsAndOpensLogin() {
        UserAccount user = TestSupport.logIn(app);
        // The server still holds the real password, so the stored user that auto-login sends now
        // fails, and the app falls back to login with operation_failure.
        user.password = "wrong";
        PrefsAccessor.setUser(app, user);
        assertStarted(LoginActivity.class, route());
        assertEquals(app.getString(R.string.operation_failure), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sends a down, move and up sequence 10 ms apart along y = 200, with the move at the midpoint.
     * For example, swipe(a, 300, 50) goes 300, then 175, then 50, a right-to-left fling.
     */
    private static void swipe(Activity a, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void guideSwipesThroughThreePagesToLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewFlipper flipper = guide.findViewById(R.id.viewlipper);
        // Going forward and then back returns to child 0, which shows that the guide starts on the
        // first page and that back swipes move it.
        swipe(guide, 300, 50);
        swipe(guide, 50, 300);
        assertEquals(0, flipper.getDisplayedChild());
        // Two forward swipes from page 0 reach page 2, the last one, without leaving the guide.
        swipe(guide, 300, 50);
        swipe(guide, 300, 50);
        assertEquals(2, flipper.getDisplayedChild());
        assertNull(shadowOf(guide).getNextStartedActivity());
        // Only a forward swipe on the last page opens login.
        swipe(guide, 300, 50);
        assertStarted(LoginActivity.class, shadowOf(guide).getNextStartedActivity());
    }

    private LoginActivity loginWith(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_username, email);
        type(login, R.id.password, password);
        login.findViewById(R.id.button_login).performClick();
        return login;
    }

    @Test
    public void loginStoresUserAndTokensAndOpensMain() {
        // Binding a token for platform 1 on the server makes the login reply carry it, so the test
        // can check that the app stored it.
        ApiServer.Token token = new ApiServer.Token();
        token.token = "tok";
        token.secret = "sec";
        token.uid = "u1";
        TestSupport.server.user(TestSupport.EMAIL).tokens.put(1, token);
        LoginActivity login = loginWith(TestSupport.EMAIL, TestSupport.PASSWORD);
        // Login runs off the main thread. Both the start and the finish are awaited because the
        // activity finishes after it starts main.
        TestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null && login.isFinishing());
        assertStarted(MainActivity.class, shadowOf(login).getNextStartedActivity());
        UserAccount user = PrefsAccessor.getUser(app);
        assertEquals(TestSupport.server.user(TestSupport.EMAIL).id, user.uid);
        // Only the password's Cipher form is stored, not a readable copy, and it went out over TLS.
        assertNull(user.passwordBase64);
        assertTrue(requested("https://api.pushnews.example/login.php"));
        // Authorities come from the login reply, here the single platform bound above.
        assertEquals(1, user.authorities[0]);
        assertEquals("tok", PrefsAccessor.getAccessToken(app, 1).accessToken);
        assertTrue(login.isFinishing());
        // The next visit of the screen fills the form in from the stored user.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(TestSupport.EMAIL, ((EditText) again.findViewById(R.id.edit_username)).getText().toString());
        // The server lives for the whole class, so the token is removed here, or later tests would
        // see platform 1 as bound.
        TestSupport.server.user(TestSupport.EMAIL).tokens.clear();
    }

    @Test
    public void wrongPasswordShowsItsToast() {
        // The server refuses the password, and the reply arrives asynchronously, hence the wait
        // for the toast.
        loginWith(TestSupport.EMAIL, "nottheone");
        awaitToast();
        assertEquals(app.getString(R.string.password_unmatched), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldIsRefused() {
        // A password of one space counts as empty. The toast is read with no waiting, so the check
        // happens inside the click, before any request.
        LoginActivity login = loginWith(TestSupport.EMAIL, " ");
        assertEquals(app.getString(R.string.fill_in_account), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void visitorModeClearsAccountAndOpensMain() {
        // A real user is stored first, so the test shows that visitor mode replaces the stored
        // account rather than filling an empty slot.
        TestSupport.logIn(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Everything checked below is read straight after the click, so visitor mode does its work
        // synchronously.
        login.findViewById(R.id.button_visitor_mode).performClick();
        assertTrue(PrefsAccessor.isVisitorMode(app));
        assertEquals(ApiServer.VISITOR_EMAIL, PrefsAccessor.getUser(app).email);
        assertEquals(app.getString(R.string.vist_mode_tips), ShadowToast.getTextOfLatestToast());
        assertStarted(MainActivity.class, shadowOf(login).getNextStartedActivity());
    }

    /**
     * Fills all four fields, with a fixed nickname, and presses the title-bar register button.
     * Callers decide which of the other three values are valid.
     */
    private RegisterActivity register(String email, String password, String confirm) {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.txtEmail, email);
        type(reg, R.id.txtNickname, "新人");
        type(reg, R.id.txtPassword, password);
        type(reg, R.id.txtConfirm, confirm);
        reg.findViewById(R.id.title_bar_register).performClick();
        return reg;
    }

    @Test
    public void registrationStoresUserAndOpensAuthorities() {
        // Eight characters falls inside the 6 to 20 length rule, and both passwords match, so only
        // the server decides the outcome.
        RegisterActivity reg = register("new@mail.example", "pass1234", "pass1234");
        TestSupport.await(() -> shadowOf(reg).peekNextStartedActivity() != null);
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertStarted(AuthorityManageActivity.class, next);
        // The "from" extra is what makes AuthorityManageActivity continue to main on back after
        // registration, as PlatformsTest checks.
        assertEquals("RegisterActivity", next.getStringExtra("from"));
        UserAccount user = PrefsAccessor.getUser(app);
        assertEquals(TestSupport.server.user("new@mail.example").id, user.uid);
        // Login sends the stored password; the server holds the registered one in that form.
        assertEquals(TestSupport.server.user("new@mail.example").password, user.password);
        // Registration must go out over https, as the logged scheme shows.
        assertTrue(requested("https://api.service.example/reg.php"));
    }

    @Test
    public void takenEmailIsRefusedByTheServer() {
        // startServer already registered EMAIL, so the server refuses it, and its message is shown
        // as the toast.
        register(TestSupport.EMAIL, "pass1234", "pass1234");
        awaitToast();
        assertEquals("邮箱已经被注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationChecksRunInOrder() {
        // All three fields are bad at once ("123" is under 6 characters and differs from "456"),
        // but only the email message appears. Each check stops at the first failure.
        RegisterActivity reg = register("bad-mail", "123", "456");
        assertEquals("邮箱格式有误，请重新输入~", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.txtEmail, "a@b.example");
        reg.findViewById(R.id.title_bar_register).performClick();
        assertEquals("密码长度不能小于6，不能大于20~", ShadowToast.getTextOfLatestToast());
        // Seven characters passes the length check, but it still differs from "456", so the match
        // check is reached.
        type(reg, R.id.txtPassword, "1234567");
        reg.findViewById(R.id.title_bar_register).performClick();
        assertEquals("两次密码不一致，请确认一致的密码~", ShadowToast.getTextOfLatestToast());
        // The title bar's left button returns to login.
        reg.findViewById(R.id.left_btn).performClick();
        assertStarted(LoginActivity.class, shadowOf(reg).getNextStartedActivity());
    }
}
