/*
 * One endless linear animator drives a shared phase from 0 to 1 every 2.4 s. Each update stores
 * the phase and invalidates, and onDraw derives every ring's radius and alpha from it.
 * updateAnimation starts or cancels the animator on attach and on visibility changes, and a detach
 * always cancels it.
 */
package com.evbero.showme.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * "Searching" animation: a filled centre circle with rings that spread out from it and fade. It
 * runs only while the view is shown.
 */
public class SpreadView extends View {

    /**
     * The rings are evenly offset in phase, so with 3 rings and a 2400 ms period a new ring leaves
     * the centre every 800 ms.
     */
    private static final int RINGS = 3;
    private static final long PERIOD = 2400;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float phase;

    public SpreadView(Context context) {
        this(context, null);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(Color.parseColor("#6E62FF"));
        ringPaint.setColor(Color.parseColor("#6E62FF"));
        animator.setDuration(PERIOD);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        float centerRadius = maxRadius / 4;
        for (int i = 0; i < RINGS; i++) {
            // Each ring's progress t wraps at 1; e.g. phase 0.5 gives t of 0.5, 0.83 and 0.17 for
            // the three rings.
            float t = (phase + (float) i / RINGS) % 1f;
            // Alpha falls linearly from 120 at the centre circle to 0 at the outer edge, so a ring
            // has faded out by the time it wraps back.
            ringPaint.setAlpha((int) (120 * (1 - t)));
            canvas.drawCircle(cx, cy, centerRadius + (maxRadius - centerRadius) * t, ringPaint);
        }
        // The centre circle is drawn last so it covers the inner part of the rings.
        canvas.drawCircle(cx, cy, centerRadius, centerPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        if (animator == null) {
            // onVisibilityChanged can arrive from the super constructor, before the fields exist.
            return;
        }
        // isShown also checks the visibility of ancestors, so hiding a parent stops the animation
        // too.
        if (isAttachedToWindow() && isShown()) {
            // Without this check, a repeated visible callback would restart the cycle from phase
            // 0.
            if (!animator.isStarted()) {
                animator.start();
            }
        } else {
            animator.cancel();
        }
    }
}
