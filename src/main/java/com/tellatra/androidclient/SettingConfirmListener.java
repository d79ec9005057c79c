/*
 * When the dialog's confirm button is clicked, saves the two states collected in
 * SettingActivity.dialogChecked: index 0 as the avatar-loading preference and index 1 as the
 * image-loading preference.
 */
package com.tellatra.androidclient;

import android.content.DialogInterface;

import com.tellatra.androidclient.api.PrefsAccessor;

/** Listens for when the user confirms their choices. */
class SettingConfirmListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;

	SettingConfirmListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PrefsAccessor.setLoadAvator(activity, activity.dialogChecked[0]);
		PrefsAccessor.setLoadImage(activity, activity.dialogChecked[1]);
	}
}
