/*
 * Animation listener for the share screen's emojiGrid: only the start callback acts, making the
 * grid visible. End and repeat do nothing, so the grid stays shown after the animation.
 */
package com.tellatra.androidclient;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimListener implements Animation.AnimationListener {

	final ShareActivity activity;

	ShowAnimListener(ShareActivity activity) {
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
		// The grid becomes visible as the slide-in starts, so the animation is seen.
		activity.emojiGrid.setVisibility(View.VISIBLE);
	}

}
