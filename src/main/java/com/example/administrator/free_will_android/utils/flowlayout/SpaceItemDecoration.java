/*
 * Adds a fixed gap of space pixels above and to the left of each RecyclerView item; right and
 * bottom offsets stay zero.
 */
package com.example.administrator.free_will_android.utils.flowlayout;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 流式标签之间的间距(px)
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With space 8, two neighbours sit 8 px apart, and the first row and column also get 8 px
        // from the edge.
        outRect.top = space;
        outRect.left = space;
    }
}
