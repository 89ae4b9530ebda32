package com.evbero.showme.android.widget.barChart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * X-axis labels for bar charts with one bar per x index: the label of x = i is labels[i]; a
 * position without a bar gets no label.
 */
public class XAxisValueFormatter extends ValueFormatter {

    private final List<String> labels;

    public XAxisValueFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        // Positions more than 0.01 from a whole number get no label, so in-between ticks stay
        // blank. Out-of-range indices also get none.
        if (labels == null || index < 0 || index >= labels.size() || Math.abs(value - index) > 0.01f) {
            return "";
        }
        return labels.get(index);
    }
}
