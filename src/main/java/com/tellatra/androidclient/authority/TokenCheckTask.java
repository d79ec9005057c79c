/*
 * A UI-thread runnable posted with Tencent's JSON error reply. run picks which toast to show from
 * the reply's ret code.
 */
package com.tellatra.androidclient.authority;

import com.tellatra.androidclient.R;
import com.tellatra.androidclient.util.ToastUtil;

import org.json.JSONObject;

/**
 * Tells the user about Tencent's error reply on the UI thread: ret 3 is a failed authorisation, which asks
 * for a new one; other errors show the reply's message.
 */
class TokenCheckTask implements Runnable {
    final BaseFriendChooserActivity activity;
    private final JSONObject json;

    TokenCheckTask(BaseFriendChooserActivity activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        // optInt gives 0 when ret is missing, so such replies take the message branch.
        if (json.optInt("ret") == 3) {
            // The reauthorise text is formatted with the Tencent Weibo name as its argument.
            ToastUtil.showToastText(activity, activity.getString(R.string.weibo_need_reauthorize,
                    activity.getString(R.string.tencent_weibo)));
        } else {
            ToastUtil.showToastText(activity, json.optString("msg"));
        }
    }
}
