/*
 * Pull-to-refresh for the news feed. The loading flag is raised before the work and cleared last
 * in onPostExecute. The background step asks the server for items above the highest stored id and
 * inserts them. The UI step ends the list's refresh with the new update time and reports any
 * error.
 */
package com.tellatra.androidclient;

import android.os.AsyncTask;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.ListState;
import com.tellatra.androidclient.util.NetworkUtil;

/**
 * Feed twin of LoadLatestNewsTask: fetches news newer than the highest stored id of the filtered
 * service, saves them and refreshes the list.
 */
class NewsFeedLoadLatestTask extends AsyncTask<Void, Void, Integer> {
    final NewsFeedActivity activity;

    NewsFeedLoadLatestTask(NewsFeedActivity activity) {
        this.activity = activity;
    }

    protected void onPreExecute() {
        this.activity.loading = true;
    }

    protected Integer doInBackground(Void... unused) {
        if (!NetworkUtil.isNetworkAvailable(this.activity)) {
            return -500;
        }
        int serviceId = PrefsAccessor.getNewsfeedFilterType(this.activity);
        // latestId is the lower bound and -1 leaves the upper end open, so the newest items come
        // back.
        long latestId = NewsFeedActivity.queryMaxNewsId(this.activity, serviceId);
        ListState listState = ApiAccessor.getNews(this.activity, PrefsAccessor.getUser(this.activity),
            serviceId, latestId, -1L);
        // More items between latestId and this batch: the batch's oldest row marks the gap.
        if ((listState.status == 1) && (listState.hasMore) && (latestId > 0L)) {
            // Example: stored max 300 and a batch of 390 down to 350 with hasMore marks 350, so a
            // gap button covers 300..350; with latestId not positive no gap is marked.
            PrefsAccessor.setMaxId(this.activity, serviceId,
                NewsFeedActivity.findMinNewsIdInList(listState.items));
        }
        this.activity.mNum += this.activity.insertNewsToDatabase(listState.items);
        // The refresh time is saved even when the fetch failed.
        PrefsAccessor.setLatestUpdateTime(this.activity, System.currentTimeMillis(), false);
        return listState.status;
    }

    protected void onPostExecute(Integer result) {
        if (result.intValue() == 1)
            this.activity.changeAdapterCursor();
        this.activity.listView.refreshDone(PrefsAccessor.getLatestUpdateTimeText(this.activity, false));
        this.activity.showErrorMessage(result);
        this.activity.refreshListState();
        this.activity.loading = false;
    }
}
