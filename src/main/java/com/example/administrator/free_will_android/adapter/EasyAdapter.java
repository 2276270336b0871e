/*
 * Keeps multi-selection state for subclasses. Each bind tells whenBindViewHolder whether its
 * position is selected and installs a click handler. In MULTI_SELECT mode a click toggles the
 * position in an ordered list, refreshes the row and notifies an optional listener. In the default
 * CLICK mode, clicks change nothing here. A non-negative limit blocks new selections once it is
 * reached, while deselecting always works.
 */
package com.example.administrator.free_will_android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 可多选的 RecyclerView 适配器基类：点击一项切换选中，选中位置按选择先后保存在列表里，
 * 达到最大数量后不再选中新项。
 */
public abstract class EasyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public enum SelectMode {
        CLICK, MULTI_SELECT
    }

    public enum Operation {
        ORDINARY
    }

    public interface OnItemMultiSelectListener {
        void onSelected(Operation operation, int position, boolean selected);
    }

    private SelectMode selectMode = SelectMode.CLICK;
    /**
     * Any negative value means there is no limit, and 0 blocks every new selection.
     */
    private int maxSelectedCount = -1;
    private List<Integer> multiSelectedPosition = new ArrayList<>();
    private OnItemMultiSelectListener onItemMultiSelectListener;

    /**
     * 子类在这里绑定数据，selected 表示该项当前是否选中。
     */
    public abstract void whenBindViewHolder(VH holder, int position, boolean selected);

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        whenBindViewHolder(holder, position, multiSelectedPosition.contains(position));
        // Reads getAdapterPosition at click time, because the position given to this bind can be
        // stale after items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectMode == SelectMode.MULTI_SELECT) {
                    toggle(holder.getAdapterPosition());
                }
            }
        });
    }

    private void toggle(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean selected;
        if (multiSelectedPosition.contains(position)) {
            // Integer.valueOf makes this call remove(Object) instead of remove(int index). For
            // example, with [4, 1, 7], toggling position 1 removes the value 1 and leaves [4, 7];
            // it does not remove the entry at index 1.
            multiSelectedPosition.remove(Integer.valueOf(position));
            selected = false;
        } else {
            // Only additions are limited. For example, with a limit of 3 and [4, 1, 7] selected,
            // tapping position 2 returns with no refresh and no callback. Lowering the limit later
            // does not deselect anything.
            if (maxSelectedCount >= 0 && multiSelectedPosition.size() >= maxSelectedCount) {
                return;
            }
            multiSelectedPosition.add(position);
            selected = true;
        }
        notifyItemChanged(position);
        if (onItemMultiSelectListener != null) {
            onItemMultiSelectListener.onSelected(Operation.ORDINARY, position, selected);
        }
    }

    public void setSelectMode(SelectMode selectMode) {
        this.selectMode = selectMode;
    }

    public void setMaxSelectedCount(int maxSelectedCount) {
        this.maxSelectedCount = maxSelectedCount;
    }

    public int getMaxSelectedCount() {
        return maxSelectedCount;
    }

    /**
     * 选中的位置，按选择先后排列；调用方可以直接增删。
     */
    public List<Integer> getMultiSelectedPosition() {
        return multiSelectedPosition;
    }

    public void setOnItemMultiSelectListener(OnItemMultiSelectListener onItemMultiSelectListener) {
        this.onItemMultiSelectListener = onItemMultiSelectListener;
    }
}
