package com.tellatra.androidclient;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands the WebView's touches to the activity's gesture detector, so a horizontal fling switches
 * the article; returns the detector's result, so scrolling and links keep working otherwise.
 */
class DetailTouchListener implements View.OnTouchListener {

	final NewsFeedDetailActivity activity;

	DetailTouchListener(NewsFeedDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return activity.gestureDetector.onTouchEvent(event);
	}

}
