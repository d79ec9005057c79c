/*
 * Loads the next page of favourites from the local store first, and from the server only when the
 * store has no further rows. newsCount is raised by ten for a local page, or by the number of
 * items saved from the server. On the UI thread, status 1 rebinds the cursor; then any error is
 * shown, the load-more state ends and the empty state is refreshed. The lifecycle overrides only
 * forward to helper methods or to AsyncTask.
 */
package com.tellatra.androidclient;

import android.database.Cursor;
import android.os.AsyncTask;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.data.FavsContract;
import com.tellatra.androidclient.model.ListState;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.NetworkUtil;

class LoadMoreNewsTask extends AsyncTask<Void, Void, Integer> {
    final FavoriteActivity activity;

    LoadMoreNewsTask(FavoriteActivity activity) {
        this.activity = activity;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void updateProgress(Void[] values) {
        super.onProgressUpdate(values);
    }

    protected Integer loadMoreNews(Void[] params) {
        int newCount = this.activity.newsCount + 10;
        Cursor cursor = this.activity.getContentResolver().query(FavsContract.favsUri,
            new String[] { "newsId" }, null, null, "time DESC , newsId DESC limit " + newCount);
        if (cursor != null) {
            // Example: newsCount 20 queries up to 30 rows. If 25 are found, that exceeds 20, so
            // the local page is used and newsCount becomes 30 even though only 25 exist.
            if (cursor.getCount() > this.activity.newsCount) {
                cursor.close();
                this.activity.newsCount += 10;
                Logger.info("FavoriteActivity",
                    "LoadMoreNewsTask: load more from local db...");
                return Integer.valueOf(1);
            }
            cursor.close();
        }
        if (!NetworkUtil.isNetworkAvailable(this.activity)) {
            return -500;
        }
        Logger.info("FavoriteActivity",
            "LoadMoreNewsTask: load more from server...");
        UserAccount user = PrefsAccessor.getUser(this.activity);
        // The oldest stored id fills the end slot and -1 leaves the start open, so the request
        // covers items older than it.
        long from = FavoriteActivity.getMinNewsId(this.activity);
        ListState listState = ApiAccessor.favorite(this.activity, user, 2, -1L, from, 0L);
        int retVal = FavoriteActivity.saveNewsItems(this.activity, listState.items);
        Logger.info("FavoriteActivity", "LoadMoreNewsTask#"
            + "doInBackground:load " + retVal + " news.");
        this.activity.newsCount += retVal;
        return Integer.valueOf(listState.status);
    }

    protected void handleResult(Integer result) {
        super.onPostExecute(result);
        if (result.intValue() == 1) {
            this.activity.changeAdapterCursor();
        }
        this.activity.showErrorToast(result);
        this.activity.listView.loadMoreDone();
        this.activity.updateEmptyState();
    }

    protected void onCancelled() {
        super.onCancelled();
    }

    protected Integer doInBackground(Void[] params) {
        return loadMoreNews(params);
    }

    protected void onPostExecute(Integer result) {
        handleResult(result);
    }

    protected void onProgressUpdate(Void[] values) {
        updateProgress(values);
    }
}
