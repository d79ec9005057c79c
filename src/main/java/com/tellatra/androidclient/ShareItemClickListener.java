/*
 * Inserts the tapped emoticon item, after converting it with the share manager's
 * replaceSmileysInText, into the content editor at the cursor instead of at the end of the text.
 */
package com.tellatra.androidclient;

import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener {

	final ShareActivity activity;
	private final String[] items;

	ShareItemClickListener(ShareActivity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> l, View v, int position,
			long id) {
		int selectionStart = activity.contentEdit.getSelectionStart();
		activity.contentEdit.getText().insert(selectionStart,
				activity.shareManager.replaceSmileysInText(items[position]));
	}
}
