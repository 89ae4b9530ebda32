package com.evbero.showme.android.widget.barChart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Bar chart of the report screens (day / week / month / year bars of a measure).
 * The screens configure it entirely through the BarChart API; this class gives the layouts their
 * own tag for it.
 */
public class MyReport extends BarChart {

    public MyReport(Context context) {
        super(context);
    }

    /**
     * This is the inflation constructor; the class reads no attributes of its own.
     */
    public MyReport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
