/*
 * Starts authorization for the platform slot fixed at construction, whatever button index reaches
 * onClick.
 */
package com.tellatra.androidclient;

import android.content.DialogInterface;

class ShareDialogClickListener implements DialogInterface.OnClickListener {
	public ShareDialogClickListener(ShareActivity activity, int which) {
		this.activity = activity;
		this.which = which;
	}

	private int which;
	final ShareActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int i) {
		activity.authorize(which);
	}
}
