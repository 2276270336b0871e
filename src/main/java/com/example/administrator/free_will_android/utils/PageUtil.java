/*
 * Applies one page of results to a paging adapter and updates the empty view.
 */
package com.example.administrator.free_will_android.utils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 分页列表(下拉刷新、上拉加载)收到一页数据
 */
public class PageUtil {

    /**
     * 刷新时替换整个列表,否则接在后面;不足一页即没有更多;列表为空时显示 emptyView
     */
    public static <T> void setData(BaseQuickAdapter<T, ?> adapter, boolean isRefresh, List<T> data, int pageSize, View emptyView) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else if (size > 0) {
            adapter.addData(data);
        }
        if (size < pageSize) {
            // isRefresh is passed as the gone flag. With pageSize 10, a refresh returning 3 items
            // replaces the list and hides the end footer, while a load-more returning 3 appends
            // them and shows the footer.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
        // Visibility follows the adapter's whole list, not this page, so an empty load-more after
        // earlier pages keeps emptyView hidden.
        emptyView.setVisibility(adapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }
}
