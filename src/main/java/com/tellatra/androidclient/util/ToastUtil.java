package com.tellatra.androidclient.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast related methods.
 */
public class ToastUtil {

    /**
     * Convenience method for creating a Toast.
     * 
     * @param context the context
     * @param msgResId the message string resource ID
     * @param length the length
     * @return the toast
     */
    public static Toast makeToast(Context context, int msgResId, int length) {
        // length goes straight to Toast.makeText, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        return Toast.makeText(context, msgResId, length);
    }

    /**
     * Convenience method for creating a Toast.
     *
     * @param context the context
     * @param msgText the message text
     * @param length the length
     * @return the toast
     */
    public static Toast makeToastText(Context context, CharSequence msgText, int length) {
        return Toast.makeText(context, msgText, length);
    }


    /**
     * Convenience method for showing a Toast.
     * 
     * @param context the context
     * @param msgResId the message string resource ID
     */
    public static void showToast(Context context, int msgResId) {
        // Always shows for LENGTH_SHORT. msgResId must name a string resource, or
        // Resources.NotFoundException is thrown.
        makeToast(context, msgResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Convenience method for showing a Toast with text.
     *
     * @param context the context
     * @param msgText the message text
     */
    public static void showToastText(Context context, CharSequence msgText) {
        // Always shows for LENGTH_SHORT. Use makeToastText for a different length.
        makeToastText(context, msgText, Toast.LENGTH_SHORT).show();
    }
}
