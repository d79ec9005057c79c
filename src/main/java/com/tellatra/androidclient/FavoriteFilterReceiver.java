/*
 * Reacts to broadcasts for the favourites screen. A filter change for the tab_favourite tab clears
 * emptyState, resets the list to ten items and rebinds the cursor, and starts a refresh when only
 * two rows remain. A back-to-top broadcast scrolls to position one. Neither touches the list while
 * the activity's listView is null.
 */
package com.tellatra.androidclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tellatra.androidclient.util.Logger;

class FavoriteFilterReceiver extends BroadcastReceiver {
    final FavoriteActivity activity;

    FavoriteFilterReceiver(FavoriteActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        Logger.info("FavoriteActivity", "receive a broadcast : " + intent);
        String act = intent.getAction();
        String curTab = intent.getStringExtra("CURTAB");
        if ((act.equals("com.tellatra.androidclilent.action.FILTER_CHANGED"))
            && (curTab.equals("tab_favourite"))) {
            this.activity.emptyState = false;
            if (this.activity.listView != null) {
                this.activity.newsCount = 10;
                this.activity.changeAdapterCursor();
                // Example: if the list holds exactly two rows after rebinding, count is zero, so
                // the refresh indicator is shown and a refresh is triggered.
                int count = this.activity.listView.getCount() - 2;
                if (count == 0) {
                    this.activity.listView.showRefreshing();
                    this.activity.listView.notifyRefresh();
                }
                this.activity.listView.setSelection(1);
            }
        } else if (act.equals("com.tellatra.androidclilent.action.BACK_TO_TOP")) {
            if (this.activity.listView != null)
                this.activity.listView.setSelection(1);
        }
    }
}
