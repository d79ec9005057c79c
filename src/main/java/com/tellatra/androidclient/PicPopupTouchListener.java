/*
 * Touch handler for picPopup: an ACTION_OUTSIDE event dismisses the popup and is consumed, and any
 * other event returns false so normal handling continues.
 */
package com.tellatra.androidclient;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the full-screen picture popup on a touch outside it; other touches go on to the zoom view.
 */
class PicPopupTouchListener implements View.OnTouchListener {

	final WeiboNewsDetailActivity activity;

	PicPopupTouchListener(WeiboNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			activity.picPopup.dismiss();
			return true;
		}
		return false;
	}

}
