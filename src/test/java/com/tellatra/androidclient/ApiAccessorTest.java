/*
 * Drives ApiAccessor calls end to end against the ApiServer that TestSupport runs, checking both
 * the parsed results and, through the server's list of recorded posts, the exact parameters sent.
 * Helpers build users and tokens, register accounts, fetch one news item by an id window and read
 * the latest post. The tests share the server, its news items 101 to 116 and the TestSupport.EMAIL
 * account that logIn signs in.
 */
package com.tellatra.androidclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.ApiHttpClient;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.ListState;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.model.Notice;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.model.SyncRecord;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.util.Cipher;
import com.tellatra.androidclient.util.TextUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** The app's server calls (ApiAccessor) through ApiHttpClient against the replacement. */
@RunWith(RobolectricTestRunner.class)
public class ApiAccessorTest extends TestSupport {
    /**
     * Robolectric's application, used as the Context for every call.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Registers a user with the request RegisterTask sends; the reply {title, userid}. */
    private JSONObject register(String email, String nickname, String password) throws Exception {
        // Parameter names mirror the registration request. Only the nickname is Base64-encoded,
        // through TextUtil.encodeText, and the reply body is parsed as JSON.
        HashMap<String, String> params = new HashMap<>();
        params.put("EMAIL", email);
        params.put("USERNAME", TextUtil.encodeText(nickname));
        params.put("PASSWORD", password);
        return new JSONObject(ApiHttpClient.post(app, "http://api.service.example/reg.php", params));
    }

    private static UserAccount user(String email, String password) {
        UserAccount user = new UserAccount();
        user.email = email;
        // login is given the password encrypted with Cipher, as the user record holds it.
        user.password = Cipher.encrypt(password);
        return user;
    }

    private static PlatformToken token(int serviceId, String token, String secret, String uid) {
        PlatformToken t = new PlatformToken();
        t.serviceId = serviceId;
        t.accessToken = token;
        t.accessSecret = secret;
        // A fixed expiry. The login test expects it back as the secret when the secret is empty.
        t.expireTime = "86400";
        t.userIdAtPlatform = uid;
        return t;
    }

    /** The one news item with this id, as getNews delivers it. */
    private NewsItem item(UserAccount user, long newsId) {
        // The arguments are service 0, a since id and a max id. Both ids are exclusive, and -1
        // means no bound, as the paging test shows. For newsId 113 the window is 112 to 114, which
        // leaves only 113. An id with no item makes get(0) throw.
        return (NewsItem) ApiAccessor.getNews(app, user, 0, newsId - 1, newsId + 1).items.get(0);
    }

    private static long[] ids(ListState state) {
        List items = state.items;
        long[] ids = new long[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((NewsItem) items.get(i)).newsId;
        }
        return ids;
    }

    /**
     * The newest recorded post. This throws if the server has recorded none.
     */
    private static ApiServer.Post lastPost() {
        List<ApiServer.Post> posts = TestSupport.server.posts;
        return posts.get(posts.size() - 1);
    }

    @Test
    public void loginFillsSyncRecordWithServicesQuietHoursVersionAndTokens() throws Exception {
        // Registering a fresh address keeps this account's tokens and quiet hours apart from the
        // shared test account.
        long uid = register("tokens@mail.example", "令牌", "pass1234").getLong("userid");
        UserAccount user = user("tokens@mail.example", "pass1234");
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ApiAccessor.submitAuthInfo(activity, user, token(1, "sina-token", "sina-secret", "s100"));
        ApiAccessor.submitAuthInfo(activity, user, token(2, "qq-token", "", "qq-openid"));
        Notice quiet = new Notice();
        // The quiet-hours start travels in title and the end in url. submitPushTime reports
        // success as type 1.
        quiet.title = "23:00";
        quiet.url = "07:00";
        assertEquals(1, ApiAccessor.submitPushTime(app, user, quiet).type);

        SyncRecord r = ApiAccessor.login(app, user);
        assertEquals(1, r.status);
        assertEquals(uid, r.uid);
        // Authorities come back in the order the tokens were submitted: service 1, then service 2.
        assertArrayEquals(new int[] { 1, 2 }, r.authorities);
        assertEquals("23:00", r.startTime);
        assertEquals("07:00", r.endTime);
        assertEquals(TestSupport.SERVER_VERSION, r.latestVersion);
        assertEquals(2, r.tokens.length);
        assertEquals("sina-token", r.tokens[0].accessToken);
        assertEquals("sina-secret", r.tokens[0].accessSecret);
        assertEquals("s100", r.tokens[0].userIdAtPlatform);
        assertEquals(2, r.tokens[1].serviceId);
        assertEquals("86400", r.tokens[1].accessSecret); // empty secret: the expiry is sent instead
        assertEquals("qq-openid", r.tokens[1].userIdAtPlatform);
    }

    @Test
    public void loginWithWrongPasswordGives2() {
        // A wrong password gives status 2 and leaves uid at -1.
        SyncRecord r = ApiAccessor.login(app, user(TestSupport.EMAIL, "wrong-password"));
        assertEquals(2, r.status);
        assertEquals(-1, r.uid);
    }

    @Test
    public void loginWithNothingListeningGivesMinus3() throws Exception {
        // With no server listening, login reports -3. The finally block restarts the server so
        // later tests still have one.
        TestSupport.stopServer();
        try {
            SyncRecord r = ApiAccessor.login(app, user(TestSupport.EMAIL, TestSupport.PASSWORD));
            assertEquals(-3, r.status);
            assertEquals(-1, r.uid);
        } finally {
            TestSupport.startServer();
        }
    }

    @Test
    public void getNewsPagesNewestOlderNewerAndByService() {
        UserAccount user = TestSupport.logIn(app);
        ListState first = ApiAccessor.getNews(app, user, 0, -1, -1);
        assertEquals(1, first.status);
        assertTrue(first.hasMore);
        // The first page holds the ten newest ids, newest first, and hasMore says that more exist.
        assertArrayEquals(new long[] { 116, 115, 114, 113, 112, 111, 110, 109, 108, 107 }, ids(first));
        NewsItem top = (NewsItem) first.items.get(0);
        assertEquals("@小明: 周末一起去爬山吧 #户外#", top.mainContent);
        assertArrayEquals(new String[] { "http://img.example/s116a.jpg", "http://img.example/s116b.jpg" },
                top.imageUrls);
        assertEquals(1700009600L, top.timestamp);
        assertEquals("u1001", top.userId);
        assertEquals("不用模拟器也能跑界面测试。", ((NewsItem) first.items.get(1)).followContentNoTag);

        // Max id 107 returns the six older items, 106 to 101, and hasMore turns false at the end.
        ListState older = ApiAccessor.getNews(app, user, 0, -1, 107);
        assertFalse(older.hasMore);
        assertArrayEquals(new long[] { 106, 105, 104, 103, 102, 101 }, ids(older));
        // Since id 112 returns only the newer items, 116 to 113. Service 1 alone yields its five
        // items.
        assertArrayEquals(new long[] { 116, 115, 114, 113 }, ids(ApiAccessor.getNews(app, user, 0, 112, -1)));
        assertArrayEquals(new long[] { 116, 112, 109, 106, 101 }, ids(ApiAccessor.getNews(app, user, 1, -1, -1)));
    }

    @Test
    public void favoriteAddListRemove() {
        UserAccount user = TestSupport.logIn(app);
        // favorite's action codes as used here: 1 adds, 2 lists and 0 removes. The last argument
        // names the item and is 0 when listing.
        assertEquals(1, ApiAccessor.favorite(app, user, 1, -1, -1, 113).status);
        assertEquals(1, item(user, 113).favFlag);
        // The flag shows on the item fetched through getNews, and listing returns the item's full
        // content and images.
        ListState favs = ApiAccessor.favorite(app, user, 2, -1, -1, 0);
        assertEquals(1, favs.status);
        assertFalse(favs.hasMore);
        assertArrayEquals(new long[] { 113 }, ids(favs));
        NewsItem fav = (NewsItem) favs.items.get(0);
        assertEquals("本市今日开通新地铁线路", fav.mainContent);
        assertArrayEquals(new String[] { "http://img.example/n113.jpg" }, fav.imageUrls);

        assertEquals(1, ApiAccessor.favorite(app, user, 0, -1, -1, 113).status);
        assertEquals(0, ApiAccessor.favorite(app, user, 2, -1, -1, 0).items.size());
        assertEquals(0, item(user, 113).favFlag);
    }

    @Test
    public void replyNeedsTokenThenGuestReplySendsIt() {
        UserAccount user = TestSupport.logIn(app);
        NewsItem news = item(user, 114); // service 2
        int before = TestSupport.server.posts.size();
        // With no token stored locally, the call returns NEEDS_AUTH before sending anything, so
        // the post count is unchanged.
        assertEquals(ApiServer.NEEDS_AUTH, ApiAccessor.replyMessage(app, user, news, "好的", "0"));
        assertEquals(before, TestSupport.server.posts.size());

        // Visitor mode makes getUser return the visitor account, and the recorded post carries
        // that account's email.
        PrefsAccessor.setVisitorMode(app, true);
        UserAccount visitor = PrefsAccessor.getUser(app);
        assertEquals(1, ApiAccessor.replyMessageGuest(app, visitor, news, "好的", "0",
                token(2, "qq-token", "qq-secret", "qq-openid")));
        ApiServer.Post post = lastPost();
        assertEquals("reply", post.kind);
        assertEquals(ApiServer.VISITOR_EMAIL, post.email);
        assertEquals(2, post.sId);
        assertEquals("好的", post.text);
        assertEquals("q100", post.params.get("WEIBO_ID"));
        assertEquals("q114", post.params.get("COMMENT_ID"));
        assertEquals("u2002", post.params.get("OWNER_ID"));
        assertEquals("qq-openid", post.params.get("TOKEN_SECRET")); // service 2 sends its platform user id
    }

    @Test
    public void shareNeedsTokenThenGuestShareSendsIt() {
        UserAccount user = TestSupport.logIn(app);
        NewsItem news = item(user, 113);
        // Sharing follows the same rule: with no token it returns NEEDS_AUTH. The guest variant
        // sends the given token together with the article's url, first image and title.
        assertEquals(ApiServer.NEEDS_AUTH, ApiAccessor.shareMessage(app, user, "推荐", 1, news));
        assertEquals(1, ApiAccessor.shareMessageGuest(app, user, "推荐", 1, news,
                token(1, "sina-token", "sina-secret", "s100")));
        ApiServer.Post post = lastPost();
        assertEquals("share", post.kind);
        assertEquals(TestSupport.EMAIL, post.email);
        assertEquals("sina-token", post.params.get("TOKEN"));
        assertEquals("sina-secret", post.params.get("TOKEN_SECRET"));
        assertEquals("http://news.example/metro", post.params.get("ARTICLE_URL"));
        assertEquals("http://img.example/n113.jpg", post.params.get("IMAGE_URL"));
        assertEquals("本市今日开通新地铁线路", post.params.get("ARTICLE_TITLE"));
    }

    @Test
    public void weiboNeedsTokenThenGuestWeiboSendsIt() {
        UserAccount user = TestSupport.logIn(app);
        // For service 3 with no stored token, createWeibo also returns NEEDS_AUTH.
        assertEquals(ApiServer.NEEDS_AUTH, ApiAccessor.createWeibo(app, user, "你好", 3, null));
        assertEquals(1, ApiAccessor.createWeiboGuest(app, user, "你好", 3, token(3, "rr-token", null, "r1")));
        // The guest post is recorded as kind weibo, with the service id and the plain text.
        ApiServer.Post post = lastPost();
        assertEquals("weibo", post.kind);
        assertEquals(3, post.sId);
        assertEquals("你好", post.text);
        assertEquals("rr-token", post.params.get("TOKEN"));
        assertNull(post.params.get("TOKEN_SECRET")); // no secret: none sent
    }
}
