/*
 * Handles the share dialog for a news detail: the first item opens ShareActivity with the current
 * news item under the "newsExtra" key, and every other item does nothing.
 */
package com.tellatra.androidclient;

import android.content.DialogInterface;
import android.content.Intent;

class ShareDialogListener implements DialogInterface.OnClickListener {
	final NewsFeedDetailActivity activity;

	ShareDialogListener(NewsFeedDetailActivity newsFeedDetailActivity) {
		activity = newsFeedDetailActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			Intent intent = new Intent(activity, ShareActivity.class);
			intent.putExtra("newsExtra", activity.news);
			activity.startActivity(intent);
			break;

		default:
			break;
		}
	}
}
