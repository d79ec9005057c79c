/*
 * Runs the gap load as an AsyncTask. The UI step disables the row's button and raises the
 * activity's loading flag. The background step finds the nearest stored row below the clicked id,
 * fetches the range between them and stores it. The final UI step reloads the list and restores
 * the button. The max-id preference is rewritten after every fetch, so it names the remaining gap
 * or -1.
 */
package com.tellatra.androidclient;

import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.Toast;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.data.ItemActionListener;
import com.tellatra.androidclient.data.NewsContract;
import com.tellatra.androidclient.model.ListState;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.util.NetworkUtil;
import com.tellatra.androidclient.util.ToastUtil;

/**
 * Feed twin of FavoriteLoadOlderListener and LoadOlderNewsTask: the gap button on the marked row
 * loads the news between that row and the next stored row below it.
 */
class LayerLoadCallback implements ItemActionListener {
    final NewsFeedActivity activity;

    LayerLoadCallback(NewsFeedActivity activity) {
        this.activity = activity;
    }

    public void onItemAction(final Button button, long newsId) {
        new AsyncTask<Long, Void, Integer>() {
            protected void onPreExecute() {
                activity.loading = true;
                button.setEnabled(false);
                button.setText(R.string.news_loading_older);
            }

            protected Integer doInBackground(Long... params) {
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    // -500 stands for no network; onPostExecute turns it into a toast and skips
                    // the reload.
                    return -500;
                }
                int serviceId = PrefsAccessor.getNewsfeedFilterType(activity);
                // Stays -1 when no older stored row matches, so the fetch has no lower bound.
                long start = -1L;
                long end = params[0];
                // Newest-first ordering of rows below end makes the first row the nearest older
                // one. Example: a click on row 500 with rows 420 and 380 stored below gives start
                // 420.
                Cursor cursor = activity.getContentResolver().query(NewsContract.newsUri,
                    new String[] { "newsId" },
                    serviceId == 0 ? "newsId < ?" : "newsId < ? and serviceID=?",
                    serviceId == 0 ? new String[] { "" + end } : new String[] { "" + end, "" + serviceId },
                    "time DESC , newsId DESC");
                if (cursor != null) {
                    if (cursor.moveToFirst())
                        start = cursor.getLong(0);
                    cursor.close();
                }
                ListState listState = ApiAccessor.getNews(activity, PrefsAccessor.getUser(activity),
                    serviceId, start, end);
                long lastId = -1L;
                // Worked: a fetch for 420..500 returning 480 down to 450 with hasMore keeps 450 as
                // the mark; without hasMore, or with lastId not above start, the mark is cleared
                // to -1.
                if (listState.items != null && !listState.items.isEmpty()) {
                    lastId = ((NewsItem) listState.items.get(listState.items.size() - 1)).newsId;
                }
                // More items left above start: the batch's last row marks the rest of the gap.
                PrefsAccessor.setMaxId(activity, serviceId,
                    listState.hasMore && lastId > start ? lastId : -1L);
                // Adding the inserted count to mNum widens the list's row limit, so the new rows
                // show.
                activity.mNum += activity.insertNewsToDatabase(listState.items);
                return listState.status;
            }

            protected void onPostExecute(Integer result) {
                if (result.intValue() == 1)
                    activity.changeAdapterCursor();
                if (result.intValue() == -500)
                    ToastUtil.makeToast(activity, R.string.no_network, Toast.LENGTH_SHORT).show();
                button.setText(R.string.news_load_older);
                button.setEnabled(true);
                activity.refreshListState();
                activity.loading = false;
            }
        }.execute(newsId);
    }
}
