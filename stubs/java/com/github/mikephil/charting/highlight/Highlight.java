/* Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): only the members this app calls. */
package com.github.mikephil.charting.highlight;

/** A selected entry: its x and y and the index of its data set. */
public class Highlight {
    private final float mX;
    private final float mY;
    private final int mDataSetIndex;
    private int mDataIndex = -1;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public void setDataIndex(int index) {
        mDataIndex = index;
    }

    public int getDataIndex() {
        return mDataIndex;
    }

    public boolean equalTo(Highlight h) {
        // Unlike the library, ignores the data index and stack index.
        return h != null && mDataSetIndex == h.mDataSetIndex && mX == h.mX;
    }
}
