/*
 * Runs on the UI thread with one loaded mutual-friends page. It appends the friends to the
 * contacts list and, when hasNext is non-zero, removes the load-more footer from list_contacts.
 */
package com.tellatra.androidclient.authority;

import android.widget.ListView;

import com.tellatra.androidclient.R;

/**
 * Appends a page to the mutual-friends list; Tencent's hasnext other than 0 means it was the last page, so
 * the footer goes.
 */
class MutualListFooterRemover implements Runnable {
    final BaseFriendChooserActivity activity;
    private final FriendPage page;

    MutualListFooterRemover(BaseFriendChooserActivity activity, FriendPage page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        activity.appendBilateralFriends(page.friends);
        // Sina's mutual list does not use this class. SinaMutualPageUpdater decides from the page
        // count instead.
        if (page.hasNext != 0) {
            ListView contactsList = activity.findViewById(R.id.list_contacts);
            contactsList.removeFooterView(activity.contactsFooterButton);
        }
    }
}
