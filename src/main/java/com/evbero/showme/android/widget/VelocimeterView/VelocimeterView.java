/*
 * setValue clamps the target, then either jumps to it or starts a 500 ms decelerating animation
 * from the value now shown. onDraw reads only shownValue, so the needle, arc and number follow the
 * animation while value holds the target. Each new value cancels any running animation, and the
 * next one starts from wherever shownValue stopped; detaching cancels it too. onDraw recomputes
 * all geometry from the view size on every frame.
 */
package com.evbero.showme.android.widget.VelocimeterView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Speedometer dial: a 240° scale with ticks, a coloured arc and a needle up to the current value,
 * and the value in the middle. The top of the scale is android:max in the layout (15000 rpm by
 * default, the wrist ball's speed range).
 */
public class VelocimeterView extends View {

    /**
     * These are Canvas angles, clockwise from the positive x axis. 150° is lower left, and 150 +
     * 240 = 390, that is 30°, lower right, leaving a 120° gap at the bottom.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;
    /**
     * 30 intervals give 31 ticks, with every fifth one longer; with the default max of 15000 each
     * interval is 500 and the long ticks fall every 2500.
     */
    private static final int TICKS = 30;

    /**
     * Kept at least 1 when read from the layout, since onDraw divides by it.
     */
    private int max = 15000;
    private int value;
    /**
     * The value being drawn. It differs from value only while an animation runs, or after a detach
     * cancelled one midway.
     */
    private float shownValue;

    private final float density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private ValueAnimator animator;

    public VelocimeterView(Context context) {
        this(context, null);
    }

    public VelocimeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max});
            max = Math.max(1, ta.getInt(0, max));
            ta.recycle();
        }
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#6E62FF"));
        tickPaint.setStrokeWidth(1.5f * density);
        tickPaint.setColor(Color.parseColor("#99FFFFFF"));
        needlePaint.setStrokeWidth(3 * density);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        needlePaint.setColor(Color.parseColor("#FF6E62"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setFakeBoldText(true);
    }

    /**
     * Shows a new value, clamped to 0..max; with animate the needle sweeps there from where it is.
     */
    public void setValue(int value, boolean animate) {
        // E.g. -10 shows 0, and 20000 with the default max shows 15000.
        this.value = Math.max(0, Math.min(max, value));
        if (animator != null) {
            // Cancelling first means only one animator writes shownValue at a time.
            animator.cancel();
        }
        if (animate) {
            animator = ValueAnimator.ofFloat(shownValue, this.value);
            animator.setDuration(500);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                shownValue = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            shownValue = this.value;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 8 dp margin matches the stroke width, which keeps the round-capped arc inside the
        // view; a view too small for it draws nothing.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 8 * density;
        if (radius <= 0) {
            return;
        }
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // E.g. shownValue 7500 of 15000 gives a 120° sweep, so the needle points at 270°, straight
        // up.
        float sweep = SWEEP_ANGLE * shownValue / max;
        if (sweep > 0) {
            canvas.drawArc(arcRect, START_ANGLE, sweep, false, arcPaint);
        }

        float tickOuter = radius - 10 * density;
        for (int i = 0; i <= TICKS; i++) {
            double a = Math.toRadians(START_ANGLE + SWEEP_ANGLE * i / TICKS);
            // Indices divisible by 5, both ends included, get 10 dp ticks and the rest 5 dp; all
            // of them end 10 dp inside the arc.
            float tickInner = tickOuter - (i % 5 == 0 ? 10 : 5) * density;
            canvas.drawLine(cx + (float) (tickInner * Math.cos(a)), cy + (float) (tickInner * Math.sin(a)),
                    cx + (float) (tickOuter * Math.cos(a)), cy + (float) (tickOuter * Math.sin(a)), tickPaint);
        }

        double needle = Math.toRadians(START_ANGLE + sweep);
        // The needle ends 14 dp inside the outer tick ends, 4 dp short of where the long ticks
        // begin.
        float needleLength = tickOuter - 14 * density;
        canvas.drawLine(cx, cy, cx + (float) (needleLength * Math.cos(needle)),
                cy + (float) (needleLength * Math.sin(needle)), needlePaint);
        canvas.drawCircle(cx, cy, 5 * density, needlePaint);

        // Text size scales with the dial. The number sits 0.6 radius below centre, inside the
        // bottom gap of the scale, and is rounded, so it counts smoothly during an animation.
        textPaint.setTextSize(radius / 3);
        canvas.drawText(String.valueOf(Math.round(shownValue)), cx, cy + radius * 0.6f, textPaint);
    }
}
