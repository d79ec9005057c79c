/*
 * Opens the detail screen for a tapped news item. The row is reloaded by its id from the help or
 * the news provider, depending on helpMode. It is sent as the newsExtra extra, with a pending
 * transition animation. Outside help mode the row is marked read 800 ms later through the handler,
 * and the item passed on already carries readFlag 1.
 */
package com.tellatra.androidclient;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.tellatra.androidclient.data.HelpContract;
import com.tellatra.androidclient.data.NewsContract;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.model.PendingState;
import com.tellatra.androidclient.util.Logger;

class NewsFeedItemClickListener implements
		AdapterView.OnItemClickListener {
	final NewsFeedActivity activity;

	NewsFeedItemClickListener(NewsFeedActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NewsItem news = null;
		Logger.debug("NewsFeedActivity", "select news is help news ? "
				+ this.activity.helpMode);
		Uri uri = this.activity.helpMode ? HelpContract.helpUri
				: NewsContract.newsUri;
		Cursor cursor = activity.getContentResolver().query(
				ContentUris.withAppendedId(uri, id), null, null, null, null);
		Logger.info("NewsFeedActivity", "OnItemClick : id = " + id
				+ ",cursor == null ? " + (cursor == null));
		if (cursor != null) {
			if (cursor.moveToFirst())
				news = new NewsItem(cursor);
			cursor.close();
		}
		if (news == null) {
		  Logger.warn("NewsFeedActivity", "onItemClick: news = " + news);
		  return;
		}
		long rowId = news.rowId;
		if (!this.activity.helpMode) {
			// The old flag is captured before it is overwritten, so markNewsRead receives the
			// value the row had before the tap.
			int readFlag = news.readFlag;
			this.activity.handler.postDelayed(new NewsFeedMarkReadRunnable(this, rowId, readFlag), 800);
			news.readFlag = 1;
		}
		Logger.debug("NewsFeedActivity", "seleted news serviceID = " + news.serviceId);
		// Help items never count as feed news, so they always open WeiboNewsDetailActivity.
		boolean isFeedNews = (!this.activity.helpMode) && (news.isTechOrNews());
		Intent intent = new Intent(this.activity,
				isFeedNews ? NewsFeedDetailActivity.class
						: WeiboNewsDetailActivity.class);
		intent.putExtra("newsExtra", news);
		PendingState.setPending(R.anim.open_double_enter,
				R.anim.open_double_exit);
		this.activity.startActivity(intent);
	}
}
