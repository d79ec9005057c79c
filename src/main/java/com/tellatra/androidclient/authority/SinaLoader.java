/*
 * Background job for the Sina chooser: it loads push users, resolves the user id, loads bilateral
 * friends only if an id was found (not -1), then hides progress.
 */
package com.tellatra.androidclient.authority;

class SinaLoader implements Runnable {

    final SinaFriendChooserActivity activity;

    SinaLoader(SinaFriendChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadPushUsers();
        activity.fetchUserId();
        if (activity.userId != -1L) {
            activity.loadBilateralFriends();
        }
        activity.hideProgress();
    }
}
