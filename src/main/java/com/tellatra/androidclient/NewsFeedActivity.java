/*
 * Shows the stored news in a pull-to-refresh list backed by a ContentProvider cursor, filtered by
 * the service id kept in PrefsAccessor, where 0 means all services. changeAdapterCursor re-queries
 * the newest rows, records how many are shown and their smallest newsId, and hands the cursor to
 * the adapter; refreshListState swaps in help rows when nothing is shown. Refresh, load-more, item
 * click and broadcast handling are delegated to listener objects built with this activity. A
 * receiver for filter changes, news notifications and back-to-top is registered in onStart and
 * removed in onStop.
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
import android.os.Handler;
import android.widget.Toast;

import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.data.HelpContract;
import com.tellatra.androidclient.data.NewsContract;
import com.tellatra.androidclient.data.NewsCursorAdapter;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.util.ContentUtil;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.ToastUtil;
import com.markupartist.android.widget.PullToRefreshListView;

import java.util.Iterator;
import java.util.List;

public class NewsFeedActivity extends Activity {

	/**
	 * Number of rows shown; set to 10 before the first query and afterwards to the row count of
	 * the last query.
	 */
	int mNum = 0;
	/**
	 * Smallest newsId among the shown rows, or -1 when none are shown.
	 */
	long mMinNewID = -1;

	Handler handler = new Handler();

	private NewsCursorAdapter mAdapter;
	PullToRefreshListView listView;

	boolean helpMode = false;
	boolean loading = false;
	private BroadcastReceiver updateReceiver = new NewsFeedReceiver(
			NewsFeedActivity.this);

	/**
	 * Returns the largest newsId stored for the service, or for all services when serviceId is 0,
	 * and -1 when no row matches. The limit is carried in the sort-order string so only one row is
	 * asked for.
	 */
	public static long queryMaxNewsId(Context ctx, int serviceId) {

		String[] projection = { "newsId" };
		String selection = null;
		if (serviceId != 0)
			selection = "serviceID=" + serviceId;

		Cursor cursor = ctx.getContentResolver().query(NewsContract.newsUri,
				projection, selection, null, "newsId DESC limit 1");
		long maxid = -1;
		if (cursor != null) {
			if (cursor.moveToFirst())
				maxid = cursor.getLong(0);
			cursor.close();
		}
		Logger.debug("NewsFeedActivity", "getMaxNewsIDinDB : maxid = " + maxid);
		return maxid;
	}

	/**
	 * Returns -1 when the cursor has no newsId column or no rows. The scan leaves the cursor past
	 * its last row.
	 */
	public static long findMinNewsIdInCursor(Cursor cursor) {
		long minNewsId = Long.MAX_VALUE;
		int index = 0;
		try {
			index = cursor.getColumnIndexOrThrow("newsId");
		} catch (IllegalArgumentException e) {
			Logger.debug("NewsFeedActivity",
					"getMinNewsId# error : no 'newsId' column ....");
			return -1;
		}
		if (cursor != null && cursor.moveToFirst()) {
			do {
				int nid = cursor.getInt(index);
				if (nid < minNewsId) {
					minNewsId = nid;
				}
			} while (cursor.moveToNext());
		} else {
			minNewsId = -1;
		}
		return minNewsId;
	}

	/**
	 * Unlike the cursor version, an empty list yields Long.MAX_VALUE rather than -1.
	 */
	public static long findMinNewsIdInList(List<NewsItem> news) {
		long minNewsId = Long.MAX_VALUE;
		for (NewsItem ni : news) {

			if (ni.newsId < minNewsId)
				minNewsId = ni.newsId;
		}
		return minNewsId;
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.id_news_feed_list_view);

		listView.setLastUpdated(PrefsAccessor.getLatestUpdateTimeText(this,
				false));
		listView.setOnRefreshListener(new NewsFeedRefreshListener(this));

		listView.setOnLoadListener(new NewsFeedLoadMoreListener(this));

		changeAdapterCursor();

		listView.setOnItemClickListener(new NewsFeedItemClickListener(this));

	}

	final void refreshListState() {
		// A result of 0 after subtracting 2 from the list's count puts the list into help mode.
		int listCount = listView.getCount() - 2;
		Logger.debug("NewsFeedActivity", "list count = " + listCount + ", mNum = "
				+ mNum);

		helpMode = false;
		if (listCount == 0) {
			Cursor cursor = getContentResolver().query(HelpContract.helpUri,
					null, null, null, null);
			if (mAdapter == null) {
				mAdapter = new NewsCursorAdapter(this, cursor, null);
			} else {
				mAdapter.changeCursor(cursor);
			}
			// Help rows replace the news cursor, and helpMode stays true until the next call
			// clears it.
			listView.setSelection(1);
			helpMode = true;

		}

	}

	/**
	 * Maps a result code to a toast; codes not listed show nothing.
	 */
	void showErrorMessage(int errorCode) {
		switch (errorCode) {
		case -500:
			ToastUtil.makeToast(this, R.string.toast_network_error,
					Toast.LENGTH_SHORT).show();
			break;
		case -1:
			ToastUtil.makeToast(this, R.string.error_message_service_invalid,
					Toast.LENGTH_SHORT).show();
			break;
		case -2:
			ToastUtil.makeToast(this, R.string.error_message_operation_failed,
					Toast.LENGTH_SHORT).show();
			break;
		case -3:
			ToastUtil.makeToast(this,
					R.string.error_message_date_invalid,
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	/**
	 * Re-queries with the current filter and returns the number of rows now shown. Only the first
	 * call asks for 10 rows; later calls reuse the last count, so loaded rows stay on screen: with
	 * 25 rows shown, a filter change asks for "limit 25".
	 */
	final int changeAdapterCursor() {

		int serviceID = PrefsAccessor.getNewsfeedFilterType(this);

		Logger.debug("NewsFeedActivity", "changeAdapterCursor : get service id = "
				+ serviceID);

		if (mAdapter == null)
			mNum = 10;

		String selection = null;
		if (serviceID != 0)
			selection = "serviceID=" + serviceID;

		Cursor cursor = getContentResolver().query(
				NewsContract.newsUri,
				null,
				selection,
				null,
				"time DESC , newsId DESC limit "
						+ mNum);

		// A null cursor counts as no rows, leaving mMinNewID at -1.
		mNum = (cursor == null ? 0 : cursor.getCount());
		mMinNewID = -1;
		if (mNum > 0)
			mMinNewID = findMinNewsIdInCursor(cursor);

		Logger.debug("NewsFeedActivity", "changeAdapterCursor: mMinNewID = "
				+ mMinNewID);

		if (mAdapter != null) {
			Logger.debug("NewsFeedActivity",
					"changeAdapterCursor: adatper is not null ,so just change it`s cursor.");
			// Later calls keep the same adapter and listener and just pass the new cursor and
			// filter.
			mAdapter.updateCursor(cursor, serviceID);
		} else {
			mAdapter = new NewsCursorAdapter(this, cursor, serviceID);
			mAdapter.setActionListener(new LayerLoadCallback(this));
		}
		if (listView.getAdapter() == null)
			listView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		return mNum;
	}

	@Override
	public void onBackPressed() {
		// Hands back to the tab host activity, which shows the exit dialog.
		getParent().onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_news_feed);

		initViews();

		listView.setSelection(0);
		// Starts a refresh as soon as the tab opens.
		listView.showRefreshing();
		listView.notifyRefresh();

		// These actions match the broadcasts MainActivity sends; the filter is used in onStart.
		filter = new IntentFilter();
		filter.addAction("com.tellatra.androidclilent.action.FILTER_CHANGED");
		filter.addAction("www.tellatra.com.action.HAVE_NEWS_NATIFICATION");
		filter.addAction("com.tellatra.androidclilent.action.BACK_TO_TOP");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.Analytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.Analytics.onResume(this);
	}

	private IntentFilter filter = new IntentFilter();

	@Override
	protected void onStart() {
		super.onStart();
		// Registration is paired with onStop, so broadcasts reach this activity only while it is
		// started; unregistering an unregistered receiver would throw.
		registerReceiver(updateReceiver, filter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(updateReceiver);
	}

	/**
	 * Returns the smallest stored newsId for the service, or for all services when serviceId is 0,
	 * and -1 when none match.
	 */
	public static long queryMinNewsId(Context ctx, int serviceId) {
		String[] projection = { "newsId" };
		String selection = null;
		if (serviceId != 0)
			selection = "serviceID=" + serviceId;

		Cursor cursor = ctx.getContentResolver().query(NewsContract.newsUri,
				projection, selection, null, "newsId ASC limit 1");
		long id = -1;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				id = cursor.getLong(0);
			}
			cursor.close();
		}
		Logger.debug("NewsFeedActivity", "getMinNewsIDinDB : minid = " + id);
		return id;
	}

	void markNewsRead(long _id, int readFlag) {

		Logger.debug("NewsFeedActivity", "markRead: _id=" + _id + ",readFlag = "
				+ readFlag);
		// Writes only when the row is still unread; a row already marked read costs no update.
		if (readFlag == 0) {
			ContentValues cv = new ContentValues();
			cv.put("read_flag", 1);
			Uri uri = ContentUris.withAppendedId(NewsContract.newsUri, _id);
			int flag = getContentResolver().update(uri, cv, null, null);
			Logger.debug("NewsFeedActivity", "mardRead: " + flag + " rows updated!");
		}
	}

	/**
	 * Converts every item with ContentUtil.toContentValues into one array and inserts them in a
	 * single bulkInsert call. Returns the count the provider reports, or 0 for a null list.
	 */
	final int insertNewsToDatabase(List<NewsItem> news) {
		int number = 0;

		if (news != null) {

			int length = news.size();
			ContentValues[] contents = new ContentValues[length];

			Iterator<NewsItem> iterator = news.iterator();
			int i = 0;

			while (iterator.hasNext()) {
				contents[i] = ContentUtil.toContentValues(iterator.next());
				i++;
			}

			i = getContentResolver().bulkInsert(NewsContract.newsUri, contents);
			number = i;

			Logger.debug("NewsFeedActivity", "insertNewsToDatabase: insert "
					+ length + " into database , " + number + " success.");
		}
		return number;
	}
}
