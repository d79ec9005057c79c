/*
 * Background job that fetches the notify users for the stored user and posts them to the UI thread
 * through TechBlogListUpdater.
 */
package com.tellatra.androidclient.authority;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.UserAccount;

import java.util.ArrayList;

class TechBlogLoader implements Runnable {

    final TechBlogMicroBlogPushSettingActivity activity;

    TechBlogLoader(TechBlogMicroBlogPushSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UserAccount currentUser = PrefsAccessor.getUser(activity);
        // The type is 5 when techblogSetting is set and 7 otherwise, the same choice
        // TechBlogPushThread makes.
        ArrayList list = ApiAccessor.getNotifyUsers(activity, currentUser,
                activity.techblogSetting ? 5 : 7);
        activity.runOnUiThread(new TechBlogListUpdater(this, list));
    }
}
