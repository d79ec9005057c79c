/*
 * Exercises sharing and publishing against the stub ApiServer held by TestSupport. It covers the
 * share screen for a news item, the share-app screen, the publish screen and the OAuth
 * authorisation dialog. Tokens bound on the server reach the app at login and preselect the
 * matching platform boxes. Tests then send and read the recorded posts back from the server.
 * Before each test, reset empties the posts and the test user's tokens, so every test starts with
 * no platform bound on the server.
 */
package com.tellatra.androidclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.authority.OAuthDialog;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.model.PlatformToken;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Share an item, share the app, publish a post, and authorise a platform (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Server state outlives each test, so posts and tokens are cleared here; the user entry
        // itself stays.
        TestSupport.server.posts.clear();
        user().tokens.clear();
    }

    /**
     * The stub server's record for the test account, looked up by TestSupport.EMAIL.
     */
    private static ApiServer.User user() {
        return TestSupport.server.users.get(TestSupport.EMAIL);
    }

    /** The platform token on the server, so login.php hands it to the app as it does for a bound account. */
    private static void bindOnServer(int sId) {
        // The token is "tok" plus the id (tok3 for id 3), with an empty secret and uid.
        ApiServer.Token t = new ApiServer.Token();
        t.token = "tok" + sId;
        t.secret = "";
        t.uid = "";
        user().tokens.put(sId, t);
    }

    /**
     * The item's referId is what a share sends as ARTICLE_URL.
     */
    private static ShareActivity share() {
        NewsItem item = new NewsItem();
        item.referId = "http://news.example/1";
        item.userName = "小明";
        item.mainContent = "周末去爬山";
        Intent intent = new Intent().putExtra("newsExtra", item);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so the startsWith checks on
        // it never throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Calls await with a condition that is already true, so whatever await processes between
        // checks gets a turn after each click.
        TestSupport.await(() -> true);
    }

    /** The shown dialog of the type (the latest of them). */
    private static <T extends Dialog> T shown(Class<T> type) {
        // found keeps being overwritten, so the last showing match in the list wins; dialogs no
        // longer showing are skipped.
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        assertNotNull(type.getSimpleName() + " shown", found);
        return found;
    }

    /** Taps an unbound box: its authorise dialog opens; "go" opens the platform's page. */
    private static WebView authorisePage(Activity a, int boxId) {
        // On an unbound box, the tap leaves it unchecked and asks for authorisation first.
        click(a, boxId);
        assertFalse(((CheckBox) a.findViewById(boxId)).isChecked());
        shown(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The OAuth dialog opens after asynchronous work, so its appearance is polled.
        TestSupport.await(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof OAuthDialog && d.isShowing()));
        return shown(OAuthDialog.class).findViewById(R.id.webview);
    }

    @Test
    public void shareToTwoPlatforms() {
        // Ids 1 and 3 are bound, so after login sina_checkbox is preselected and tencent_checkbox
        // is not.
        bindOnServer(1);
        bindOnServer(3);
        TestSupport.logIn(app);
        ShareActivity a = share();
        assertTrue(((CheckBox) a.findViewById(R.id.sina_checkbox)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.tencent_checkbox)).isChecked());
        ((EditText) a.findViewById(R.id.sharedEdit)).setText("/微笑 好文");
        click(a, R.id.send_share_button);
        TestSupport.await(a::isFinishing);
        // The posts are read by position, so the order in which they reach the server is part of
        // what is checked.
        assertEquals(2, TestSupport.server.posts.size());
        ApiServer.Post sina = TestSupport.server.posts.get(0);
        assertEquals("share", sina.kind);
        assertEquals("[呵呵] 好文", sina.text);
        assertEquals("http://news.example/1", sina.params.get("ARTICLE_URL"));
        assertEquals("(微笑) 好文", TestSupport.server.posts.get(1).text);
        // Only the last platform's success toast remains the latest one.
        assertEquals("已分享到人人网", toast());
    }

    @Test
    public void smileyGridTagsAndBack() {
        ShareActivity a = share();
        click(a, R.id.grid_button);
        // Advances the main looper by one second so delayed steps after the click run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, a.emojiGrid.getVisibility());
        // Item 0 inserts the smiley code as text, with one ImageSpan over its first three
        // characters. The tag and at buttons then append their markers after it.
        a.emojiGrid.performItemClick(null, 0, 0);
        click(a, R.id.bt_add_tag);
        click(a, R.id.at_button);
        Spanned text = a.contentEdit.getText();
        assertEquals("/微笑#@:#", text.toString());
        assertEquals(1, text.getSpans(0, 3, ImageSpan.class).length);
        // The first back press only hides the grid; the second finishes the activity.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, a.emojiGrid.getVisibility());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void visitorSharesWithStoredToken() {
        // A visitor has no server binding, so the phone's token for service 2 goes with the post.
        // The openid travels as TOKEN_SECRET, and the post is filed under the visitor email.
        PrefsAccessor.setVisitorMode(app, true);
        PlatformToken t = new PlatformToken();
        t.serviceId = 2;
        t.accessToken = "qq-token";
        t.userIdAtPlatform = "qq-openid";
        PrefsAccessor.setPlatformToken(app, t);
        ShareActivity a = share();
        click(a, R.id.send_share_button);
        TestSupport.await(a::isFinishing);
        ApiServer.Post post = TestSupport.server.posts.get(0);
        assertEquals(ApiServer.VISITOR_EMAIL, post.email);
        assertEquals("qq-token", post.params.get("TOKEN"));
        assertEquals("qq-openid", post.params.get("TOKEN_SECRET"));
    }

    @Test
    public void shareWithoutPlatformIsRefused() {
        TestSupport.logIn(app);
        ShareActivity a = share();
        // With nothing bound after reset, sending is refused locally: a toast, no post, and the
        // screen stays open.
        click(a, R.id.send_share_button);
        assertEquals("请选择要分享的平台", toast());
        assertFalse(a.isFinishing());
        assertTrue(TestSupport.server.posts.isEmpty());
    }

    @Test
    public void shareAppBySmsEmailAndPlatform() {
        bindOnServer(2);
        TestSupport.logIn(app);
        ShareAppActivity a = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.content_edit)).setText("推荐TellaTra ");
        click(a, R.id.send_sms_button);
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("推荐TellaTra ", sms.getStringExtra("sms_body"));
        click(a, R.id.send_email_button);
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("推荐TellaTra", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Id 2, bound on the server, leaves tencent_checkbox checked, so the send makes a post of
        // kind weibo with sId 2.
        assertTrue(((CheckBox) a.findViewById(R.id.tencent_checkbox)).isChecked());
        click(a, R.id.send);
        // Waits until a post exists and the activity's sending flag has cleared.
        TestSupport.await(() -> !TestSupport.server.posts.isEmpty() && !a.sending);
        ApiServer.Post post = TestSupport.server.posts.get(0);
        assertEquals("weibo", post.kind);
        assertEquals(2, post.sId);
        assertEquals("已分享到腾讯微博", toast());
    }

    @Test
    public void publishSmileyConvertedForSina() {
        bindOnServer(1);
        TestSupport.logIn(app);
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.myFaceGird);
        // Item 0 inserts the smiley code, which is sent in bracket form for service 1.
        grid.performItemClick(null, 0, 0);
        a.inputField.getText().append(" 出发");
        a.findViewById(R.id.postbutton).performClick();
        // A second tap while the post is out is refused, so the text goes out once.
        a.findViewById(R.id.postbutton).performClick();
        // The lock toast shows the second tap was refused.
        assertEquals(app.getString(R.string.publish_progress_lock), toast());
        // The cleared input marks that the server's answer has arrived.
        TestSupport.await(() -> a.inputField.length() == 0);
        ApiServer.Post post = TestSupport.server.posts.get(0);
        assertEquals("weibo", post.kind);
        assertEquals("[呵呵] 出发", post.text);
        assertEquals("已发布到新浪微博", toast());
        // Its answer lifts the lock.
        a.inputField.setText("再见");
        // The second post reaching the server shows the lock was lifted.
        click(a, R.id.postbutton);
        TestSupport.await(() -> TestSupport.server.posts.size() == 2);
    }

    @Test
    public void publishRefusedByServerShowsItsCode() {
        // Bound on the phone only: the server answers 3 (not authorised).
        PlatformToken t = new PlatformToken();
        t.serviceId = 3;
        t.accessToken = "stale";
        TestSupport.logIn(app);
        PrefsAccessor.setPlatformToken(app, t);
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class).setup().get();
        a.inputField.setText("你好");
        click(a, R.id.postbutton);
        TestSupport.await(() -> toast().startsWith("人人网"));
        // The refusal shows the platform's not-authorised toast and leaves the input text in
        // place.
        assertEquals("人人网未授权，请先授权", toast());
        assertEquals("你好", a.inputField.getText().toString());
    }

    @Test
    public void doubanAuthorisationEndToEnd() {
        TestSupport.logIn(app);
        ShareActivity a = share();
        // douban_checkbox corresponds to service id 4, as the token lookups below show.
        WebView page = authorisePage(a, R.id.douban_checkbox);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://www.douban.com/service/auth/authorize?oauth_token=rt"));
        // Pulls the request token out of the loaded URL's oauth_token parameter, up to the next
        // ampersand.
        String requestToken = url.replaceAll(".*oauth_token=([^&]*).*", "$1");
        // Finishing the page load makes the web view visible.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The platform's page would redirect here once the user allows access.
        shadowOf(page).getWebViewClient().onPageStarted(page,
                "http://www.callback.example/?oauth_token=" + requestToken, null);
        // Exchanging the request token stores an access token under id 4 on the server. The
        // phone's stored token must then match it in token, secret and uid.
        TestSupport.await(() -> user().tokens.containsKey(4));
        assertEquals("授权成功", toast());
        assertTrue(((CheckBox) a.findViewById(R.id.douban_checkbox)).isChecked());
        PlatformToken stored = PrefsAccessor.getAccessToken(a, 4);
        assertEquals(user().tokens.get(4).token, stored.accessToken);
        assertEquals(stored.accessSecret, user().tokens.get(4).secret);
        assertEquals(stored.userIdAtPlatform, user().tokens.get(4).uid);
    }

    @Test
    public void sinaAuthorisationRedirectCarriesToken() {
        TestSupport.logIn(app);
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class).setup().get();
        // cb_do corresponds to service id 1, whose redirect carries access_token and uid in the
        // URL fragment rather than the query.
        WebView page = authorisePage(a, R.id.cb_do);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://api.weibo.com/oauth2/authorize?"));
        shadowOf(page).getWebViewClient().onPageStarted(page,
                "http://www.callback.example/#access_token=sina-at&expires_in=86400&uid=42", null);
        TestSupport.await(() -> user().tokens.containsKey(1));
        assertEquals("sina-at", PrefsAccessor.getAccessToken(a, 1).accessToken);
        assertEquals("42", user().tokens.get(1).uid);
        assertTrue(((CheckBox) a.findViewById(R.id.cb_do)).isChecked());
        // Authorising through cb_do also sets index 0 of selectedFlags.
        assertTrue(a.selectedFlags[0]);
    }

    @Test
    public void cancelledAuthorisationReportsFailure() {
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class).setup().get();
        authorisePage(a, R.id.cb_rr);
        // Backing out of the OAuth dialog reports failure and leaves cb_rr unchecked.
        shown(OAuthDialog.class).onBackPressed();
        TestSupport.await(() -> true);
        assertEquals("授权失败", toast());
        assertFalse(((CheckBox) a.findViewById(R.id.cb_rr)).isChecked());
    }
}
