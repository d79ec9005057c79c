/*
 * Hides ShareActivity's emoji grid with GONE when an animation ends, so the grid stops taking
 * layout space. Start and repeat events are ignored.
 */
package com.tellatra.androidclient;

import android.view.View;
import android.view.animation.Animation;

class ShareAnimationListener implements Animation.AnimationListener {

	final ShareActivity activity;

	ShareAnimationListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.emojiGrid.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
