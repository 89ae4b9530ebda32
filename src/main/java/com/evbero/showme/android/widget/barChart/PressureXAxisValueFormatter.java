package com.evbero.showme.android.widget.barChart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * X-axis labels spread evenly over the whole axis, for charts whose axis has a forced label count
 * equal to the number of labels (setLabelCount(labels.size(), true)), e.g. "00:00" … "24:00" under
 * a day of 48 half-hour bars or 1440 minute points: a position's label is chosen by where it lies
 * between the axis minimum and maximum, whatever the x values of the data are.
 */
public class PressureXAxisValueFormatter extends ValueFormatter {

    private final List<String> labels;

    public PressureXAxisValueFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        if (labels == null || labels.isEmpty()) {
            return "";
        }
        float min = axis.getAxisMinimum();
        float range = axis.getAxisMaximum() - min;
        // A zero-width axis or a single label gives every position the first label, so there is no
        // division by zero.
        if (range <= 0 || labels.size() == 1) {
            return labels.get(0);
        }
        // Example: axis 0 to 48 with 25 labels. Value 24 gives 24 / 48 × 24 = 12, so labels[12].
        int index = Math.round((value - min) / range * (labels.size() - 1));
        // The index is clamped because positions slightly outside the axis range can round past
        // either end.
        return labels.get(Math.max(0, Math.min(labels.size() - 1, index)));
    }

}
