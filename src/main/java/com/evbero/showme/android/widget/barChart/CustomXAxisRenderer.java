package com.evbero.showme.android.widget.barChart;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * X-axis renderer that draws labels containing "\n" on several lines, one under the other (the
 * week labels "start\n-end"). The chart needs extra bottom offset for the added lines.
 */
public class CustomXAxisRenderer extends XAxisRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // Null labels and labels without a newline take the default path unchanged.
        if (formattedLabel == null || formattedLabel.indexOf('\n') < 0) {
            super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees);
            return;
        }
        float lineHeight = mAxisLabelPaint.getFontSpacing();
        String[] lines = formattedLabel.split("\n");
        for (int i = 0; i < lines.length; i++) {
            // The first line keeps the axis position. Each further line is drawn one font spacing
            // lower, whatever the angle.
            super.drawLabel(c, lines[i], x, y + i * lineHeight, anchor, angleDegrees);
        }
    }
}
