/*
 * Starts a new LoadLatestNewsTask for the favourites list each time the list asks for a refresh.
 */
package com.tellatra.androidclient;

import com.markupartist.android.widget.OnRefreshListener;

class FavoriteRefreshListener implements OnRefreshListener {
    final FavoriteActivity activity;

    FavoriteRefreshListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    public void onRefresh() {
        new LoadLatestNewsTask(this.activity).execute(new Void[0]);
    }
}
