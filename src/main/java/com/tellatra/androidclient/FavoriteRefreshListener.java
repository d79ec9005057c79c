package com.tellatra.androidclient;

import com.markupartist.android.widget.d;

/**
 * Starts a LoadLatestNewsTask for newer favourites each time it fires.
 */
class FavoriteRefreshListener implements d {
    final FavoriteActivity activity;

    FavoriteRefreshListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    public void a() {
        new LoadLatestNewsTask(this.activity).execute(new Void[0]);
    }
}
