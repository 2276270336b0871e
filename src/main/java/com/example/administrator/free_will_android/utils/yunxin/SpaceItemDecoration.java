/*
 * Pads every RecyclerView item by space pixels on all four sides.
 */
package com.example.administrator.free_will_android.utils.yunxin;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的条目间距:每个条目四周留出相同的空白
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbours each add their own padding, so with space 8 the gap between items is 16 px
        // while the list edges get 8 px.
        outRect.left = space;
        outRect.right = space;
        outRect.top = space;
        outRect.bottom = space;
    }
}
