/*
 * Runs a three-page image guide in a ViewFlipper turned by horizontal flings. Each touch event
 * goes through the GestureDetector, which calls onFling in this activity. currentPage counts from
 * 1 and moves with each page turn, and a fling past the third page starts LoginActivity and
 * finishes the guide. The other gesture callbacks decline the event.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

public class GuideActivity extends Activity implements GestureDetector.OnGestureListener {

    /**
     * Minimum sideways distance, in pixels, that a fling must cover to turn a page.
     */
    private static final float MIN_MOVE_DIST = 120.0f;
    /**
     * 1-based index of the page on screen; a value of 4 means the guide is done.
     */
    private int currentPage = 1;
    private ViewFlipper flipper;
    private GestureDetector gestureDetector;
    private int[] pageResources;

	/**
	 * Creates a full-screen image page for the flipper.
	 */
    private View createPageView(int resId) {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(resId);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // This activity is the gesture listener, so flings reach onFling through onTouchEvent.
        this.gestureDetector = new GestureDetector(this);
        this.flipper = ((ViewFlipper) findViewById(R.id.viewlipper));
        this.pageResources = new int[]{R.drawable.page1, R.drawable.page2, R.drawable.page3};
        // Pages are added in order, so showNext and showPrevious step through page1 to page3.
        this.flipper.addView(createPageView(this.pageResources[0]));
        this.flipper.addView(createPageView(this.pageResources[1]));
        this.flipper.addView(createPageView(this.pageResources[2]));
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

	/**
	 * A horizontal swipe longer than MIN_MOVE_DIST turns the page; swiping past the last page opens the login screen.
	 */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Start X minus end X is positive for a leftward swipe. For example, 400 to 250 gives 150,
        // more than 120, so the push-left animations run and currentPage rises; 250 to 400 gives
        // -150 and goes back one page.
        if (e1.getX() - e2.getX() > MIN_MOVE_DIST) {
            this.flipper.setInAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_left_in));
            this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_left_out));
            this.flipper.showNext();
            this.currentPage++;
            // The fling from page 3 flips once more and then leaves. Because finish removes the
            // guide, back does not return to it.
            if (currentPage==4) {
                startActivity(new Intent(this, LoginActivity.class));
                this.finish();
            }
        } else if (e1.getX() - e2.getX() < -MIN_MOVE_DIST && this.currentPage > 1) {
            this.flipper.setInAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_right_in));
            this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_right_out));
            this.flipper.showPrevious();
            this.currentPage--;
        } else {
            // Flings that move less than 120 pixels sideways, or go backward on page 1, are not
            // consumed.
            return false;
        }
        return true;
    }

    public void onLongPress(MotionEvent e) {
    }

    protected void onPause() {
        super.onPause();
        com.analytics.agent.Analytics.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        com.analytics.agent.Analytics.onResume(this);
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    public void onShowPress(MotionEvent e) {
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
