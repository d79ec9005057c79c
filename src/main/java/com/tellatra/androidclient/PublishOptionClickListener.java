/*
 * Starts authorization for the option fixed at construction whenever the dialog button is pressed;
 * which button it was is not checked.
 */
package com.tellatra.androidclient;

import android.content.DialogInterface;

class PublishOptionClickListener implements DialogInterface.OnClickListener {
	final PublishActivity activity;
	private int option;

	public PublishOptionClickListener(PublishActivity publishActivity, int option) {
		activity = publishActivity;
		this.option = option;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.authorize(option);
	}
}
