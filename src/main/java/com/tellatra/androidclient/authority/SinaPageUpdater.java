/*
 * Appends one fetched page to the Sina chooser's list and removes the footer button when hasNext
 * is exactly 0; any other value keeps the footer for further pages.
 */
package com.tellatra.androidclient.authority;

import android.widget.ListView;

import com.tellatra.androidclient.R;

class SinaPageUpdater implements Runnable {

    final SinaFriendChooserActivity activity;

    SinaPageUpdater(SinaFriendChooserActivity activity, FriendPage page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        activity.appendFriends(page.friends);
        if (page.hasNext == 0L) {
            ListView friendsList = activity.findViewById(R.id.list_friends);
            friendsList.removeFooterView(activity.friendsFooterButton);
        }
    }

    private final FriendPage page;
}
