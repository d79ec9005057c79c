/*
 * Fetches favourites newer than the newest stored one on a background thread and saves them. Then,
 * on the UI thread, it rebinds the list, ends the refresh with the update time and shows any error
 * toast. It returns -500 without calling the server when no network is available; otherwise it
 * returns the status from ApiAccessor.favorite. newsCount grows by the number of items saved, so
 * the new rows fit in the list.
 */
package com.tellatra.androidclient;

import android.os.AsyncTask;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.ListState;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.NetworkUtil;

class LoadLatestNewsTask extends AsyncTask<Void, Long, Integer> {
    final FavoriteActivity activity;

    LoadLatestNewsTask(FavoriteActivity activity) {
        this.activity = activity;
    }

    protected Integer doInBackground(Void[] unused) {
        if (!NetworkUtil.isNetworkAvailable(this.activity)) {
            return -500;
        }
        UserAccount user = PrefsAccessor.getUser(this.activity);
        long latestId = FavoriteActivity.getMaxNewsId(this.activity);
        // latestId fills the start slot and -1 leaves the end open. This mirrors LoadMoreNewsTask,
        // which leaves the start open and passes the oldest id as the end.
        ListState listState = ApiAccessor.favorite(this.activity, user,
            2, latestId, -1L, 0L);
        Logger.info(
            "FavoriteActivity",
            new StringBuilder("LoadLatestNewsTask#doInBackground: load ")
                    .append(listState.items == null ? "0(null)" : Integer.valueOf(listState.items.size()))
                    .append(" news").toString());
        Logger.info("FavoriteActivity", "loadLatest:have_next = " + listState.hasMore);
        // On result 1 with more items pending and an id already stored, newer items remain between
        // latestId and this batch. The batch's oldest id is saved with setMaxId.
        if ((listState.status == 1) && (listState.hasMore) && (latestId > 0L)) {
            long latestNewsId = NewsFeedActivity.findMinNewsIdInList(listState.items);
            PrefsAccessor.setMaxId(this.activity, null, latestNewsId);
            Logger.warn("FavoriteActivity", "have a layer between 'newsId'="
                + latestId + " and 'newId'=" + latestNewsId);
        }
        int retVal = FavoriteActivity.saveNewsItems(this.activity, listState.items);
        this.activity.newsCount += retVal;
        // The update time is stored whenever the server was called, whatever the status.
        // onPostExecute reads it back for the refresh label.
        PrefsAccessor.setLatestUpdateTime(this.activity, System.currentTimeMillis(), true);
        return listState.status;
    }

    protected void onPostExecute(Integer result) {
        if (result.intValue() == 1)
            this.activity.changeAdapterCursor();
        this.activity.listView.refreshDone(PrefsAccessor
            .getLatestUpdateTimeText(this.activity, true));
        this.activity.showErrorToast(result);
        this.activity.updateEmptyState();
    }
}
