package com.evbero.showme.android.widget.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import java.util.Arrays;

/**
 * Background of the Round* views: a rounded rectangle with a fill colour (or a left-to-right
 * gradient), an outline and per-corner radii. Every setter rebuilds the background at once.
 * Sizes are in dp.
 * <p>
 * Without any setter call the view keeps the background given in its layout. A layout can also
 * style it through framework attributes, so no attrs.xml entry is needed: android:radius,
 * android:topLeftRadius / topRightRadius / bottomLeftRadius / bottomRightRadius,
 * android:startColor / endColor (gradient), android:strokeColor, android:strokeWidth (in dp) and a
 * plain colour android:background (taken as the fill colour).
 */
public class RoundViewDelegate {

    /** Framework attributes read from the layout; sorted, as obtainStyledAttributes wants. */
    private static final int[] ATTRS = sorted(
            android.R.attr.radius,
            android.R.attr.topLeftRadius,
            android.R.attr.topRightRadius,
            android.R.attr.bottomLeftRadius,
            android.R.attr.bottomRightRadius,
            android.R.attr.startColor,
            android.R.attr.endColor,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth);

    private final View view;
    private final float density;

    private int backgroundColor;
    private int startColor;
    private int endColor;
    /** Set by setBackgroundColorStartEnd: the gradient then wins over the plain colour. */
    private boolean gradient;
    private int strokeColor;
    private int strokeWidth;
    private int cornerRadius;
    private int cornerRadiusTL;
    private int cornerRadiusTR;
    private int cornerRadiusBL;
    private int cornerRadiusBR;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.density = context.getResources().getDisplayMetrics().density;
        if (attrs == null) {
            return;
        }
        // Indices in the returned array are positions in ATTRS, which is why index() looks each
        // attribute up there.
        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        boolean styled = false;
        for (int i = 0; i < ATTRS.length; i++) {
            // If no attribute is present, styled stays false and the layout's background is left
            // alone.
            styled |= ta.hasValue(i);
        }
        if (styled) {
            // Dimensions arrive in px and are stored in dp, then converted back on drawing.
            // Rounding both ways can shift a value by a pixel.
            cornerRadius = px2dp(ta.getDimension(index(android.R.attr.radius), 0));
            cornerRadiusTL = px2dp(ta.getDimension(index(android.R.attr.topLeftRadius), 0));
            cornerRadiusTR = px2dp(ta.getDimension(index(android.R.attr.topRightRadius), 0));
            cornerRadiusBL = px2dp(ta.getDimension(index(android.R.attr.bottomLeftRadius), 0));
            cornerRadiusBR = px2dp(ta.getDimension(index(android.R.attr.bottomRightRadius), 0));
            // The gradient is used only when startColor is given. A missing endColor repeats
            // startColor, giving a flat fill.
            gradient = ta.hasValue(index(android.R.attr.startColor));
            startColor = ta.getColor(index(android.R.attr.startColor), 0);
            endColor = ta.getColor(index(android.R.attr.endColor), startColor);
            strokeColor = ta.getColor(index(android.R.attr.strokeColor), 0);
            // strokeWidth is read as a plain number and taken as dp, with any fraction dropped:
            // 1.5 becomes 1.
            strokeWidth = (int) ta.getFloat(index(android.R.attr.strokeWidth), 0);
            // This reads the background before setBgSelector replaces it. Only a ColorDrawable
            // supplies a fill; otherwise the fill stays 0.
            Drawable bg = view.getBackground();
            if (bg instanceof ColorDrawable) {
                backgroundColor = ((ColorDrawable) bg).getColor();
            }
        }
        // The array is recycled before drawing, since every value was already copied into fields.
        ta.recycle();
        if (styled) {
            setBgSelector();
        }
    }

    public void setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    /** Fills the background with a left-to-right gradient from start to end. */
    public void setBackgroundColorStartEnd(@ColorInt int startColor, @ColorInt int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.gradient = true;
        setBgSelector();
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setBgSelector();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public void setCornerRadius_TL(int cornerRadius_TL) {
        this.cornerRadiusTL = cornerRadius_TL;
        setBgSelector();
    }

    public void setCornerRadius_TR(int cornerRadius_TR) {
        this.cornerRadiusTR = cornerRadius_TR;
        setBgSelector();
    }

    public void setCornerRadius_BL(int cornerRadius_BL) {
        this.cornerRadiusBL = cornerRadius_BL;
        setBgSelector();
    }

    public void setCornerRadius_BR(int cornerRadius_BR) {
        this.cornerRadiusBR = cornerRadius_BR;
        setBgSelector();
    }

    private void setBgSelector() {
        GradientDrawable drawable;
        if (gradient) {
            drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        } else {
            drawable = new GradientDrawable();
            drawable.setColor(backgroundColor);
        }
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Any per-corner radius above 0 takes all four corners from the per-corner values;
        // cornerRadius is then ignored and corners left at 0 are square.
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            // Radii go clockwise from the top left, an x/y pair per corner.
            float tl = dp2px(cornerRadiusTL);
            float tr = dp2px(cornerRadiusTR);
            float br = dp2px(cornerRadiusBR);
            float bl = dp2px(cornerRadiusBL);
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        } else {
            drawable.setCornerRadius(dp2px(cornerRadius));
        }
        // strokeWidth 0 gives a 0 px stroke.
        drawable.setStroke(dp2px(strokeWidth), strokeColor);
        view.setBackground(drawable);
    }

    private int dp2px(float dp) {
        // Rounds half up, for example 3 dp at density 2.75 gives 8.25 + 0.5, which is 8 px.
        return (int) (dp * density + 0.5f);
    }

    private int px2dp(float px) {
        // For example, 22 px at density 3 gives 7.33 + 0.5, which is 7 dp.
        return (int) (px / density + 0.5f);
    }

    private static int[] sorted(int... attrs) {
        // The varargs array is sorted in place and returned as is.
        Arrays.sort(attrs);
        return attrs;
    }

    private static int index(int attr) {
        // binarySearch needs ATTRS sorted. An attribute missing from ATTRS gives a negative
        // result.
        return Arrays.binarySearch(ATTRS, attr);
    }
}
