// Stand-in for the analytics agent (an obfuscated UMeng MobclickAgent), which can't be had here.
// Only the calls the app makes; each one just logs.
package com.a.a;

import android.content.Context;
import android.util.Log;

public class a_2 {
    private static final String TAG = "Analytics";

    /** Page paused (onPause). */
    public static void a(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getSimpleName());
    }

    /** Page resumed (onResume). */
    public static void b(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getSimpleName());
    }

    /** Custom event with a label (onEvent). */
    public static void b(Context context, String event, String label) {
        Log.d(TAG, "onEvent " + event + ": " + label);
    }

    /** Start-up call (error reporting). */
    public static void c(Context context) {
        Log.d(TAG, "onError " + context.getClass().getSimpleName());
    }

    /** Start-up call (online configuration fetch). */
    public static void f(Context context) {
        Log.d(TAG, "updateOnlineConfig " + context.getClass().getSimpleName());
    }

    /** Report policy setting. */
    public static void a(Context context, int policy) {
        Log.d(TAG, "setDefaultReportPolicy " + policy);
    }

    /** Online-config listener; no configuration is ever received here. */
    public static void a(c listener) {
        Log.d(TAG, "setOnlineConfigureListener " + listener);
    }
}
