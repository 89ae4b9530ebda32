/*
 * Turns a horizontal SeekBar upright by handing the superclass swapped sizes. Measuring,
 * onSizeChanged and setProgress all work in that swapped space. onDraw then rotates the canvas so
 * the track runs from bottom to top. Touch is mapped by hand from the Y position, because the
 * superclass would read X.
 */
package com.evbero.showme.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar turned upright: 0 at the bottom, max at the top. It is a plain SeekBar drawn rotated
 * by -90°, so the usual android:max / android:progress / drawables apply.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are swapped so the superclass lays out its track along the view's
        // height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The superclass measures as a horizontal bar, so its result is swapped back.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90° turn, the track would lie above the view; this shift puts its start at
        // the bottom edge and its end at the top.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The thumb position is computed from the (swapped) size, so lay it out again.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int available = getHeight() - getPaddingTop() - getPaddingBottom();
                if (available > 0) {
                    float fromBottom = getHeight() - getPaddingBottom() - event.getY();
                    // For example, height 200 with 10 px padding top and bottom gives available
                    // 180. A touch at Y 100 gives fromBottom 90, so max 100 yields 50, clamped to
                    // 0 to max.
                    int value = Math.round(getMax() * fromBottom / available);
                    setProgress(Math.max(0, Math.min(getMax(), value)));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is consumed and leaves the progress unchanged.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
