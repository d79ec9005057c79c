/*
 * Runnable that has the activity load its bilateral friends, then dismisses the activity's
 * progress dialog only if it is still showing.
 */
package com.tellatra.androidclient.authority;

class BilateralFriendsLoader implements Runnable {

    final BaseFriendChooserActivity activity;

    BilateralFriendsLoader(BaseFriendChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadBilateralFriends();
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
