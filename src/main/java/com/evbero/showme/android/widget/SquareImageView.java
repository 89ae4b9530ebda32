package com.evbero.showme.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that is always as tall as it is wide (a square cell in a grid of pictures).
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured under the width's spec, so an exact width, as a grid cell gives,
        // yields the same height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
