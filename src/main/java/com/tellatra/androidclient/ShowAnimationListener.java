/*
 * Listener whose start callback makes the detail screen's emoticonGrid visible; end and repeat are
 * empty, so nothing here hides the grid again.
 */
package com.tellatra.androidclient;

import android.view.View;
import android.view.animation.Animation;

/**
 * Counterpart of WeiboAnimationListener: shows the emoticon grid when its slide-in starts.
 */
class ShowAnimationListener implements Animation.AnimationListener {

	final WeiboNewsDetailActivity activity;

	ShowAnimationListener(WeiboNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Set at start, not at end, so the grid is on screen during the slide-in.
		activity.emoticonGrid.setVisibility(View.VISIBLE);
	}

}
