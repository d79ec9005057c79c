/*
 * Exercises the app's lower layers directly, with no server involved. These are the content
 * provider's news, favourites and help tables, the preferences that hold the user and platform
 * tokens, TextUtil's Base64, NewsUtils formatting and SmileyManager's smiley styles for each
 * service. Each test builds its own input and reads the result back through the same public API.
 */
package com.tellatra.androidclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.data.FavsContract;
import com.tellatra.androidclient.data.HelpContract;
import com.tellatra.androidclient.data.NewsContract;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.util.NewsUtils;
import com.tellatra.androidclient.util.SmileyManager;
import com.tellatra.androidclient.util.TextUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The core layer: provider, preferences, Base64, news formatting and smileys. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    /**
     * Robolectric's application supplies the ContentResolver, resources and preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A minimal news row: serviceID is always 1 and the content is derived from the id.
     */
    private static ContentValues row(long newsId, long time) {
        ContentValues v = new ContentValues();
        v.put("newsId", newsId);
        v.put("serviceID", 1);
        v.put("mainContent", "item " + newsId);
        v.put("time", time);
        return v;
    }

    /**
     * Reads every row's newsId in cursor order, then closes the cursor, so each caller passes a
     * fresh query.
     */
    private static long[] newsIds(Cursor c) {
        long[] ids = new long[c.getCount()];
        for (int i = 0; c.moveToNext(); i++) {
            ids[i] = c.getLong(c.getColumnIndex("newsId"));
        }
        c.close();
        return ids;
    }

    @Test
    public void providerStoresNewsAndFavsInDefaultOrder() {
        ContentResolver r = app.getContentResolver();
        // This row is inserted before the observer is registered. Its Uri is used later to update
        // and delete this one row.
        Uri first = r.insert(NewsContract.newsUri, row(5, 100));
        boolean[] changed = {false};
        // notifyForDescendants is true, so changes to item Uris would count too. The one-element
        // array lets the anonymous class set the flag.
        r.registerContentObserver(NewsContract.newsUri, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changed[0] = true;
            }
        });
        // Of the four rows only three are stored, because newsId 5 already exists. The change
        // notification still fires for the bulk insert.
        assertEquals(3, r.bulkInsert(NewsContract.newsUri,
                new ContentValues[] {row(5, 100), row(6, 100), row(7, 300), row(8, 50)}));
        assertTrue(changed[0]);
        // The default order is time descending, then newsId descending: 7 (time 300), then 6 and 5
        // (time 100), then 8 (time 50).
        assertArrayEquals(new long[] {7, 6, 5, 8}, newsIds(r.query(NewsContract.newsUri, null, null, null, null)));

        ContentValues read = new ContentValues();
        read.put("read_flag", 1);
        // Updating by the item Uri touches only that row, so afterwards only 5 matches
        // read_flag=1.
        assertEquals(1, r.update(first, read, null, null));
        assertArrayEquals(new long[] {5},
                newsIds(r.query(NewsContract.newsUri, null, "read_flag=1", null, null)));
        assertEquals(1, r.delete(first, null, null));
        // With 5 already deleted, time>=100 matches 7 and 6, which leaves only 8.
        assertEquals(2, r.delete(NewsContract.newsUri, "time>=?", new String[] {"100"}));

        r.insert(FavsContract.favsUri, row(9, 1));
        // Deleting on the favourites table Uri with no selection removes all of its rows.
        assertEquals(1, r.delete(FavsContract.favsUri, null, null));
        assertEquals(0, r.query(FavsContract.favsUri, null, null, null, null).getCount());
    }

    @Test
    public void helpRowsAreSeededAtCreation() {
        Cursor c = app.getContentResolver().query(HelpContract.helpUri, null, null, null, null);
        // A fresh database has three help rows. The last one is the welcome text under serviceID
        // 1000.
        assertEquals(3, c.getCount());
        c.moveToLast();
        assertEquals(app.getString(R.string.help_string_welcome), c.getString(c.getColumnIndex("mainContent")));
        assertEquals(1000, c.getInt(c.getColumnIndex("serviceID")));
        c.close();
    }

    @Test
    public void userAndTokensRoundTripThroughPreferences() {
        UserAccount user = new UserAccount();
        user.email = "a@mail.example";
        user.password = "p";
        user.uid = 42;
        // Authorities are stored in the given order, {3, 1}, not sorted.
        user.authorities = new int[] {3, 1};
        user.startTime = "22:00";
        user.endTime = "07:30";
        PrefsAccessor.setUser(app, user);
        // Both the token without a secret and the one with a secret round trip, and their service
        // ids come back in saved order, {2, 4}.
        PlatformToken tencent = new PlatformToken();
        tencent.serviceId = 2;
        tencent.accessToken = "tt";
        tencent.userIdAtPlatform = "openid";
        PlatformToken douban = new PlatformToken();
        douban.serviceId = 4;
        douban.accessToken = "dt";
        douban.accessSecret = "ds";
        douban.userIdAtPlatform = "du";
        PrefsAccessor.setAccessTokens(app, new PlatformToken[] {tencent, douban});

        UserAccount back = PrefsAccessor.getUser(app);
        assertEquals(42, back.uid);
        assertArrayEquals(new int[] {3, 1}, back.authorities);
        assertEquals("22:00", back.startTime);
        assertEquals("07:30", back.endTime);
        assertArrayEquals(new int[] {2, 4}, PrefsAccessor.getAccessTokenTypes(app));
        assertEquals("openid", PrefsAccessor.getAccessToken(app, 2).userIdAtPlatform);
        assertEquals("ds", PrefsAccessor.getAccessToken(app, 4).accessSecret);
        // A user with no authorised platform is saved too; the stored list stays.
        user.uid = 43;
        user.authorities = new int[0];
        PrefsAccessor.setUser(app, user);
        assertEquals(43, PrefsAccessor.getUser(app).uid);
        assertArrayEquals(new int[] {3, 1}, PrefsAccessor.getUser(app).authorities);

        // Visitor mode swaps in the visitor account, whose password is read back as Base64.
        PrefsAccessor.setVisitorMode(app, true);
        assertEquals("visitor@mail.example", PrefsAccessor.getUser(app).email);
        assertEquals("GUEST_PASSWORD", TextUtil.decodeText(PrefsAccessor.getUser(app).passwordBase64));

        PrefsAccessor.clearPreferences(app);
        // After clearing, uid falls back to -1, no tokens remain and isFirstInstall reports false.
        assertEquals(-1, PrefsAccessor.getUser(app).uid);
        assertNull(PrefsAccessor.getAccessTokens(app));
        assertFalse(PrefsAccessor.isFirstInstall(app));
    }

    @Test
    public void base64RoundTripsLongText() {
        String text = "新闻聚合 0123456789 abcdefghijklmnopqrstuvwxyz ABCDEFGHIJKLMNOPQRSTUVWXYZ ~!@#";
        String encoded = TextUtil.encodeText(text);
        // The encoder output must equal MIME Base64 with 76-character lines and bare '\n' breaks.
        // The text is long enough to need at least one break.
        assertEquals(java.util.Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(text.getBytes()),
                encoded);
        assertTrue(encoded.contains("\n"));
        assertEquals(text, TextUtil.decodeText(encoded));
        // Decoding accepts input without '=' padding: "YWI" gives "ab".
        assertEquals("ab", TextUtil.decodeText("YWI"));
    }

    @Test
    public void formatsPostsAndArticles() {
        NewsItem post = new NewsItem();
        post.serviceId = 2;
        // The repeated text makes the post long enough to be cut off, so it ends with " ...... ".
        post.mainContent = "@小王: 看 #科技# 新闻 " + "很长的文字".repeat(20);
        Spanned text = NewsUtils.formatNewsEntry(app, post, true);
        assertTrue(text.toString().endsWith(" ...... "));
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // This service 2 post gets two coloured spans, and the first one covers the "@小王:"
        // mention.
        assertEquals(2, spans.length);
        assertEquals("@小王:", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());

        NewsItem article = new NewsItem();
        article.serviceId = 5;
        article.mainContent = "标题";
        article.followContentNoTag = "正文";
        // With the same flag, a service 5 article is shown as its title, a blank line, its body
        // and then ".....".
        assertEquals("标题\n\n正文.....", NewsUtils.formatNewsEntry(app, article, true).toString().trim());

        // Each anchor is replaced by its href, and the text and newlines around it are kept.
        assertEquals("x http://a http://c\ny http://b z", NewsUtils.removeRefTag("x <a href=\"http://a\" target=\"_blank\">A</a> "
                + "<a href=\"http://c\" target=\"_blank\">C</a>\ny <a href=\"http://b\" target=\"_blank\">B</a> z"));
        // Service 4 maps to its own source string, and an unknown id such as 99 maps to the
        // generic one.
        assertEquals("来自豆瓣", app.getString(NewsUtils.getServiceStringId(4)));
        assertEquals("来源未知", app.getString(NewsUtils.getServiceStringId(99)));
    }

    @Test
    public void eachSmileyStyleTurnsItsCodesIntoImages() {
        // The code lists are paired by index with services 2, 1 and 3, and setStyle switches
        // between them.
        String[][] codes = {
            app.getResources().getStringArray(R.array.default_smiley_texts),
            app.getResources().getStringArray(R.array.style1_smiley_texts),
            app.getResources().getStringArray(R.array.style3_smiley_texts)};
        int[] services = {2, 1, 3};
        SmileyManager manager = SmileyManager.getInstance(app);
        for (int i = 0; i < 3; i++) {
            manager.setStyle(services[i]);
            SpannableString s = manager.replaceSmileysInSpannable(
                    new SpannableString("a" + codes[i][0] + "b" + codes[i][codes[i].length - 1]));
            assertEquals(2, s.getSpans(0, s.length(), ImageSpan.class).length);
        }
    }
}
