/*
 * Base class for the Robolectric tests. For every class that extends it, it starts ApiServer once
 * on the proxy port and registers a fixed account through the server's own endpoint. logIn uses
 * the app's real login call to put the stored-user state in place, and await drives the paused
 * main looper until work posted from background threads has landed. The server is held in a static
 * field and shared by all tests of a class, so a test that changes its data has to undo the
 * change.
 */
package com.tellatra.androidclient;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.SyncRecord;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.util.Cipher;
import com.tellatra.androidclient.util.TextUtil;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubserver.ApiServer;

/** Shared by the tests: the server replacement on the proxy port, a registered user, waiting. */
public class TestSupport {
    /**
     * Read from the http.proxyPort system property, or 18089 when it is unset, so the server
     * listens on the port the JVM's HTTP proxy setting names.
     */
    public static final int PORT = Integer.getInteger("http.proxyPort", 18089);
    public static final String EMAIL = "reader@mail.example";
    public static final String PASSWORD = "secret123";
    /**
     * Passed to the server as the latest app version. Tests expect it to be stored after login.
     */
    public static final int SERVER_VERSION = 99;
    /**
     * Null before startServer and after stopServer.
     */
    public static ApiServer server;

    protected TestSupport() {
    }

    /** Every test class that extends this one has the server up while it runs. */
    @BeforeClass
    public static void serverUp() throws Exception {
        // JUnit runs a superclass's @BeforeClass before the subclass's tests, so every test class
        // gets a running, seeded server.
        startServer();
    }

    @AfterClass
    public static void serverDown() {
        stopServer();
    }

    /** Starts the replacement with the test news and registers EMAIL/PASSWORD. */
    public static ApiServer startServer() throws Exception {
        File apk = File.createTempFile("update", ".apk");
        apk.deleteOnExit();
        java.nio.file.Files.write(apk.toPath(), new byte[4096]); // an update file not signed like the app
        // The news file path is relative, so it resolves against the working directory, which has
        // to be the module root.
        server = ApiServer.start(PORT, new File("src/test/resources/server/news.json"), SERVER_VERSION,
                "9.9", "新版本说明", apk);
        // Runs before any test of the class, so EMAIL and PASSWORD always exist on a new server.
        // Only the username goes through TextUtil.encodeText and URL encoding.
        post("http://api.service.example/reg.php", "EMAIL=" + EMAIL + "&USERNAME="
                + URLEncoder.encode(TextUtil.encodeText("读者"), "UTF-8") + "&PASSWORD=" + PASSWORD);
        return server;
    }

    public static void stopServer() {
        // The null check lets this run after a failed start, and lets it run twice.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Logs EMAIL in through the app's own call and stores the user as LoginRunnable does. */
    public static UserAccount logIn(Context context) {
        UserAccount user = new UserAccount();
        user.email = EMAIL;
        // The password is sent in its Cipher form, as the app's own login does.
        user.password = Cipher.encrypt(PASSWORD);
        // The request runs on the calling thread and blocks until the reply arrives.
        SyncRecord record = ApiAccessor.login(context, user);
        user.uid = record.uid;
        user.passwordBase64 = TextUtil.encodeText(PASSWORD);
        user.authorities = record.authorities;
        user.startTime = record.startTime;
        user.endTime = record.endTime;
        PrefsAccessor.setUser(context, user);
        // Clears the first-install flag so that Welcome no longer routes to the guide for this
        // user.
        PrefsAccessor.setFirstInstallFlag(context, false);
        PrefsAccessor.setLatestVersion(context, record.latestVersion);
        PrefsAccessor.setAccessTokens(context, record.tokens);
        return user;
    }

    /** Runs the main looper until the condition holds (background threads post back to it); 10 s at most. */
    public static void await(BooleanSupplier condition) {
        // The deadline uses wall-clock time, so a slow machine still fails after 10 s and does not
        // hang.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Robolectric's main looper runs posted tasks only when idled, so each pass runs
            // callbacks posted since the last pass before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                // The pause gives background threads time to post their replies. A reply posted
                // after one check is run by the next idle and then seen by the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    private static void post(String url, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Turning output on makes the request a POST.
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        // Reading the response forces the request to complete. HttpURLConnection throws on an
        // error status, so a refused registration fails startServer.
        conn.getInputStream().close();
    }
}
