/*
 * Long-pressing the view opens the activity's picture popup and returns true, so the press counts
 * as consumed.
 */
package com.tellatra.androidclient;

import android.view.View;

class WeiboLongClickListener implements View.OnLongClickListener {

	final WeiboNewsDetailActivity activity;

	WeiboLongClickListener(WeiboNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		activity.showPicPopup();
		return true;
	}
}
