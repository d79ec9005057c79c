/*
 * Closes the detail activity's popup window when a touch lands outside it, and logs every touch.
 */
package com.tellatra.androidclient;

import android.view.MotionEvent;
import android.view.View;

import com.tellatra.androidclient.util.Logger;

class PopupTouchListener implements View.OnTouchListener {
	final NewsFeedDetailActivity activity;

	PopupTouchListener(NewsFeedDetailActivity newsFeedDetailActivity) {
		activity = newsFeedDetailActivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		Logger.debug("NewsFeedDetailActivity", "have a motion event ....");
		boolean handleOutside = false;
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			// 点击弹窗外部时关闭弹窗
			handleOutside = true;
			Logger.debug("NewsFeedDetailActivity", "click at outside ....");
			activity.popupWindow.dismiss();
		} else {
			Logger.debug("NewsFeedDetailActivity", "click at popview inside");
		}
		// True only for ACTION_OUTSIDE, which consumes that event after the dismiss; false leaves
		// inside touches to the popup's normal handling.
		return handleOutside;
	}
}
