/* Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A plain View that keeps the data and the axes settings and draws axes, grid lines, labels and the
 * data (drawn by the subclass) scaled to the axis range. Only the x axis scrolls: a drag moves the
 * visible x window, a tap selects the nearest entry.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Highlight mHighlight;
    protected float mPhaseY = 1f;

    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    /**
     * mScaleEnabled and mPinchZoom are stored but never read, and this stub has no pinch or scale
     * gesture, while the library zooms on pinch when scaling is enabled.
     */
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawBorders;
    private boolean mDrawGridBackground;
    /**
     * Stored but never read; here a drag only scrolls and never highlights, while the library can
     * highlight entries during a drag when this is on.
     */
    private boolean mHighlightPerDragEnabled = true;
    private float mExtraBottomOffset;
    private float mScaleX = 1f;
    private float mMinVisibleXRange;
    private float mMaxVisibleXRange;
    private float mLowestVisibleX = -Float.MAX_VALUE;
    private OnChartValueSelectedListener mSelectionListener;
    private OnChartGestureListener mGestureListener;
    private ChartGesture mLastGesture = ChartGesture.NONE;
    private final GestureDetector mGestureDetector;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new Gestures());
    }

    // ---- data and settings ----

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        calcMinMax();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        calcMinMax();
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** One transformer serves both axes here. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** Extra space below the chart, in dp. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    // ---- viewport ----

    /** Zooms the x axis by scaleX (the y axis always shows its whole range here). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        if (scaleX > 0f) {
            // Only scaleX counts; scaleY and the pixel point x, y are ignored, whereas the library
            // zooms both axes around that point.
            mScaleX *= scaleX;
        }
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mMaxVisibleXRange = maxXRange;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mMinVisibleXRange = minXRange;
        invalidate();
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        mMinVisibleXRange = minXRange;
        mMaxVisibleXRange = maxXRange;
        invalidate();
    }

    /** Moves the left edge of the visible window to xValue. */
    public void moveViewToX(float xValue) {
        mLowestVisibleX = xValue;
        invalidate();
    }

    public float getXChartMin() {
        return mXAxis.mAxisMinimum;
    }

    public float getXChartMax() {
        return mXAxis.mAxisMaximum;
    }

    public float getVisibleXRange() {
        float full = mXAxis.mAxisRange;
        float range = full / mScaleX;
        if (mMaxVisibleXRange > 0f && range > mMaxVisibleXRange) {
            range = mMaxVisibleXRange;
        }
        if (mMinVisibleXRange > 0f && range < mMinVisibleXRange) {
            range = mMinVisibleXRange;
        }
        return Math.min(range, full);
    }

    public float getLowestVisibleX() {
        float max = mXAxis.mAxisMaximum - getVisibleXRange();
        mLowestVisibleX = Math.max(mXAxis.mAxisMinimum, Math.min(mLowestVisibleX, max));
        return mLowestVisibleX;
    }

    public float getHighestVisibleX() {
        return getLowestVisibleX() + getVisibleXRange();
    }

    // ---- highlight and animation ----

    public void highlightValue(Highlight high) {
        mHighlight = high;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mHighlight == null ? null : new Highlight[]{mHighlight};
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    // ---- drawing ----

    /** Half the width that each entry takes on the x axis (bars), 0 for lines. */
    protected float getXPadding() {
        return 0f;
    }

    /** Bars grow from 0, so their y axis includes 0. */
    protected boolean isYFromZero() {
        return false;
    }

    protected void calcMinMax() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0f;
        }
        if (isYFromZero()) {
            yMin = Math.min(yMin, 0f);
            yMax = Math.max(yMax, 0f);
        }
        mXAxis.calculate(xMin - getXPadding(), xMax + getXPadding());
        // Both y axes get the range of all data sets; the library sizes each axis only from the
        // sets that depend on it.
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            axis.calculate(yMin, yMax);
            if (isYFromZero() && yMin >= 0f && !axis.isAxisMinCustom()) {
                axis.mAxisMinimum = 0f;
                axis.mAxisRange = Math.abs(axis.mAxisMaximum);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calcMinMax();
        // Only one y axis is laid out and drawn: the left one, or the right one when only the
        // right is enabled; the library draws both.
        YAxis yAxis = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        float minOffset = Utils.convertDpToPixel(10f);
        float left = minOffset, right = minOffset, top = minOffset, bottom = minOffset + mExtraBottomOffset;
        mPaint.setTextSize(yAxis.getTextSize());
        yAxis.computeEntries(yAxis.mAxisMinimum, yAxis.mAxisMaximum);
        float yLabelWidth = 0f;
        for (int i = 0; i < yAxis.mEntryCount; i++) {
            yLabelWidth = Math.max(yLabelWidth, mPaint.measureText(String.valueOf(yAxis.getFormattedLabel(i))));
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += yLabelWidth + Utils.convertDpToPixel(5f);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += yLabelWidth + Utils.convertDpToPixel(5f);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setTextSize(mXAxis.getTextSize());
            float xLabelHeight = Utils.getLineHeight(mPaint) + Utils.convertDpToPixel(mXAxis.getYOffset());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += xLabelHeight;
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                top += xLabelHeight;
            }
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        float lowest = getLowestVisibleX();
        float range = getVisibleXRange();
        mLeftAxisTransformer.prepareMatrixValuePx(lowest, range, yAxis.mAxisRange, yAxis.mAxisMinimum);
        mXAxis.computeEntries(lowest, lowest + range);

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mViewPortHandler.getContentRect(), mPaint);
        }
        drawGridAndAxes(canvas, yAxis);
        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        canvas.restore();
        drawValuesAndIcons(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        // Drawing ends with the y labels, so the legend and description kept in mLegend and
        // mDescription are never drawn, unlike in the library, which draws both.
        drawYLabels(canvas, yAxis);
    }

    private void drawGridAndAxes(Canvas canvas, YAxis yAxis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        if (yAxis.isEnabled() && yAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(yAxis.getGridColor());
            mPaint.setStrokeWidth(yAxis.getGridLineWidth());
            mPaint.setPathEffect(yAxis.getGridDashPathEffect());
            for (int i = 0; i < yAxis.mEntryCount; i++) {
                float y = pixelY(yAxis.mEntries[i]);
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mPaint);
            }
            mPaint.setPathEffect(null);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(mXAxis.getGridLineWidth());
            mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float x = pixelX(mXAxis.mEntries[i]);
                canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mPaint);
            }
            mPaint.setPathEffect(null);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(1f);
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mPaint);
        }
        if (yAxis.isEnabled() && yAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(yAxis.getAxisLineColor());
            mPaint.setStrokeWidth(1f);
            float x = yAxis == mAxisLeft ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mPaint);
        }
        if (mDrawBorders) {
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mViewPortHandler.getContentRect(), mPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis yAxis) {
        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled()) {
            return;
        }
        boolean outside = yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        boolean leftSide = yAxis == mAxisLeft;
        float gap = Utils.convertDpToPixel(5f);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(yAxis.getTextSize());
        mPaint.setColor(yAxis.getTextColor());
        mPaint.setTextAlign(leftSide == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = leftSide ? mViewPortHandler.contentLeft() + (outside ? -gap : gap)
                : mViewPortHandler.contentRight() + (outside ? gap : -gap);
        for (int i = 0; i < yAxis.mEntryCount; i++) {
            String label = yAxis.getFormattedLabel(i);
            if (label != null) {
                canvas.drawText(label, x, pixelY(yAxis.mEntries[i]) + mPaint.getTextSize() / 3f, mPaint);
            }
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawData(Canvas canvas);

    /** Draws value texts and entry icons, outside the clip so they may overlap the edges. */
    protected void drawValuesAndIcons(Canvas canvas) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(set.getValueTextSize());
            // Always black, ignoring any value text color of the data set; the library draws each
            // value in the set's value text color.
            mPaint.setColor(Color.BLACK);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pixelX(e.getX());
                if (!mViewPortHandler.isInBoundsX(x)) {
                    continue;
                }
                float y = pixelY(e.getY() * mPhaseY);
                if (set.isDrawValuesEnabled()) {
                    String label = valueLabel(set, e);
                    if (label != null) {
                        canvas.drawText(label, x, valueTextY(e, y), mPaint);
                    }
                }
                if (set.isDrawIconsEnabled() && e.getIcon() != null) {
                    int w = e.getIcon().getIntrinsicWidth() > 0 ? e.getIcon().getIntrinsicWidth() : (int) Utils.convertDpToPixel(12f);
                    int h = e.getIcon().getIntrinsicHeight() > 0 ? e.getIcon().getIntrinsicHeight() : w;
                    e.getIcon().setBounds((int) x - w / 2, (int) y - h / 2, (int) x + w / 2, (int) y + h / 2);
                    e.getIcon().draw(canvas);
                }
            }
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    protected String valueLabel(IDataSet<? extends Entry> set, Entry e) {
        return set.getValueFormatter().getPointLabel(e);
    }

    protected float valueTextY(Entry e, float y) {
        // A fixed 5 dp above the point; the library's LineChart offsets the value by 1.75 times
        // the set's circle radius, halved when circles are off.
        return y - Utils.convertDpToPixel(5f);
    }

    protected boolean isHighlighted(int dataSetIndex, Entry e) {
        return mHighlight != null && mHighlight.getDataSetIndex() == dataSetIndex && mHighlight.getX() == e.getX();
    }

    protected float pixelX(float x) {
        float[] p = {x, 0f};
        mLeftAxisTransformer.pointValuesToPixel(p);
        return p[0];
    }

    protected float pixelY(float y) {
        float[] p = {0f, y};
        mLeftAxisTransformer.pointValuesToPixel(p);
        return p[1];
    }

    // ---- touch ----

    /** The entry nearest to the touch: nearest in x first, then in y. */
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        if (mData == null) {
            return null;
        }
        Highlight best = null;
        // No distance limit applies, so any touch on a chart with data selects some entry; the
        // library ignores touches farther away than its max highlight distance, 500 dp by default.
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(pixelX(e.getX()) - px);
                float dy = Math.abs(pixelY(e.getY()) - py);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    private Entry entryFor(Highlight h) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    /** Selects the entry nearest to (x, y) in pixels, or clears a repeated selection, and tells the listener. */
    private void performTapAt(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || h.equalTo(mHighlight)) {
            mHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlight = h;
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(entryFor(h), h);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mLastGesture = ChartGesture.NONE;
            if (mGestureListener != null) {
                mGestureListener.onChartGestureStart(event, mLastGesture);
            }
        }
        mGestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            if (mGestureListener != null) {
                mGestureListener.onChartGestureEnd(event, mLastGesture);
            }
        }
        return true;
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            mLastGesture = ChartGesture.SINGLE_TAP;
            if (mGestureListener != null) {
                mGestureListener.onChartSingleTapped(e);
            }
            performTapAt(e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Only reports the gesture; the library also zooms in on a double tap by default.
            mLastGesture = ChartGesture.DOUBLE_TAP;
            if (mGestureListener != null) {
                mGestureListener.onChartDoubleTapped(e);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            mLastGesture = ChartGesture.LONG_PRESS;
            if (mGestureListener != null) {
                mGestureListener.onChartLongPressed(e);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!mDragEnabled || mViewPortHandler.contentWidth() <= 0f) {
                return false;
            }
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            mLastGesture = ChartGesture.DRAG;
            MPPointD a = mLeftAxisTransformer.getValuesByTouchPoint(0f, 0f);
            MPPointD b = mLeftAxisTransformer.getValuesByTouchPoint(distanceX, 0f);
            mLowestVisibleX = getLowestVisibleX() + (float) (b.x - a.x);
            getLowestVisibleX();
            if (mGestureListener != null) {
                mGestureListener.onChartTranslate(e2, -distanceX, -distanceY);
            }
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!mDragEnabled) {
                return false;
            }
            // Only reports the fling, and the view does not keep scrolling, whereas the library by
            // default lets a fling carry on and slow down over several frames.
            mLastGesture = ChartGesture.FLING;
            if (mGestureListener != null) {
                mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
            }
            return true;
        }
    }
}
