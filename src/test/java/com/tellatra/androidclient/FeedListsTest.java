/*
 * Robolectric tests drive the news feed and favourites lists against the stub server that
 * TestSupport runs, using the test user's items numbered 101 to 116. The class setup marks all
 * sixteen as favourites once, and each test logs in again, builds an activity and waits for its
 * load. The helpers read the list as a header at position 0, data rows from position 1, and a
 * footer at the last position. The gap tests first store one old row through the content provider,
 * so that a refresh's newest page leaves a hole that PrefsAccessor's max id records.
 */
package com.tellatra.androidclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.data.FavsContract;
import com.tellatra.androidclient.data.NewsContract;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.util.ContentUtil;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: the feed and favourites lists against the server replacement (16 items, pages of 10). */
@RunWith(RobolectricTestRunner.class)
public class FeedListsTest extends TestSupport {
    /**
     * Robolectric's application context, used both to build and query the content provider and to
     * read the preferences the lists write.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set before every test by logIn; the gap tests pass it to ApiAccessor to fetch an item to
     * store.
     */
    private UserAccount user;

    @BeforeClass
    public static void up() throws Exception {
        // Runs once for the whole class on the static server, so every test sees sixteen
        // favourites, 101 being the oldest and 116 the newest.
        for (long id = 101; id <= 116; id++) {
            TestSupport.server.user(TestSupport.EMAIL).favourites.add(id);
        }
    }

    @Before
    public void logIn() {
        // A fresh login per test; the returned account is kept so later ApiAccessor calls act as
        // the same user.
        user = TestSupport.logIn(app);
    }

    private static int rows(ListView list) {
        // Subtracts the header at position 0 and the footer at the end, so ten data rows give
        // getCount() == 12.
        return list.getCount() - 2;
    }

    private static long newsIdAt(ListView list, int position) {
        // The cast relies on the list's adapter returning a Cursor already moved to that row; the
        // newsId column holds the server's id.
        Cursor c = (Cursor) list.getItemAtPosition(position);
        return c.getLong(c.getColumnIndex("newsId"));
    }

    private static void tapFooter(ListView list) {
        // Clicks the last position, the footer, with id -1, which asks the list for its next page.
        list.performItemClick(null, list.getCount() - 1, -1);
    }

    /** Clicks the gap button of the row holding newsId and returns it. */
    private static View tapGap(ListView list, long newsId) {
        // Scans data positions 1 to rows(list) only, so neither the header nor the footer can
        // match.
        for (int i = 1; i <= rows(list); i++) {
            if (newsIdAt(list, i) == newsId) {
                // Builds the row through the adapter rather than taking an on-screen child, so the
                // row is found even when it is not laid out; the visibility check makes a row
                // without a shown button fail here.
                View row = list.getAdapter().getView(i, null, list);
                View gap = row.findViewById(R.id.button_newsitem_select);
                assertEquals(View.VISIBLE, gap.getVisibility());
                gap.performClick();
                return gap;
            }
        }
        // Reaching this point means no data row had that id.
        throw new AssertionError("no row " + newsId);
    }

    /** Stores the first of the items as the app stores news (item 101: an old row below a gap). */
    private void storeFirst(Uri uri, List<?> items) {
        // Only element 0 is stored, converted by ContentUtil into the columns the provider
        // expects.
        app.getContentResolver().insert(uri, ContentUtil.toContentValues((NewsItem) items.get(0)));
    }

    private static String started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so a second call reports the
        // activity started after it.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private NewsFeedActivity feed() {
        // setup() runs create, start and resume; waiting on loading means the refresh started on
        // create has finished before any rows are counted.
        NewsFeedActivity feed = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        TestSupport.await(() -> !feed.loading);
        return feed;
    }

    @Test
    public void feedRefreshesOnCreateAndLoadsMorePages() {
        NewsFeedActivity feed = feed();
        // The first page holds ten rows, with the newest item, 116, at position 1.
        assertEquals(10, rows(feed.listView));
        assertEquals(116, newsIdAt(feed.listView, 1));

        // The footer tap starts loading page two, and the header tap made during that load is
        // refused with the wait hint instead of starting a second load.
        tapFooter(feed.listView);
        feed.listView.performItemClick(null, 0, -1);
        assertEquals(app.getString(R.string.hint_wait_loading), ShadowToast.getTextOfLatestToast());
        TestSupport.await(() -> !feed.loading);
        assertEquals(16, rows(feed.listView));
        // After both pages, 16 rows are shown and the oldest item, 101, sits at the last data
        // position, 16.
        assertEquals(101, newsIdAt(feed.listView, 16));
    }

    @Test
    public void feedGapBelowANewPageFills() {
        // one old item stored, so the refresh's full page leaves a gap below its oldest row (107)
        storeFirst(NewsContract.newsUri, ApiAccessor.getNews(app, user, 0, -1, 102).items);
        // With 101 stored, the refresh adds 116 to 107: 10 + 1 = 11 rows, and the max id keeps 107
        // as the row above the gap.
        NewsFeedActivity feed = feed();
        assertEquals(11, rows(feed.listView));
        assertEquals(107, PrefsAccessor.getMaxId(app, 0));

        // Loads the items between 107 and the stored 101, which are 106 to 102, so the count
        // reaches 16 and the marker returns to -1, meaning no gap.
        tapGap(feed.listView, 107);
        TestSupport.await(() -> !feed.loading);
        assertEquals(16, rows(feed.listView));
        assertEquals(-1, PrefsAccessor.getMaxId(app, 0));
    }

    @Test
    public void feedItemOpensItsDetailAndIsMarkedRead() {
        NewsFeedActivity feed = feed();
        // Row 1 (item 116) opens the Weibo detail screen, while row 2 (item 115) opens the article
        // screen with the item passed in the newsExtra extra, so the row's kind picks the screen.
        feed.listView.performItemClick(null, 1, feed.listView.getItemIdAtPosition(1));
        assertEquals(WeiboNewsDetailActivity.class.getName(), started(feed));
        feed.listView.performItemClick(null, 2, feed.listView.getItemIdAtPosition(2));
        Intent article = shadowOf(feed).getNextStartedActivity();
        assertEquals(NewsFeedDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(115, ((NewsItem) article.getSerializableExtra("newsExtra")).newsId);

        // Lets 800 ms of delayed main-looper work run so that the read flags are written; both
        // opened rows are then flagged, giving a count of 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Cursor c = app.getContentResolver().query(NewsContract.newsUri, null, "read_flag=1", null, null);
        assertEquals(2, c.getCount());
        c.close();
    }

    @Test
    public void offlineListsToastAndShowHelpRows() {
        // A null active network makes the app see no connection before the feed is created.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        NewsFeedActivity feed = feed();
        assertEquals(app.getString(R.string.toast_network_error), ShadowToast.getTextOfLatestToast());
        // Instead of news, the offline feed shows three help rows and sets helpMode; its first row
        // opens the Weibo detail screen.
        assertEquals(3, rows(feed.listView));
        assertTrue(feed.helpMode);
        feed.listView.performItemClick(null, 1, feed.listView.getItemIdAtPosition(1));
        assertEquals(WeiboNewsDetailActivity.class.getName(), started(feed));

        // Offline, the favourites screen waits for its emptyState flag, then shows a different
        // toast string and the same three rows.
        FavoriteActivity favs = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        TestSupport.await(() -> favs.emptyState);
        assertEquals(app.getString(R.string.network_not_avaliable), ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(favs.listView));
    }

    @Test
    public void favouritesRefreshOnCreateLoadMoreAndOpen() {
        // Favourites refresh on create without a header tap: the test waits for ten rows, then the
        // footer brings the rest, up to 16.
        FavoriteActivity favs = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        TestSupport.await(() -> rows(favs.listView) == 10);
        tapFooter(favs.listView);
        TestSupport.await(() -> rows(favs.listView) == 16);
        assertEquals(101, newsIdAt(favs.listView, 16));

        favs.listView.performItemClick(null, 2, favs.listView.getItemIdAtPosition(2));
        assertEquals(NewsFeedDetailActivity.class.getName(), started(favs));
    }

    @Test
    public void favouritesGapBelowANewPageFills() {
        // Stores favourite 101 only, so the screen first shows just that stored row, and the
        // header tap at position 0 then refreshes.
        storeFirst(FavsContract.favsUri, ApiAccessor.favorite(app, user, 2, -1, 102, 0).items);
        FavoriteActivity favs = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals(1, rows(favs.listView));
        favs.listView.performItemClick(null, 0, -1);
        TestSupport.await(() -> rows(favs.listView) == 11);
        // The favourites keep their gap marker under a null key where the feed uses 0; after the
        // refresh it is again 107.
        assertEquals(107, PrefsAccessor.getMaxId(app, null));

        tapGap(favs.listView, 107);
        TestSupport.await(() -> rows(favs.listView) == 16);
        assertEquals(-1, PrefsAccessor.getMaxId(app, null));
    }

    @Test
    public void favouritesGapThatIsEmptyOrReachesTheEnd() {
        // Same start as the previous test: one stored row, then a header refresh to 11 rows with
        // the gap marked at 107.
        storeFirst(FavsContract.favsUri, ApiAccessor.favorite(app, user, 2, -1, 102, 0).items);
        FavoriteActivity favs = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        favs.listView.performItemClick(null, 0, -1);
        TestSupport.await(() -> rows(favs.listView) == 11);
        // 106 stored just below the marked row: the gap's page comes back empty.
        storeFirst(FavsContract.favsUri, ApiAccessor.favorite(app, user, 2, -1, 107, 0).items);
        // The test waits for the gap button to be enabled again after its load, then expects the
        // marker cleared even though no row was added.
        View gap = tapGap(favs.listView, 107);
        TestSupport.await(gap::isEnabled);
        assertEquals(-1, PrefsAccessor.getMaxId(app, null));

        // No row stored below the marked one: the gap reaches down to the oldest favourite.
        app.getContentResolver().delete(FavsContract.favsUri, "newsId<107", null);
        // Restores the marker that the empty page cleared, and changeAdapterCursor re-queries so
        // the list shows only 116 to 107 with the gap on 107.
        PrefsAccessor.setMaxId(app, null, 107);
        favs.changeAdapterCursor();
        tapGap(favs.listView, 107);
        // Now nothing is stored below 107, so the gap load runs to the oldest favourite, 101,
        // giving 16 rows.
        TestSupport.await(() -> rows(favs.listView) == 16);
    }
}
