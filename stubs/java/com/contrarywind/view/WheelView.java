/* Stand-in for the WheelView of Android-PickerView 4.1.x (com.contrarywind:wheelview, not served): only the members this app calls. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of its adapter's items with the current item in the middle row. Dragging or
 * flinging moves it; on release it settles on the nearest item. setCurrentItem selects from code.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic = true;
    private String label;
    private float scrollOffset;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final GestureDetector detector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub reads none of the library's styled attributes from attrs; the library's
        // WheelView takes its text size, colors and gravity from them. Here the text is always
        // 18sp, centered, and drawn in fixed gray colors.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2.2f;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling here moves the wheel by a tenth of its velocity in one step, whereas the
                // library keeps the wheel turning with inertia that slows over time.
                scrollBy(-velocityY * 0.1f);
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        scrollOffset = 0;
        invalidate();
    }

    /** The selected index, kept inside the adapter's range. */
    public final int getCurrentItem() {
        if (adapter == null) {
            return 0;
        }
        int count = adapter.getItemsCount();
        return Math.max(0, Math.min(cyclic ? Math.floorMod(currentItem, Math.max(count, 1)) : currentItem, count - 1));
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void scrollBy(float dy) {
        scrollOffset += dy;
        if (!cyclic && count() > 0) {
            float pos = Math.max(0, Math.min(getCurrentItem() + scrollOffset / itemHeight, count() - 1));
            scrollOffset = (pos - getCurrentItem()) * itemHeight;
        }
        invalidate();
    }

    private void settle() {
        if (count() == 0) {
            scrollOffset = 0;
            return;
        }
        int target = Math.round(getCurrentItem() + scrollOffset / itemHeight);
        currentItem = cyclic ? Math.floorMod(target, count()) : Math.max(0, Math.min(target, count() - 1));
        scrollOffset = 0;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(currentItem);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        detector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Release snaps straight to the nearest item and calls the listener at once. The
            // library's WheelView instead animates the scroll to that item before it reports the
            // selection.
            settle();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (paint.getTextSize() * 5), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFD5D5D5);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int count = count();
        if (count == 0) {
            return;
        }
        float pos = getCurrentItem() + scrollOffset / itemHeight;
        int base = (int) Math.floor(pos);
        float frac = pos - base;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = base + k;
            if (cyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + (k - frac) * itemHeight;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            String text = String.valueOf(adapter.getItem(index));
            if (center && label != null) {
                text = text + label;
            }
            paint.setColor(center ? 0xFF2A2A2A : 0xFFA8A8A8);
            canvas.drawText(text, getWidth() / 2f, y + paint.getTextSize() / 3f, paint);
        }
    }
}
