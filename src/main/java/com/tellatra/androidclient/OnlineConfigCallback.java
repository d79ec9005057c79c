/*
 * Receives the online configuration for the welcome screen and only logs it; the JSON is neither
 * stored nor applied.
 */
package com.tellatra.androidclient;

import com.analytics.agent.OnlineConfigListener;

import com.tellatra.androidclient.util.Logger;

import org.json.JSONObject;

class OnlineConfigCallback implements OnlineConfigListener {
    final Welcome welcome;

    OnlineConfigCallback(Welcome welcome) {
        this.welcome = welcome;
    }

    public void onConfigReceived(JSONObject jobj) {
        Logger.info("Welcome", "umeng online config = " + jobj);
    }
}
