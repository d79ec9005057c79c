/*
 * Applies one fetched page to the Douban chooser by appending its friends to the list and, once
 * paging ends, removing the footer button.
 */
package com.tellatra.androidclient.authority;

import android.widget.ListView;

import com.tellatra.androidclient.R;

class DoubanPageUpdater implements Runnable {

    final DoubanFriendChooserActivity activity;

    DoubanPageUpdater(DoubanFriendChooserActivity activity, FriendPage page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        activity.appendFriends(page.friends);
        // Only a negative hasNext ends paging here; zero or any positive value keeps the footer.
        if (page.hasNext < 0) {
            ListView friendsList = activity.findViewById(R.id.list_friends);
            friendsList.removeFooterView(activity.friendsFooterButton);
        }
    }

    private final FriendPage page;
}
