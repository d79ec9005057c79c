/*
 * A runnable built for each checkbox change on the push-settings screen. run sends the user, the
 * activity's platform, the switch's pushType and the inverted check state to the server.
 */
package com.tellatra.androidclient.authority;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;

/**
 * Sends one push switch of the platform to the server. The server's flag cancels the push, so a ticked box
 * sends it cleared.
 */
class PushSettingUpdateTask implements Runnable {
    final WeiboPushSettingActivity activity;
    private final int pushType;
    private final boolean checked;

    PushSettingUpdateTask(WeiboPushSettingActivity activity, int pushType, boolean checked) {
        this.activity = activity;
        this.pushType = pushType;
        this.checked = checked;
    }

    @Override
    public void run() {
        // The user and platform are read when the task runs, not when it was built.
        ApiAccessor.submitWeiboPushSettings(activity, PrefsAccessor.getUser(activity), activity.platform, pushType,
                !checked);
    }
}
