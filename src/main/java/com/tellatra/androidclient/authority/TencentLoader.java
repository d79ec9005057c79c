/*
 * Background job for the Tencent chooser: it loads push users, then mutual friends only, then
 * hides the progress indicator.
 */
package com.tellatra.androidclient.authority;

class TencentLoader implements Runnable {

    final TencentFriendChooserActivity activity;

    TencentLoader(TencentFriendChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadPushUsers();
        activity.loadBilateralFriends();
        activity.hideProgress();
    }
}
