package com.tellatra.androidclient.authority;

import android.widget.ListView;

import com.tellatra.androidclient.R;

/**
 * Appends a page to the friends list. The footer button is removed once hasNext is negative.
 */
class DoubanPageUpdater implements Runnable {

    final DoubanFriendChooserActivity activity;

    DoubanPageUpdater(DoubanFriendChooserActivity activity, FriendPage page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        activity.appendSecondList(page.friends);
        if (page.hasNext < 0) {
            ListView secondList = activity.findViewById(R.id.list_friends);
            secondList.removeFooterView(activity.friendsFooterButton);
        }
    }

    private final FriendPage page;
}
