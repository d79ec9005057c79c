/*
 * Runs on the UI thread with one loaded page. It appends the page's friends to the all-friends
 * list and, when hasNext is non-zero, removes the load-more footer from list_friends.
 */
package com.tellatra.androidclient.authority;

import android.widget.ListView;

import com.tellatra.androidclient.R;

/**
 * Appends a page to the all-friends list; Tencent's hasnext other than 0 means it was the last page, so the
 * footer goes.
 */
class ListFooterRemover implements Runnable {
    final BaseFriendChooserActivity activity;
    private final FriendPage page;

    ListFooterRemover(BaseFriendChooserActivity activity, FriendPage page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        activity.appendFriends(page.friends);
        // Here non-zero ends paging. This is the reverse of Sina's cursor, where 0 marks the last
        // page.
        if (page.hasNext != 0) {
            ListView friendsList = activity.findViewById(R.id.list_friends);
            friendsList.removeFooterView(activity.friendsFooterButton);
        }
    }
}
