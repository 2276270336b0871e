/*
 * Places items left to right and starts a new row when the next item would pass the right padding
 * edge. With auto-measure on, the RecyclerView sizes itself to fit the rows laid out.
 */
package com.example.administrator.free_will_android.utils.flowlayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局:标签从左到右排列,一行放不下时换行(不滚动,高度随内容)
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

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
        // Every pass rebuilds all rows from item 0, reusing the scrapped views.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // The left > start check keeps an item wider than the row on a line of its own instead
            // of wrapping forever. For example, with width 300 and items 120, 120 and 90, the
            // third would end at 330, so it moves down by the row's tallest height and starts at
            // the left padding.
            if (left + w > getPaddingLeft() + width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, left, top, left + w, top + h);
            left += w;
            // Row height tracks the tallest item so far, so the next row clears all of them.
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
