/*
 * Reacts to broadcasts for the news feed. A filter change for tab_new_feeds leaves help mode,
 * resets the list to ten items, and starts a refresh when only two rows remain. A news
 * notification refreshes the list from the top. A back-to-top broadcast scrolls to position one.
 * None of them touch the list while listView is null.
 */
package com.tellatra.androidclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tellatra.androidclient.util.Logger;

class NewsFeedReceiver extends BroadcastReceiver {
    final NewsFeedActivity activity;

    NewsFeedReceiver(NewsFeedActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        String act = intent.getAction();
        String curTab = intent.getStringExtra("CURTAB");
    	Logger.info("NewsFeedActivity", "mNewFeedsRecevier : receive a broadcast,action : "
            + act);
        if ((act.equals("com.tellatra.androidclilent.action.FILTER_CHANGED"))
            && (curTab.equals("tab_new_feeds"))) {
            this.activity.helpMode = false;
            if (this.activity.listView != null) {
                this.activity.mNum = 10;
                this.activity.changeAdapterCursor();
                int count = this.activity.listView.getCount() - 2;
                if (count == 0) {
                    this.activity.listView.showRefreshing();
                    this.activity.listView.notifyRefresh();
                }
                this.activity.listView.setSelection(1);
            }
        } else if (act.equals("www.tellatra.com.action.HAVE_NEWS_NATIFICATION")) {
        	Logger.info("NewsFeedActivity", "receive a news natify");
            if (this.activity.listView != null) {
                // A missing PreviousSID extra defaults to 1. So the list is reset to ten rows and
                // rebound unless the sender passed 0 explicitly.
                int previousSid = intent.getIntExtra("PreviousSID", 1);
                Logger.info("NewsFeedActivity", "PreviousSID = " + previousSid);
                if (previousSid != 0) {
                    this.activity.mNum = 10;
                    this.activity.changeAdapterCursor();
                }
                // This branch selects position 0, where the other branches use 1, before the
                // refresh is shown and triggered.
                this.activity.listView.setSelection(0);
                this.activity.listView.showRefreshing();
                this.activity.listView.notifyRefresh();
            }
        } else if (act.equals("com.tellatra.androidclilent.action.BACK_TO_TOP")) {
            if (this.activity.listView != null)
                this.activity.listView.setSelection(1);
        }
    }
}
