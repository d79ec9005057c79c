// Stand-in for the analytics agent (UMeng MobclickAgent), which can't be had here.
// Only the calls the app makes; each one just logs.
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public class Analytics {
    private static final String TAG = "Analytics";

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getSimpleName());
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getSimpleName());
    }

    /** Custom event with a label. */
    public static void onEvent(Context context, String event, String label) {
        Log.d(TAG, "onEvent " + event + ": " + label);
    }

    /** Start-up call (error reporting). */
    public static void onError(Context context) {
        Log.d(TAG, "onError " + context.getClass().getSimpleName());
    }

    /** Start-up call (online configuration fetch). */
    public static void updateOnlineConfig(Context context) {
        Log.d(TAG, "updateOnlineConfig " + context.getClass().getSimpleName());
    }

    /**
     * In this stub the policy is only logged and no event is ever reported, unlike the real agent,
     * which uploads events under the chosen policy.
     */
    public static void setDefaultReportPolicy(Context context, int policy) {
        Log.d(TAG, "setDefaultReportPolicy " + policy);
    }

    /** No configuration is ever received here. */
    public static void setOnlineConfigListener(OnlineConfigListener listener) {
        Log.d(TAG, "setOnlineConfigListener " + listener);
    }
}
