/*
 * Thread that sends one friend's push on/off choice to the server for the activity's user account
 * and platform type.
 */
package com.tellatra.androidclient.authority;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.model.UserInfo;

class FriendPushThread extends Thread {

    final BaseFriendChooserActivity activity;

    public FriendPushThread(BaseFriendChooserActivity activity, UserInfo user, boolean pushUser) {
        this.activity = activity;
        friend = user;
        checked = pushUser;
    }

    @Override
    public void run() {
        // The platform type is the activity's own, e.g. 2 when started from the Tencent chooser.
        ApiAccessor.setPushNotifyUser(activity, activity.userAccount, activity.getPlatformType(), friend, checked);
    }

    private UserInfo friend;
    private boolean checked;
}
