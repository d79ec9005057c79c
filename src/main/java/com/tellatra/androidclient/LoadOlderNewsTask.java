/*
 * Fills a gap in the favourites list below a given item. The pressed button is disabled and
 * relabelled while the task runs. The server is asked for items between the given id and the next
 * lower stored id, the results are saved, and the button is restored. The max id preference
 * records whether more remains in the gap. The list is rebound on status 1, and a no-network toast
 * is shown for -500.
 */
package com.tellatra.androidclient;

import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.Toast;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.data.FavsContract;
import com.tellatra.androidclient.model.ListState;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.util.NetworkUtil;
import com.tellatra.androidclient.util.ToastUtil;

class LoadOlderNewsTask extends AsyncTask<Long, Void, Integer> {
    final FavoriteActivity activity;
    private Button button;

    public LoadOlderNewsTask(FavoriteActivity activity, Button btn) {
        this.activity = activity;
        this.button = btn;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.button.setEnabled(false);
        this.button.setText(R.string.news_loading_older);
    }

    protected Integer loadOlderNews(Long[] params) {
        long latest = params[0].longValue();
        if (!NetworkUtil.isNetworkAvailable(this.activity)) {
            return -500;
        }
        long retNewsId = -1L;
        Cursor cursor = this.activity.getContentResolver().query(FavsContract.favsUri,
            new String[] { "newsId" }, "newsId < ?", new String[] { "" + params[0] }, "time DESC , newsId DESC");
        if ((cursor != null) && (cursor.moveToFirst())) {
            retNewsId = cursor.getLong(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        Long start = retNewsId;
        Long end = Long.valueOf(latest);
        // Example: given id 500 and row 480 stored gives start 480, end 500. With nothing stored
        // below, it gives start -1, end 500: everything older than 500.
        ListState listState = ApiAccessor.favorite(this.activity, PrefsAccessor.getUser(this.activity), 2, start.longValue(), end.longValue(), 0L);
        long lastId = -1L;
        if (listState.items != null && !listState.items.isEmpty()) {
            // lastId is the newsId of the last item in the returned list, or -1 when none came
            // back.
            lastId = ((NewsItem) listState.items.get(listState.items.size() - 1)).newsId;
        }
        // If the server reports more and stopped above start, lastId is stored as the max id;
        // otherwise -1 is stored. Example: start 480, lastId 490 and hasMore true store 490.
        if ((listState.hasMore) && (lastId > start.longValue())) {
            PrefsAccessor.setMaxId(this.activity, null, lastId);
        } else {
            PrefsAccessor.setMaxId(this.activity, null, -1L);
        }
        int retVal = FavoriteActivity.saveNewsItems(this.activity, listState.items);
        this.activity.newsCount += retVal;
        return Integer.valueOf(listState.status);
    }

    protected void handleResult(Integer result) {
        super.onPostExecute(result);
        if (result.intValue() == 1) {
            this.activity.changeAdapterCursor();
        }
        if (result.intValue() == -500) {
            ToastUtil.makeToast(this.activity, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
        this.button.setText(R.string.news_load_older);
        this.button.setEnabled(true);
        this.activity.updateEmptyState();
    }

    protected Integer doInBackground(Long... params) {
        return loadOlderNews(params);
    }

    protected void onPostExecute(Integer result) {
        handleResult(result);
    }
}
