/*
 * Replaces the selected-friends adapter's items, stores the adapter's new count on the activity
 * and writes that count in parentheses after the tab label.
 */
package com.tellatra.androidclient.authority;

import java.util.ArrayList;

import com.tellatra.androidclient.R;

class FriendListUpdater implements Runnable {
    final BaseFriendChooserActivity activity;

    private final ArrayList friends;

    FriendListUpdater(BaseFriendChooserActivity activity, ArrayList friends) {
        this.activity = activity;
        this.friends = friends;
    }

    @Override
    public void run() {
        // Because this touches views, it must run on the thread that owns the activity's views.
        activity.selectedAdapter.setItems(friends);
        activity.selectedCount = activity.selectedAdapter.getCount();
        activity.pushedTabButton.setText(activity.getString(R.string.task_add_friendlist_included) + "("
                + activity.selectedCount + ")");
    }
}
