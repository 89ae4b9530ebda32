/* Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): only the members this app calls. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

/** Common settings of axes, legend and description. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /** Offset in dp. */
    public void setXOffset(float xOffset) {
        // This stub stores the value as given, unlike the library, which converts dp to pixels.
        mXOffset = xOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    /** Offset in dp. */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    /** Text size in dp, kept between 6 and 24 as the library does; stored in pixels. */
    public void setTextSize(float size) {
        mTextSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, size)));
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
