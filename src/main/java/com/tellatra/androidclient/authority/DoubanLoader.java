/*
 * Background job for the Douban chooser: it loads push users first, then friends, and hides the
 * progress indicator last.
 */
package com.tellatra.androidclient.authority;

class DoubanLoader implements Runnable {

    final DoubanFriendChooserActivity activity;

    DoubanLoader(DoubanFriendChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadPushUsers();
        activity.loadFriends();
        activity.hideProgress();
    }
}
