/*
 * Background job for the Renren chooser: it loads push users, then friends, then hides the
 * progress indicator.
 */
package com.tellatra.androidclient.authority;

class RenrenLoader implements Runnable {

    final RenrenFriendChooserActivity activity;

    RenrenLoader(RenrenFriendChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadPushUsers();
        activity.loadFriends();
        activity.hideProgress();
    }
}
