/*
 * Runs on the UI thread with the list the loader fetched, passes it to the adapter and dismisses
 * the progress dialog if it is still showing.
 */
package com.tellatra.androidclient.authority;

import java.util.ArrayList;

class TechBlogListUpdater implements Runnable {
    final TechBlogLoader owner;
    private final ArrayList list;
    TechBlogListUpdater(TechBlogLoader techBlogLoader, ArrayList list) {
        owner = techBlogLoader;
        this.list = list;
    }

    @Override
    public void run() {
        owner.activity.adapter.setFriends(list);
        if (owner.activity.progressDialog.isShowing()) {
            owner.activity.progressDialog.dismiss();
        }
    }
}
