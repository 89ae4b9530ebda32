/*
 * Builds the outline path on each size change and hands it to a PathMeasure. onDraw draws the
 * whole outline as a track, then draws its leading part, cut by length in proportion to
 * curProgress. setCurProgress is the only writer of curProgress, and it clamps before it
 * invalidates.
 */
package com.evbero.showme.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress drawn as a line running clockwise around the view's edge, starting at the middle of
 * the top side; setCurProgress takes 0..100.
 */
public class SquareProgress extends View {

    private static final int MAX = 100;

    private int curProgress;

    private final float density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outline = new Path();
    private final Path segment = new Path();
    private final PathMeasure measure = new PathMeasure();

    public SquareProgress(Context context) {
        this(context, null);
    }

    public SquareProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(Color.parseColor("#4DFFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setColor(Color.parseColor("#6E62FF"));
    }

    public void setCurProgress(int curProgress) {
        // E.g. 150 becomes 100 and -5 becomes 0.
        this.curProgress = Math.max(0, Math.min(MAX, curProgress));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Inset by half the stroke so the centred stroke stays inside the view bounds.
        float inset = trackPaint.getStrokeWidth() / 2;
        float left = inset;
        float top = inset;
        float right = w - inset;
        float bottom = h - inset;
        outline.reset();
        // The path runs right, down, left and up from the top middle; close() adds the last half
        // of the top edge back to the start.
        outline.moveTo(w / 2f, top);
        outline.lineTo(right, top);
        outline.lineTo(right, bottom);
        outline.lineTo(left, bottom);
        outline.lineTo(left, top);
        outline.close();
        // The measured length covers the closed outline, so length 0 and the full length both fall
        // at the top middle.
        measure.setPath(outline, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(outline, trackPaint);
        // At 0 only the track is drawn.
        if (curProgress > 0) {
            segment.reset();
            // E.g. a 100 x 100 px view with a 4 px stroke has a 384 px outline. Progress 25 then
            // draws 96 px: 48 px to the top right corner and 48 px down the right side.
            measure.getSegment(0, measure.getLength() * curProgress / MAX, segment, true);
            canvas.drawPath(segment, progressPaint);
        }
    }
}
