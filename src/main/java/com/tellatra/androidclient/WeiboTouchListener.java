/*
 * Touch listener that always returns false, so the event is never consumed and the view's own
 * handling continues.
 */
package com.tellatra.androidclient;

import android.view.MotionEvent;
import android.view.View;

class WeiboTouchListener implements View.OnTouchListener {

	final WeiboNewsDetailActivity activity;

	WeiboTouchListener(WeiboNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

}
