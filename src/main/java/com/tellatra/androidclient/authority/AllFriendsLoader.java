/*
 * Runnable that has the activity load all its friends, then dismisses the activity's progress
 * dialog if it is still showing.
 */
package com.tellatra.androidclient.authority;

class AllFriendsLoader implements Runnable {

    final BaseFriendChooserActivity activity;

    AllFriendsLoader(BaseFriendChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFriends();
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
