package com.evbero.showme.android.widget.barChart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Bar chart of the watch's one-day detail (a bar per half hour).
 * The screens configure it entirely through the BarChart API; this class gives the layouts their
 * own tag for it.
 */
public class MyWatchReport extends BarChart {

    public MyWatchReport(Context context) {
        super(context);
    }

    /**
     * This is the inflation constructor; the class reads no attributes of its own.
     */
    public MyWatchReport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
