/*
 * Handles the list's load-more request for favourites. It queries up to ten more local rows than
 * newsCount. When the store has no rows, or cannot supply new ones, it starts LoadMoreNewsTask.
 * Otherwise it sets newsCount to the rows found, rebinds the cursor and ends the loading state
 * itself.
 */
package com.tellatra.androidclient;

import android.database.Cursor;

import com.tellatra.androidclient.data.FavsContract;
import com.tellatra.androidclient.util.Logger;

import com.markupartist.android.widget.OnLoadListener;

class FavoriteInitialLoadListener implements OnLoadListener {
    final FavoriteActivity activity;

    FavoriteInitialLoadListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    public void onLoadMore() {
        int newCount = this.activity.newsCount + 10;
        Cursor cursor = this.activity.getContentResolver().query(FavsContract.favsUri,
            null, null, null, "time DESC , newsId DESC limit " + newCount);
         Logger.debug("FavoriteActivity", "dababase have records = " + (cursor == null ? 0 : cursor.getCount()));
        // Example: newsCount is 10 and the query returns 10 rows, not in empty state, and the list
        // is not exactly two rows. Nothing new is available locally, so the task runs.
        if ((cursor == null || cursor.getCount() <= 0)
            || ((!this.activity.emptyState) && (this.activity.listView.getCount() != 2) && (cursor.getCount() <= this.activity.newsCount))) {
            new LoadMoreNewsTask(this.activity).execute(new Void[0]);
        } else {
            Logger.debug("FavoriteActivity", "so load from local....");
            this.activity.newsCount = cursor.getCount();
            this.activity.changeAdapterCursor();
            this.activity.listView.loadMoreDone();
        }
        if (cursor != null)
            cursor.close();
    }
}
