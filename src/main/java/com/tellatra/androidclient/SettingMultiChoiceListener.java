/*
 * Records each checkbox toggle in the settings dialog into SettingActivity.dialogChecked by item
 * position. SettingConfirmListener later reads these values to save the preferences.
 */
package com.tellatra.androidclient;

import android.content.DialogInterface;

/** Listens for when the user chooses multiple items from the dialog's list. */
class SettingMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

	final SettingActivity activity;

	SettingMultiChoiceListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		activity.dialogChecked[which] = isChecked;
	}
}
