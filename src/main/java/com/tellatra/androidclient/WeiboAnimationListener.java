/*
 * Hides WeiboNewsDetailActivity's emoticon grid with GONE when an animation ends, so it stops
 * taking layout space. Start and repeat events are ignored.
 */
package com.tellatra.androidclient;

import android.view.View;
import android.view.animation.Animation;

class WeiboAnimationListener implements Animation.AnimationListener {

	final WeiboNewsDetailActivity activity;

	WeiboAnimationListener(WeiboNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.emoticonGrid.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
