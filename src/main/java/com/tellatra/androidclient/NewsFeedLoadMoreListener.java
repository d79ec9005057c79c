/*
 * Starts NewsFeedLoadMoreTask when the feed list asks for more, unless the activity is already
 * loading. In that case it shows a wait hint and ends the list's loading state at once.
 */
package com.tellatra.androidclient;

import android.widget.Toast;

import com.tellatra.androidclient.util.ToastUtil;

import com.markupartist.android.widget.OnLoadListener;

class NewsFeedLoadMoreListener implements OnLoadListener {
    final NewsFeedActivity activity;

    NewsFeedLoadMoreListener(NewsFeedActivity activity) {
        this.activity = activity;
    }

    public void onLoadMore() {
        if (this.activity.loading) {
            ToastUtil.makeToast(this.activity, R.string.hint_wait_loading, Toast.LENGTH_SHORT).show();
            this.activity.listView.loadMoreDone();
        } else {
            new NewsFeedLoadMoreTask(this.activity).execute(new Void[0]);
        }
    }
}
