/*
 * Hides the publish screen's face grid once the animation it listens to ends, because a view
 * animation alone leaves the view's visibility unchanged.
 */
package com.tellatra.androidclient;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEndListener implements Animation.AnimationListener {
	final PublishActivity activity;

	HideOnAnimationEndListener(PublishActivity publishActivity) {
		activity = publishActivity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.faceGrid.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
