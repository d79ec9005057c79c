/*
 * Listener for the publish screen's faceGrid: the start callback makes the grid visible, and the
 * end and repeat callbacks do nothing, so the grid stays shown once its animation has begun.
 */
package com.tellatra.androidclient;

import android.view.View;
import android.view.animation.Animation;

class SlideInAnimationListener implements Animation.AnimationListener {
	final PublishActivity activity;

	SlideInAnimationListener(PublishActivity publishActivity) {
		activity = publishActivity;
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
		activity.faceGrid.setVisibility(View.VISIBLE);
	}
}
