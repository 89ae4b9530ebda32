/*
 * Draws the image through a clip path rebuilt in each onDraw from the current type and radius,
 * then strokes a border on top, outside the clip. The setters only store a value and invalidate,
 * so they can be called in any order. Values in dp are converted with the display density at draw
 * time.
 */
package com.evbero.showme.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a rounded rectangle ({@link #TYPE_ROUND}, the default) or a circle
 * ({@link #TYPE_CIRCLE}), with an optional border along the same outline. Radius and border width
 * are in dp. A layout may give the radius as android:radius.
 */
public class RoundImageView extends AppCompatImageView {

    public static final int TYPE_ROUND = 0;
    public static final int TYPE_CIRCLE = 1;

    /**
     * Any value other than TYPE_CIRCLE is drawn as a rounded rectangle.
     */
    private int imageType = TYPE_ROUND;
    /**
     * Stored in dp: the layout dimension is converted from px back to dp and rounded, e.g. 16 px
     * at density 2 gives 8.
     */
    private int roundRadius;
    private int borderWidth;
    /**
     * Defaults to 0, which is fully transparent, so a visible border needs a color as well as a
     * width.
     */
    private int borderColor;

    private final float density;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.radius});
            roundRadius = (int) (ta.getDimension(0, 0) / density + 0.5f);
            ta.recycle();
        }
    }

    /** {@link #TYPE_ROUND} or {@link #TYPE_CIRCLE}. */
    public void setImageType(int imageType) {
        this.imageType = imageType;
        invalidate();
    }

    /** Corner radius of {@link #TYPE_ROUND}, in dp. */
    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /** Border width in dp; 0 draws no border. */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float border = borderWidth * density;
        // Inset by half the stroke so the border, which is centred on its path, lies fully inside
        // the view.
        rect.set(border / 2, border / 2, getWidth() - border / 2, getHeight() - border / 2);
        clipPath.reset();
        if (imageType == TYPE_CIRCLE) {
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            float radius = roundRadius * density;
            clipPath.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        }
        // Saving and restoring around the clip limits it to the image, so the border drawn
        // afterwards is not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);

        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(border);
            borderPaint.setColor(borderColor);
            if (imageType == TYPE_CIRCLE) {
                // The radius is the smaller side minus the stroke, halved, so the outer edge of
                // the stroke meets the clip circle; e.g. a width of 100 px with a 4 px border
                // gives 48.
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (Math.min(getWidth(), getHeight()) - border) / 2f, borderPaint);
            } else {
                // The corner radius is reduced by half the stroke so the border follows the inset
                // clip corner. It is clamped at 0 when the border is wider than twice the radius.
                float radius = Math.max(0, roundRadius * density - border / 2);
                canvas.drawRoundRect(rect, radius, radius, borderPaint);
            }
        }
    }
}
