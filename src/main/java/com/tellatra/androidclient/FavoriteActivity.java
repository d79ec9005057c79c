/*
 * Lists the user's favorite news from the favorites content provider in a pull-to-refresh list,
 * newest first, optionally narrowed to one service by a filter saved in preferences.
 * changeAdapterCursor is the one place that requeries and swaps the adapter's cursor. It uses
 * newsCount as the row limit and records lastNewsId as the smallest newsId shown, and the listener
 * objects built in initListView receive this activity. When the list has no rows, updateEmptyState
 * puts help content in the adapter instead. saveNewsItems and the min and max newsId helpers are
 * static, so code holding only an activity or a context can store and query favorites.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.tellatra.androidclient.data.FavsContract;
import com.tellatra.androidclient.data.HelpContract;
import com.tellatra.androidclient.data.NewsCursorAdapter;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.util.ContentUtil;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.ToastUtil;
import com.markupartist.android.widget.PullToRefreshListView;

import java.util.Iterator;
import java.util.List;

public class FavoriteActivity extends Activity {

    private NewsCursorAdapter adapter;
    PullToRefreshListView listView;
    /**
     * Row limit for the next query and, after each query, the number of rows it returned. It is
     * reset to 10 whenever no adapter exists yet.
     */
    int newsCount = 0;
    /**
     * Smallest newsId in the current cursor, or -1 when the cursor is empty.
     */
    private long lastNewsId = -1L;
    /**
     * True while the adapter shows help content instead of favorites.
     */
    boolean emptyState = false;
    private boolean dataLoaded = false;
    /**
     * Built once per activity, registered in onStart and unregistered in onStop.
     */
    private BroadcastReceiver actionReceiver = new FavoriteFilterReceiver(this);

    /**
     * Converts every item to ContentValues and writes them all in one bulkInsert, returning the
     * count the provider reports as inserted. A null list writes nothing and returns 0, and each
     * element must be a NewsItem or the cast throws.
     */
    static int saveNewsItems(FavoriteActivity activity, List news) {
        int number = 0;
        if (news != null) {
            int length = news.size();
            ContentValues[] contents = new ContentValues[length];
            Iterator iterator = news.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                contents[i] = ContentUtil.toContentValues((NewsItem) iterator.next());
                i++;
            }
            number = activity.getContentResolver().bulkInsert(FavsContract.favsUri, contents);
            Logger.debug("FavoriteActivity", "insertNewsToDatabase: insert " + length + " into database , " + number + " success.");
        }
        return number;
    }

	/**
	 * @return the largest newsId among the favorites, or -1 if there is none
	 */
    public static long getMaxNewsId(Context context) {
        long id = -1L;
        String[] projection = {"newsId"};
        // The limit clause rides in the sort-order string, so only the first row of the descending
        // sort is requested.
        Cursor cursor = context.getContentResolver().query(FavsContract.favsUri, projection, null, null, "newsId DESC limit 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                id = cursor.getLong(0);
            }
            cursor.close();
        }
        Logger.debug("FavoriteActivity", "getMaxNewsIDinDB : maxid = " + id);
        return id;
    }

    /**
     * listView must be assigned before changeAdapterCursor runs, because that method reads and
     * sets the list's adapter.
     */
    private void initListView() {
        this.listView = (PullToRefreshListView) findViewById(R.id.list);
        listView.setLastUpdated(PrefsAccessor.getLatestUpdateTimeText(this, true));
        listView.setOnRefreshListener(new FavoriteRefreshListener(this));
        listView.setOnLoadListener(new FavoriteInitialLoadListener(this));
        changeAdapterCursor();
        listView.setOnItemClickListener(new FavoriteItemClickListener(this));
    }

    /**
     * A code not listed here shows no toast at all; -500 is the network-unavailable case, and -2
     * shares a message with 500.
     */
    void showErrorToast(int status) {
        switch (status) {
            case -500:
                ToastUtil.makeToast(this, R.string.network_not_avaliable, Toast.LENGTH_SHORT).show();
                break;
            case -3:
                ToastUtil.makeToast(this, R.string.err_download_news, Toast.LENGTH_SHORT).show();
                break;
            case -2:
            case 500:
                ToastUtil.makeToast(this, R.string.err_download_news_status, Toast.LENGTH_SHORT).show();
                break;
            case -1:
                ToastUtil.makeToast(this, R.string.err_connect_error, Toast.LENGTH_SHORT).show();
                break;
            default:
        }
    }

    /**
     * Writes read_flag 1 to the favorites row with this _id only when the flag passed in is 0. Any
     * other value skips the write, so repeat taps cause no extra updates.
     */
    final void markNewsRead(long rowId, int isOldItemRead) {
        if (isOldItemRead == 0) {
            Logger.debug("FavoriteActivity", "markRead: _id=" + rowId + ",readFlag = " + isOldItemRead);
            ContentValues values = new ContentValues();
            values.put("read_flag", Integer.valueOf(1));
            Uri uri = ContentUris.withAppendedId(FavsContract.favsUri, rowId);
            int rowCount = getContentResolver().update(uri, values, null, null);
            Logger.debug("FavoriteActivity", "mardRead: " + rowCount + " rows updated!");
        }
    }

	/**
	 * @return the smallest newsId among the favorites, or -1 if there is none
	 */
    public static long getMinNewsId(Context ctx) {
        long id = -1L;
        String sortOrder = "newsId";
        String[] project = {sortOrder};
        // Ascending order with limit 1 returns the smallest newsId first; a null cursor or no rows
        // leaves -1.
        Cursor cursor = ctx.getContentResolver().query(FavsContract.favsUri, project, null, null, sortOrder + " ASC limit 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                id = cursor.getLong(0);
            }
            cursor.close();
        }
        Logger.debug("FavoriteActivity", "getMinNewsIDinDB : minid = " + id);
        return id;
    }

    final void updateEmptyState() {
		// count without the list's two extra rows
        int listCount = listView.getCount() - 2;
        Logger.debug("FavoriteActivity", "list count = " + listCount + ", mNum = " + this.newsCount);
        // Cleared on every call, and set again only when the help content is put in place.
        this.emptyState = false;
        if (listCount == 0) {
            Cursor cursor = getContentResolver().query(HelpContract.helpUri, null, null, null, null);
            if (this.adapter == null) {
                this.adapter = new NewsCursorAdapter(this, cursor, null);
            } else {
                this.adapter.changeCursor(cursor);
            }
            listView.setSelection(1);
            this.emptyState = true;
        }
    }

    /**
     * Requeries favorites, latest time first with newsId breaking ties, limited to newsCount rows,
     * and returns the row count. For example, on the first call newsCount becomes 10; if 7
     * favorites match, newsCount becomes 7 and lastNewsId the smallest of their newsIds. A filter
     * type of 0 means no where clause; any other value limits rows to that serviceID.
     */
    final int changeAdapterCursor() {
        int serviceID = PrefsAccessor.getFavNewsFilterType(this);
        Logger.debug("FavoriteActivity", "changeAdapterCursor : get service id = " + serviceID);
        if (this.adapter == null) {
            this.newsCount = 10;
        }
        String where = serviceID == 0 ? null : "serviceID=" + serviceID;
        // managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
        Cursor c = managedQuery(FavsContract.favsUri, null, where, null, "time DESC , newsId DESC limit " + this.newsCount);
        this.newsCount = c == null ? 0 : c.getCount();
        this.lastNewsId = -1L;
        // Only a non-empty cursor is scanned; an empty or null one leaves lastNewsId at -1.
        if (this.newsCount > 0) {
            this.lastNewsId = NewsFeedActivity.findMinNewsIdInCursor(c);
        }
        // An existing adapter only swaps cursors and keeps its load-older listener, which is
        // attached once, when the adapter is first built.
        if (this.adapter != null) {
            this.adapter.updateCursor(c, null);
        } else {
            this.adapter = new NewsCursorAdapter(this, c, null);
            this.adapter.setActionListener(new FavoriteLoadOlderListener(this));
        }
        // setAdapter runs only the first time; later calls change only the cursor.
        if (this.listView.getAdapter() == null) {
            this.listView.setAdapter(this.adapter);
        }
        return this.newsCount;
    }

    @Override
    public void onBackPressed() {
        Logger.debug("FavoriteActivity", "back pressed\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
        // Back is handed to the parent activity, so this activity must run inside one; getParent()
        // returns null otherwise.
        getParent().onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        initListView();
        // A max newsId of -1 means no favorites are stored. The list then shows its refreshing
        // header and is told to refresh at once, without a pull.
        if (-1L == getMaxNewsId(this)) {
            listView.showRefreshing();
            listView.notifyRefresh();
        }
    }

    protected void onPause() {
        super.onPause();
        com.analytics.agent.Analytics.onPause(this);
    }

    protected void onResume() {
        // adapter is never null here, because onCreate ran initListView, whose changeAdapterCursor
        // call always builds one.
        Logger.info("FavoriteActivity", "news count = " + this.adapter.getCount());
        super.onResume();
        com.analytics.agent.Analytics.onResume(this);
    }

    protected void onStart() {
        super.onStart();
        // The back-to-top and filter-changed broadcasts are received only while the activity is
        // started.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tellatra.androidclilent.action.BACK_TO_TOP");
        filter.addAction("com.tellatra.androidclilent.action.FILTER_CHANGED");
        registerReceiver(this.actionReceiver, filter);
    }

    protected void onStop() {
        super.onStop();
        // Must mirror the registration in onStart, because unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(this.actionReceiver);
    }
}
