/*
 * Clips the ImageView's normal drawing to a rounded rectangle that covers the whole view. The path
 * is rebuilt on every draw so it follows size changes, and the Path and RectF fields are reused so
 * onDraw allocates nothing.
 */
package com.tellatra.androidclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its picture clipped to a rectangle with rounded corners.
 */
public class RoundCornerImageView extends ImageView {
    private static final float RADIUS_DP = 6f;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corner radius in pixels comes from the dp constant: at density 2.0 it is 6 × 2 = 12 px.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        // The path is reused across draws, so without reset each frame would add another rectangle
        // to it.
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restore keep the clip limited to this view's drawing, so anything drawn
        // afterwards on the same canvas is not cut.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
