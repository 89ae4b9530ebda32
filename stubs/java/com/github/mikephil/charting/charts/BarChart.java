/* Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

/** Bars centred on their x, getBarWidth() wide, from 0 to their y. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected float getXPadding() {
        // Pads the x range by half a bar width on every chart; the library's BarChart adds this
        // padding only after setFitBars(true).
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected boolean isYFromZero() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = pixelY(Math.max(0f, getAxisLeft().mAxisMinimum));
        mPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (!set.isVisible()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = pixelX(e.getX() - half);
                float right = pixelX(e.getX() + half);
                if (right < mViewPortHandler.contentLeft() || left > mViewPortHandler.contentRight()) {
                    continue;
                }
                float top = pixelY(e.getY() * mPhaseY);
                mPaint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), mPaint);
                if (isHighlighted(s, e)) {
                    int c = set.getHighLightColor();
                    mPaint.setColor(Color.argb(set.getHighLightAlpha(), Color.red(c), Color.green(c), Color.blue(c)));
                    canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), mPaint);
                }
            }
        }
    }

    @Override
    protected String valueLabel(IDataSet<? extends Entry> set, Entry e) {
        return e instanceof BarEntry ? set.getValueFormatter().getBarLabel((BarEntry) e) : super.valueLabel(set, e);
    }

    @Override
    protected float valueTextY(Entry e, float y) {
        float offset = Utils.convertDpToPixel(4.5f);
        // The sign of the entry is ignored, so a negative bar gets its label on the same side as a
        // positive one; the library puts the label of a negative bar on the other side.
        return mDrawValueAboveBar ? y - offset : y + offset + mPaint.getTextSize();
    }
}
