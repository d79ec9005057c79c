/*
 * Appends one fetched page to the Renren chooser's list and removes the footer button when the
 * page looks like the last one.
 */
package com.tellatra.androidclient.authority;

import android.widget.ListView;

import com.tellatra.androidclient.R;

class RenrenPageUpdater implements Runnable {

    final RenrenFriendChooserActivity activity;

    RenrenPageUpdater(RenrenFriendChooserActivity activity, FriendPage page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        activity.appendFriends(page.friends);
        // A page shorter than 20 counts as the last; a full page of 20 keeps the footer even if
        // nothing follows.
        if (page.friends.size() < 20) {
            ListView friendsList = activity.findViewById(R.id.list_friends);
            friendsList.removeFooterView(activity.friendsFooterButton);
        }
    }

    private final FriendPage page;
}
