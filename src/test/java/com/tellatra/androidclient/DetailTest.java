/*
 * Opens the article and post detail activities under Robolectric on items that @Before fetched
 * from the ApiServer and stored in the news table. The tests then drive clicks, swipes, popups and
 * dialogs, and check three things: what the screens show, what lands in the local provider and
 * what the server records. Items are always re-read from the provider, so flags that the
 * activities write are seen. Anything sent in the background is checked with TestSupport.await
 * rather than at once, and the server-side state of the shared account is cleared after each test.
 */
package com.tellatra.androidclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.authority.OAuthDialog;
import com.tellatra.androidclient.data.FavsContract;
import com.tellatra.androidclient.data.NewsContract;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.util.ContentUtil;
import com.tellatra.androidclient.util.SmileyManager;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Issue 6: the article screen (NewsFeedDetailActivity) and the post screen (WeiboNewsDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class DetailTest extends TestSupport {
    /**
     * Robolectric's application, used as the Context for provider queries, strings and
     * preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Logs in and stores the server's first page in the news table, as the feed does. */
    @Before
    public void feed() {
        UserAccount user = TestSupport.logIn(app);
        List<NewsItem> items = ApiAccessor.getNews(app, user, 0, -1, -1).items;
        ContentValues[] rows = new ContentValues[items.size()];
        for (int i = 0; i < rows.length; i++) {
            // Each fetched item becomes a row through ContentUtil. item() later turns rows back
            // into NewsItem through its Cursor constructor.
            rows[i] = ContentUtil.toContentValues(items.get(i));
        }
        app.getContentResolver().bulkInsert(NewsContract.newsUri, rows);
    }

    @After
    public void tearDown() {
        // The ImageLoader singleton is destroyed so that no test inherits it. The shared account's
        // server-side favourites, tokens and posts are cleared so that no test sees another test's
        // results.
        ImageLoader.getInstance().destroy();
        TestSupport.server.user(TestSupport.EMAIL).favourites.clear();
        TestSupport.server.user(TestSupport.EMAIL).tokens.clear();
        TestSupport.server.posts.clear();
    }

    private NewsItem item(long newsId) {
        // The id is concatenated into the selection. moveToFirst is not checked, so the id must be
        // present in the table.
        try (Cursor c = app.getContentResolver().query(NewsContract.newsUri, null, "newsId=" + newsId, null, null)) {
            c.moveToFirst();
            return new NewsItem(c);
        }
    }

    private <T extends Activity> T open(Class<T> cls, NewsItem news) {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns. The item travels as the "newsExtra" extra.
        Intent intent = new Intent(app, cls).putExtra("newsExtra", news);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String page(Activity a) {
        // The activities render through loadDataWithBaseURL, so the shadow's last such call holds
        // the page HTML.
        return shadowOf((WebView) a.findViewById(R.id.content_webview)).getLastLoadDataWithBaseURL().data;
    }

    private static void touch(View v, int action, float x, long t0, long t) {
        // Only x varies, and y is fixed at 100. t0 is the gesture's down time, shared by all of
        // its events, and t is the event time.
        MotionEvent e = MotionEvent.obtain(t0, t, action, x, 100, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A touch outside a popup goes through its touch interceptor on the popup's root view. */
    private static void touchOutside(PopupWindow popup) {
        // Negative coordinates keep the point outside the popup.
        MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10, -10, 0);
        popup.getContentView().getRootView().dispatchTouchEvent(e);
    }

    /** Lets the grid's slide animation run to its end. */
    private static void idle() {
        // Advances the paused main looper's clock by one second and runs everything that falls due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private boolean isFav(long newsId) {
        try (Cursor c = app.getContentResolver().query(FavsContract.favsUri, null, "newsId=" + newsId, null, null)) {
            // Exactly one favourites row for the id counts as favourited.
            return c.getCount() == 1;
        }
    }

    private void awaitToast(int resId, Object... args) {
        // The expected text is formatted with the same arguments. It is then polled for, because
        // the toast appears only after the background request.
        String text = app.getString(resId, args);
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- article ----

    @Test
    public void articleIsRenderedWithoutImagesWhenTheOptionIsOff() {
        // The load-image preference is turned off before the screen opens, so the WebView's
        // automatic image loading must be off too.
        PrefsAccessor.setLoadImage(app, false);
        NewsFeedDetailActivity a = open(NewsFeedDetailActivity.class, item(115));
        String html = page(a);
        // The page carries the title, the body paragraph, the source line and a link to the
        // original.
        assertTrue(html.contains("用 Robolectric 测试安卓应用"));
        assertTrue(html.contains("<p>不用模拟器也能跑界面测试。</p>"));
        assertTrue(html.contains(app.getString(R.string.attention_from, "技术博客")));
        assertTrue(html.contains("<a href='http://blog.example/robolectric'>"));
        assertFalse(((WebView) a.findViewById(R.id.content_webview)).getSettings().getLoadsImagesAutomatically());
        // The article's markup comes from the feed, so no script in it runs.
        assertFalse(((WebView) a.findViewById(R.id.content_webview)).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void backLeavesTheFollowedLinkThenCloses() {
        NewsFeedDetailActivity a = open(NewsFeedDetailActivity.class, item(115));
        WebView web = (WebView) a.findViewById(R.id.content_webview);
        // Two history entries let the WebView go back, so the back button should step back to the
        // article instead of finishing.
        shadowOf(web).pushEntryToHistory("about:blank");
        shadowOf(web).pushEntryToHistory("http://blog.example/robolectric");
        a.findViewById(R.id.back_btn).performClick();
        assertFalse(web.canGoBack());
        assertTrue(page(a).contains("用 Robolectric 测试安卓应用"));
        assertFalse(a.isFinishing());
        // With no history left, back finishes the activity with the zoom-out transition.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(R.anim.activity_zoom_out, shadowOf(a).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void flingShowsTheNextThenThePreviousArticle() {
        NewsFeedDetailActivity a = open(NewsFeedDetailActivity.class, item(115));
        View web = a.findViewById(R.id.content_webview);
        long t = SystemClock.uptimeMillis();
        // A quick leftward swipe, x from 400 to 100 in 20 ms, shows the next article. After 115
        // the test expects 113.
        touch(web, MotionEvent.ACTION_DOWN, 400, t, t);
        touch(web, MotionEvent.ACTION_MOVE, 250, t, t + 10);
        touch(web, MotionEvent.ACTION_UP, 100, t, t + 20);
        assertTrue(page(a).contains("本市今日开通新地铁线路"));
        assertEquals(113, a.news.newsId);
        // The second gesture starts 100 ms later with its own down time, and swiping right returns
        // to 115.
        t += 100;
        touch(web, MotionEvent.ACTION_DOWN, 100, t, t);
        touch(web, MotionEvent.ACTION_MOVE, 250, t, t + 10);
        touch(web, MotionEvent.ACTION_UP, 400, t, t + 20);
        assertEquals(115, a.news.newsId);
    }

    @Test
    public void articleFavouriteOnAndOffTellsTheServer() {
        NewsFeedDetailActivity a = open(NewsFeedDetailActivity.class, item(115));
        ApiServer.User u = TestSupport.server.user(TestSupport.EMAIL);
        // The more button opens the popup. Choosing favourite closes the popup, shows the success
        // toast, writes the favourites row and sets favFlag in the news table, all before the
        // server is checked.
        a.findViewById(R.id.more_btn).performClick();
        assertTrue(a.popupWindow.isShowing());
        a.popupWindow.getContentView().findViewById(R.id.favIcon).performClick();
        assertFalse(a.popupWindow.isShowing());
        assertEquals(app.getString(R.string.fav_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(isFav(115));
        assertEquals(1, item(115).favFlag);
        TestSupport.await(() -> u.favourites.contains(115L));

        a.findViewById(R.id.more_btn).performClick();
        // A touch outside dismisses the popup. A second favourite from the reopened popup reverses
        // all three effects.
        touchOutside(a.popupWindow);
        assertFalse(a.popupWindow.isShowing());
        a.findViewById(R.id.more_btn).performClick();
        a.popupWindow.getContentView().findViewById(R.id.favIcon).performClick();
        assertEquals(app.getString(R.string.unfav_succ), ShadowToast.getTextOfLatestToast());
        assertFalse(isFav(115));
        assertEquals(0, item(115).favFlag);
        TestSupport.await(() -> !u.favourites.contains(115L));
    }

    @Test
    public void shareOpensShareActivityWithTheItem() {
        NewsFeedDetailActivity a = open(NewsFeedDetailActivity.class, item(115));
        a.findViewById(R.id.more_btn).performClick();
        // Share leaves this screen and starts ShareActivity with the same item under "newsExtra".
        a.popupWindow.getContentView().findViewById(R.id.shareIcon).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(115, ((NewsItem) next.getSerializableExtra("newsExtra")).newsId);
    }

    // ---- post ----

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void postShowsItsFields() {
        WeiboNewsDetailActivity a = open(WeiboNewsDetailActivity.class, item(111));
        // Item 111's content, source, origin, picture and time views are all filled in and
        // visible.
        assertEquals("照片拍得真好", text(a, R.id.TV_content).trim());
        assertEquals(app.getString(R.string.from_renren), text(a, R.id.TV_service));
        assertTrue(text(a, R.id.TV_origin).contains("上传了新照片"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.TV_origin).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.IV_pic).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.TV_time).getVisibility());
        assertFalse(text(a, R.id.TV_title).isEmpty());
    }

    @Test
    public void postFavouriteTellsTheServerWhenOnline() {
        WeiboNewsDetailActivity a = open(WeiboNewsDetailActivity.class, item(109));
        // The post screen's favourite gives its own success toast and local row, and the server is
        // told because the network is up.
        a.findViewById(R.id.tv_fav).performClick();
        assertEquals(app.getString(R.string.favorite_success), ShadowToast.getTextOfLatestToast());
        assertTrue(isFav(109));
        TestSupport.await(() -> TestSupport.server.user(TestSupport.EMAIL).favourites.contains(109L));
    }

    /**
     * Stores a local token for the item's own service, so the activity skips the authorisation
     * prompt. Whether the server accepts the request depends on the server-side tokens that each
     * test sets.
     */
    private WeiboNewsDetailActivity authorised(long newsId) {
        PlatformToken token = new PlatformToken();
        token.serviceId = item(newsId).serviceId;
        token.accessToken = "tok";
        PrefsAccessor.setPlatformToken(app, token);
        return open(WeiboNewsDetailActivity.class, item(newsId));
    }

    private static void comment(WeiboNewsDetailActivity a, String text) {
        // Fills the input and presses send. The same button is used whether or not forwarding is
        // checked.
        a.commentInput.setText(text);
        a.findViewById(R.id.btnComment).performClick();
    }

    @Test
    public void commentSucceedsAndClearsTheInput() {
        // A server-side token for service 1 makes the server accept the reply, and item 109
        // belongs to that service.
        TestSupport.server.user(TestSupport.EMAIL).tokens.put(1, new ApiServer.Token());
        WeiboNewsDetailActivity a = authorised(109);
        comment(a, "说得好");
        // The preparing toast appears at once. Success arrives later and clears the input.
        assertEquals(app.getString(R.string.comment_preparing), ShadowToast.getTextOfLatestToast());
        awaitToast(R.string.commit_success);
        assertEquals("", a.commentInput.getText().toString());
        assertEquals("说得好", TestSupport.server.posts.get(0).text);
        assertEquals("reply", TestSupport.server.posts.get(0).kind);
    }

    @Test
    public void commentRefusedByTheServerShowsItsCodeAndKeepsTheInput() {
        // Without the server-side token the server refuses. The toast names the platform for
        // reauthorisation, and the typed text is kept.
        WeiboNewsDetailActivity a = authorised(109);
        comment(a, "说得好");
        awaitToast(R.string.weibo_need_reauthorize, app.getString(R.string.type_tq_weibo));
        assertEquals("说得好", a.commentInput.getText().toString());
    }

    @Test
    public void forwardWithoutText() {
        TestSupport.server.user(TestSupport.EMAIL).tokens.put(1, new ApiServer.Token());
        WeiboNewsDetailActivity a = authorised(109);
        // With forward checked, empty text is allowed, and the single post carries TYPE "2".
        a.findViewById(R.id.CB_forward).performClick();
        comment(a, "");
        assertEquals(app.getString(R.string.forward_preparing), ShadowToast.getTextOfLatestToast());
        awaitToast(R.string.forward_success);
        assertEquals(1, TestSupport.server.posts.size());
        assertEquals("2", TestSupport.server.posts.get(0).params.get("TYPE"));
    }

    @Test
    public void guardsBeforeSending() {
        // Each guard below shows its own toast and sends nothing, which the final check for an
        // empty post list confirms.
        NewsItem news = item(108);
        news.serviceId = 1000; // system news
        WeiboNewsDetailActivity a = open(WeiboNewsDetailActivity.class, news);
        a.findViewById(R.id.tv_fav).performClick();
        assertEquals(app.getString(R.string.banned_because_of_6929), ShadowToast.getTextOfLatestToast());
        // A system item cannot be favourited, so nothing reaches the favourites table.
        assertFalse(isFav(108));
        news = item(108);
        news.actionType = 4; // a private message
        a = open(WeiboNewsDetailActivity.class, news);
        a.findViewById(R.id.CB_forward).performClick();
        assertEquals("私信不支持转发的额~", ShadowToast.getTextOfLatestToast());
        // A private message refuses forwarding and leaves the checkbox unchecked.
        assertFalse(((CheckBox) a.findViewById(R.id.CB_forward)).isChecked());
        a = open(WeiboNewsDetailActivity.class, item(110));
        // Item 110, as stored, is refused commenting.
        comment(a, "x");
        assertEquals(app.getString(R.string.cannot_comment), ShadowToast.getTextOfLatestToast());
        news = item(108);
        news.serviceId = 7; // followed, on neither sina nor tx: no platform to post to
        a = open(WeiboNewsDetailActivity.class, news);
        comment(a, "x");
        assertEquals(app.getString(R.string.cannot_comment), ShadowToast.getTextOfLatestToast());
        a = authorised(109);
        // Even with a token, text made only of whitespace is rejected as blank.
        comment(a, " ");
        assertEquals(app.getString(R.string.reason_blank), ShadowToast.getTextOfLatestToast());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, sending stops at the network check.
        shadowOf(cm).setActiveNetworkInfo(null);
        comment(a, "x");
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.server.posts.isEmpty());
    }

    @Test
    public void noTokenAsksToAuthoriseAndTheTokenIsStoredAndSynced() {
        // With no local token for service 1, sending asks the user to authorise and names the
        // platform.
        WeiboNewsDetailActivity a = open(WeiboNewsDetailActivity.class, item(109));
        comment(a, "x");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains(app.getString(R.string.type_tq_weibo)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog opened by the positive button is shown through the main looper, so the looper
        // is idled before the OAuthDialog is looked up among the shown dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof OAuthDialog)
                .findFirst().get().findViewById(R.id.webview);
        // Starting a page load on the callback URL hands the token in its fragment to the dialog.
        // The token is stored locally at once and synced to the server in the background.
        shadowOf(page).getWebViewClient().onPageStarted(page,
                "http://www.callback.example#access_token=tok9&expires_in=3600&uid=42", null);
        assertEquals(app.getString(R.string.authorize_success), ShadowToast.getTextOfLatestToast());
        assertEquals("tok9", PrefsAccessor.getAccessToken(app, 1).accessToken);
        TestSupport.await(() -> TestSupport.server.user(TestSupport.EMAIL).tokens.containsKey(1));
    }

    // ---- writing aids, picture, back ----

    @Test
    public void atTopicAndSmileyInsertion() {
        WeiboNewsDetailActivity a = open(WeiboNewsDetailActivity.class, item(111));
        // The @ button inserts "@:" with the cursor between the two characters, so the # button's
        // "##" lands inside it.
        a.findViewById(R.id.iv_at).performClick();
        assertEquals("@:", a.commentInput.getText().toString());
        assertEquals(1, a.commentInput.getSelectionStart());
        a.findViewById(R.id.iv_tag).performClick();
        assertEquals("@##:", a.commentInput.getText().toString());

        GridView grid = a.emoticonGrid;
        // The emoticon button slides the grid in, and idle lets the animation finish before
        // visibility is checked.
        a.findViewById(R.id.iv_emotion).performClick();
        idle();
        assertEquals(View.VISIBLE, grid.getVisibility());
        String[] tags = app.getResources().getStringArray(R.array.style3);
        // The grid lists the style3 smileys, and tags holds the text for each one.
        assertEquals(SmileyManager.style3SmileyIds.length, grid.getAdapter().getCount());
        // Moving the cursor to 0 puts the chosen smiley's text in front, with one ImageSpan over
        // it.
        a.commentInput.setSelection(0);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Editable text = a.commentInput.getText();
        assertEquals(tags[0] + "@##:", text.toString());
        assertEquals(1, text.getSpans(0, tags[0].length(), ImageSpan.class).length);
        // Pressing the button again slides the grid out.
        a.findViewById(R.id.iv_emotion).performClick();
        idle();
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void picturePopupOpensAndClosesThenBackHidesTheGridThenCloses() {
        WeiboNewsDetailActivity a = open(WeiboNewsDetailActivity.class, item(111));
        // A long press on the picture opens the popup with the zoomable image, and a touch outside
        // closes it.
        a.findViewById(R.id.IV_pic).performLongClick();
        assertTrue(a.picPopup.isShowing());
        assertNotNull((ImageViewTouch) a.picPopup.getContentView().findViewById(R.id.ivLargeImage));
        touchOutside(a.picPopup);
        assertFalse(a.picPopup.isShowing());

        a.findViewById(R.id.IV_pic).performLongClick();
        a.findViewById(R.id.iv_emotion).performClick();
        idle();
        // Back closes things in order: first the picture popup, then the emoticon grid, and only
        // then the activity, with the close transition.
        a.onBackPressed();
        assertFalse(a.picPopup.isShowing());
        assertEquals(View.VISIBLE, a.emoticonGrid.getVisibility());
        a.onBackPressed();
        idle();
        assertEquals(View.GONE, a.emoticonGrid.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(R.anim.activity_close, shadowOf(a).getPendingTransitionExitAnimationResourceId());
    }
}
