/*
 * Inserts the emoticon tag picked in a grid into the publish input at the caret, passing it
 * through the activity's face manager first; items must line up with grid positions.
 */
package com.tellatra.androidclient;

import android.view.View;
import android.widget.AdapterView;

class EmoticonItemClickListener implements AdapterView.OnItemClickListener {
	final PublishActivity activity;
	private final String[] items;

	EmoticonItemClickListener(PublishActivity publishActivity, String[] items) {
		activity = publishActivity;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 在光标处插入表情
		int start = activity.inputField.getSelectionStart();
		activity.inputField.getText().insert(start,
				activity.faceManager.replaceSmileysInText(items[position]));
	}
}
