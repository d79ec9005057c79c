/*
 * Starts NewsFeedLoadLatestTask when the feed list is pulled to refresh, unless the activity is
 * already loading. In that case a wait hint is shown and refreshDone ends the refresh indicator at
 * once.
 */
package com.tellatra.androidclient;

import android.widget.Toast;

import com.tellatra.androidclient.util.ToastUtil;

import com.markupartist.android.widget.OnRefreshListener;

class NewsFeedRefreshListener implements OnRefreshListener {
    final NewsFeedActivity activity;

    NewsFeedRefreshListener(NewsFeedActivity activity) {
        this.activity = activity;
    }

    public void onRefresh() {
        if (this.activity.loading) {
            ToastUtil.makeToast(this.activity, R.string.hint_wait_loading, Toast.LENGTH_SHORT).show();
            this.activity.listView.refreshDone();
        } else {
            new NewsFeedLoadLatestTask(this.activity).execute(new Void[0]);
        }
    }
}
