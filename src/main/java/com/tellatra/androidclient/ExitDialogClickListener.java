/*
 * Finishes the main activity on any click of the dialog it is attached to, whichever button was
 * chosen.
 */
package com.tellatra.androidclient;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
