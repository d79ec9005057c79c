/*
 * Handles the list's load-more footer. The background step first counts stored rows for the
 * filtered service; when more exist past the current mNum, it only widens mNum. Otherwise it
 * fetches older items from the server and stores them. The loading flag spans onPreExecute to the
 * end of onPostExecute.
 */
package com.tellatra.androidclient;

import android.database.Cursor;
import android.os.AsyncTask;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.data.NewsContract;
import com.tellatra.androidclient.model.ListState;
import com.tellatra.androidclient.util.NetworkUtil;

/**
 * Feed twin of LoadMoreNewsTask: ten more rows from local storage when it holds them, otherwise
 * from the server below the smallest stored id of the filtered service.
 */
class NewsFeedLoadMoreTask extends AsyncTask<Void, Void, Integer> {
    final NewsFeedActivity activity;

    NewsFeedLoadMoreTask(NewsFeedActivity activity) {
        this.activity = activity;
    }

    protected void onPreExecute() {
        this.activity.loading = true;
    }

    protected Integer doInBackground(Void... unused) {
        int serviceId = PrefsAccessor.getNewsfeedFilterType(this.activity);
        // serviceId 0 drops the filter, and the limit asks for one page past mNum. Example: mNum
        // 20 gives limit 30; 25 rows found means local rows remain, so mNum becomes 30 and no
        // network is used.
        Cursor cursor = this.activity.getContentResolver().query(NewsContract.newsUri,
            new String[] { "newsId" }, serviceId == 0 ? null : "serviceID=?",
            serviceId == 0 ? null : new String[] { "" + serviceId },
            "time DESC , newsId DESC limit " + (this.activity.mNum + 10));
        if (cursor != null) {
            boolean more = cursor.getCount() > this.activity.mNum;
            cursor.close();
            if (more) {
                this.activity.mNum += 10;
                return 1;
            }
        }
        // Reached when the cursor is null or holds no row past mNum.
        if (!NetworkUtil.isNetworkAvailable(this.activity)) {
            return -500;
        }
        // The smallest stored id is the upper bound, so only older items are fetched.
        ListState listState = ApiAccessor.getNews(this.activity, PrefsAccessor.getUser(this.activity),
            serviceId, -1L, NewsFeedActivity.queryMinNewsId(this.activity, serviceId));
        this.activity.mNum += this.activity.insertNewsToDatabase(listState.items);
        return listState.status;
    }

    protected void onPostExecute(Integer result) {
        if (result.intValue() == 1)
            this.activity.changeAdapterCursor();
        this.activity.showErrorMessage(result);
        this.activity.listView.loadMoreDone();
        this.activity.refreshListState();
        this.activity.loading = false;
    }
}
