// Stand-in for the analytics SDK's online-config listener (UMeng), which can't be had here.
package com.analytics.agent;

import org.json.JSONObject;

public interface OnlineConfigListener {
    void onConfigReceived(JSONObject config);
}
