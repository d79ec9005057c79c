/*
 * Receives the result of re-authorising a platform from the push-settings screen. On success it
 * shows a toast, stores the token locally and, unless in visitor mode, queues the upload on the
 * activity's executor. On failure it only shows a toast.
 */
package com.tellatra.androidclient.authority;

import com.tellatra.androidclient.R;
import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.util.ToastUtil;

/**
 * The re-authorisation's outcome on the push-settings screen: the new token is stored and, for a member, sent
 * to the server, as the other authorisation callbacks do.
 */
class PushSettingListener implements AuthCallback {
    final WeiboPushSettingActivity activity;

    PushSettingListener(WeiboPushSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PlatformToken token) {
        ToastUtil.showToast(activity, R.string.authorize_success);
        // The token is stored before the upload is queued, so the local copy is current even if
        // the server call fails.
        PrefsAccessor.setPlatformToken(activity, token);
        if (!PrefsAccessor.isVisitorMode(activity)) {
            // Queued on the executor, so onSuccess returns without waiting for the server call.
            activity.executor.submit(() -> ApiAccessor.submitAuthInfo(activity, PrefsAccessor.getUser(activity), token));
        }
    }

    @Override
    public void onFailure() {
        ToastUtil.showToast(activity, R.string.authorize_failed);
    }
}
