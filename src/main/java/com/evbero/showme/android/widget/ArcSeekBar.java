/*
 * Seek bar that draws a track arc, a progress arc and a round thumb, and turns touches into
 * progress by their angle around the centre. onTouchEvent moves through down, move and up, using
 * touchSlop to tell a drag from a tap. Both paths end in updateByTouch, which sets progress,
 * redraws and notifies the listener only when the rounded value changes. onDraw reads only max and
 * progress. The listener also gets start and stop calls around each gesture, and true is always
 * passed as isCanDrag.
 */
package com.evbero.showme.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Seek bar drawn as an open arc (270°, the gap at the bottom) with a thumb; dragging the thumb
 * around the arc sets a whole-number progress from 0 to max. The layout may give the range and
 * start value as android:max and android:progress (max defaults to 100).
 */
public class ArcSeekBar extends View {

    /**
     * Angles follow the Canvas convention, degrees clockwise from the positive x axis. So 135° is
     * lower left, and the 270° sweep ends at 45°, lower right, leaving a 90° gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    /**
     * Kept at least 1 by the constructor, since onDraw divides by it.
     */
    private int max = 100;
    /**
     * Stays within 0..max: the constructor clamps the layout value, and updateByTouch only
     * produces values from 0 to max.
     */
    private int progress;

    private final float density;
    private final int touchSlop;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private OnChangeListener onChangeListener;
    private float downX;
    private float downY;
    /**
     * Becomes true once the finger has moved past touchSlop from the down point in the current
     * gesture; each down resets it.
     */
    private boolean dragging;

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            // Values are read back by their index in this array: 0 is max, 1 is progress.
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.progress});
            max = Math.max(1, ta.getInt(0, max));
            // Clamped after max is final, so max 50 with progress 80 in the layout starts at 50.
            progress = Math.max(0, Math.min(max, ta.getInt(1, 0)));
            ta.recycle();
        }
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(10 * density);
        trackPaint.setColor(Color.parseColor("#EDEBFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(10 * density);
        progressPaint.setColor(Color.parseColor("#6E62FF"));
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, 0, Color.parseColor("#806E62FF"));
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumbRadius = 12 * density;
        // The radius leaves room for the thumb so it is not cut off at the edges. E.g. a 200 px
        // square content area at density 2 gives 100 - 24 = 76 px.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - thumbRadius;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // E.g. progress 50 of 100 gives a 135° sweep, which puts the thumb at 270°, the top of the
        // arc.
        float sweep = SWEEP_ANGLE * progress / max;
        // The track is drawn first so the progress arc paints over it.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint);
        // The thumb sits at the end of the progress arc on the same circle; cos and sin turn the
        // canvas angle into a point.
        double thumbAngle = Math.toRadians(START_ANGLE + sweep);
        canvas.drawCircle(cx + (float) (radius * Math.cos(thumbAngle)), cy + (float) (radius * Math.sin(thumbAngle)),
                thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                // Every down is consumed so that the later move and up events of the gesture come
                // to this view.
                disallowParentIntercept(true);
                if (onChangeListener != null) {
                    onChangeListener.onStartTrackingTouch(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement up to touchSlop is ignored, so small jitter during a tap does not
                // change progress.
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    updateByTouch(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    updateByTouch(event.getX(), event.getY());
                } else {
                    // A tap without a drag jumps to the tapped point of the arc.
                    updateByTouch(event.getX(), event.getY());
                    if (onChangeListener != null) {
                        onChangeListener.onSingleTapUp();
                    }
                }
                // Parent interception is allowed again on both up and cancel, undoing the disallow
                // set on down.
                disallowParentIntercept(false);
                if (onChangeListener != null) {
                    onChangeListener.onStopTrackingTouch(true);
                }
                return true;
            // A cancelled gesture keeps whatever progress the moves already set; it only ends
            // tracking.
            case MotionEvent.ACTION_CANCEL:
                disallowParentIntercept(false);
                if (onChangeListener != null) {
                    onChangeListener.onStopTrackingTouch(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Keeps a scrolling parent from taking over the drag. */
    private void disallowParentIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /** Maps the touch angle onto the arc; touches in the gap stick to the nearer end. */
    private void updateByTouch(float x, float y) {
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        // Adding 720 keeps the operand positive before %, since atan2 returns -180..180. E.g. a
        // touch straight above the centre is -90°, and (-90 - 135 + 720) % 360 = 135, half way
        // along the arc.
        float fromStart = (angle - START_ANGLE + 720f) % 360f;
        // Values above 270 lie in the 90° bottom gap. Less than 45° past the end snaps to the end
        // (max), and the rest snaps to the start (0). So 300 gives max and 330 gives 0.
        if (fromStart > SWEEP_ANGLE) {
            fromStart = fromStart - SWEEP_ANGLE < (360f - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
        }
        // Rounding to whole steps means angle changes within one step cause no redraw or callback;
        // e.g. with max 100, fromStart 135 gives 50.
        int value = Math.round(fromStart / SWEEP_ANGLE * max);
        if (value != progress) {
            progress = value;
            invalidate();
            if (onChangeListener != null) {
                onChangeListener.onProgressChanged(progress, max, true);
            }
        }
    }

    /**
     * Called from onTouchEvent on the UI thread; progress and max are passed as floats although
     * the bar stores ints.
     */
    public interface OnChangeListener {

        void onStartTrackingTouch(boolean isCanDrag);

        /**
         * @param progress the new value, 0..max
         * @param max      the upper end of the range
         */
        void onProgressChanged(float progress, float max, boolean fromUser);

        void onStopTrackingTouch(boolean isCanDrag);

        /**
         * Called on an up that never passed the slop, right after the jump to the tapped point.
         */
        void onSingleTapUp();
    }
}
