/*
 * Puts a new friend list into the activity's selected-friends adapter, then recounts it and shows
 * the count on the tab label, as in "<included text>(3)".
 */
package com.tellatra.androidclient.authority;

import java.util.ArrayList;

import com.tellatra.androidclient.R;

class FriendCountUpdater implements Runnable {
    final BaseFriendChooserActivity activity;

    private final ArrayList friends;

    FriendCountUpdater(BaseFriendChooserActivity activity, ArrayList friends) {
        this.activity = activity;
        this.friends = friends;
    }

    @Override
    public void run() {
        // This changes views, so it has to run on the activity's UI thread.
        activity.selectedAdapter.setItems(friends);
        activity.selectedCount = activity.selectedAdapter.getCount();
        activity.pushedTabButton.setText(activity.getString(R.string.task_add_friendlist_included) + "("
                + activity.selectedCount + ")");
    }
}
