/*
 * Thread that sends one user's push on/off choice to the server for the activity's account.
 */
package com.tellatra.androidclient.authority;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.model.UserInfo;

class TechBlogPushThread extends Thread {

    final TechBlogMicroBlogPushSettingActivity activity;

    public TechBlogPushThread(TechBlogMicroBlogPushSettingActivity activity, UserInfo user, boolean pushUser) {
        this.activity = activity;
        friend = user;
        checked = pushUser;
    }

    @Override
    public void run() {
        // Type 5 when techblogSetting is set, else 7, matching the list TechBlogLoader fetches.
        ApiAccessor.setPushNotifyUser(activity, activity.userAccount,
                activity.techblogSetting ? 5 : 7, friend, checked);
    }

    private UserInfo friend;
    private boolean checked;
}
