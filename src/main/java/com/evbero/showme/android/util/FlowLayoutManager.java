package com.evbero.showme.android.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * LayoutManager that lays items out like words in a paragraph: left to right, wrapping to a new
 * row when the next item does not fit, each row as tall as its tallest item. Scrolls vertically.
 * Meant for short lists such as search tags, so all items are laid out at once.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /** Total height of all rows, for scrolling. */
    private int contentHeight;
    /**
     * How far the content is scrolled up, kept within 0..contentHeight - height.
     */
    private int scrollOffset;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every layout starts from scratch: all views go to scrap and are placed again from
        // position 0.
        detachAndScrapAttachedViews(recycler);
        // An empty adapter resets the scroll, so items added later start at the top.
        if (getItemCount() == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds an item, so an item wider than the row gets a
            // row of its own and overflows it.
            if (x + width > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // Positions are content coordinates shifted by the scroll offset, so the current
            // scroll survives a relayout.
            layoutDecoratedWithMargins(child, x, y - scrollOffset, x + width, y + height - scrollOffset);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        // After a data change the old offset may lie past the new end.
        int maxOffset = Math.max(0, contentHeight - getHeight());
        if (scrollOffset > maxOffset) {
            // Moves the children down by the excess, so the last row ends at the bottom edge.
            offsetChildrenVertical(scrollOffset - maxOffset);
            scrollOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        // Clamped to 0..maxOffset: with offset 100, dy 50 and maxOffset 120, only 20 is consumed,
        // which tells RecyclerView the edge was reached.
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        // Content moves opposite to the scroll delta.
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
