/*
 * Base for single-choice filter and category grids in a RecyclerView. Rows show the text from
 * getItemText and are styled through showSelected, using isSelected to decide the state. A click
 * only reports the list and the position to the listener. The page then calls changeState, which
 * stores the new index and rebinds every row so the old highlight clears and the new one appears.
 * Subclasses override the style, or, as SubtypeAdapter does, isSelected and changeState for
 * multiple choice.
 */
package com.example.administrator.free_will_android.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选 / 分类列表的基类:每行一个文字(R.id.tv_type),选中项(selectorPosition,起始为 0)高亮;
 * 点击只把列表和位置交给监听者,高亮由调用方 changeState 移动(与 TypeTcAdapter 相同)
 */
public abstract class SelectListAdapter<T> extends RecyclerView.Adapter<SelectListAdapter.ViewHolder> {
    /**
     * This field is public, so a page can read the current list directly; it is replaced, not
     * copied, by UpdateList.
     */
    public List<T> dataBeans;
    private OnItemClickListener<T> listener;
    /**
     * Holds the index of the highlighted row. Java starts it at 0, so the first item counts as
     * selected until changeState is called, even if the user never clicks.
     */
    protected int selectorPosition;
    private final int layoutId;

    /**
     * The layout must contain a TextView with id tv_type, because the ViewHolder looks it up by
     * that id.
     */
    protected SelectListAdapter(int layoutId, List<T> dataBeans) {
        this.layoutId = layoutId;
        this.dataBeans = dataBeans;
    }

    /**
     * 行里显示的文字
     */
    protected abstract String getItemText(T bean);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's context, which is why subclasses need no Context of
        // their own.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    /**
     * null 视为空列表
     */
    public void UpdateList(List<T> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<T>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(getItemText(dataBeans.get(position)));
        // The style is applied on every bind, because changeState rebinds all rows and each row
        // must clear or take the highlight based on the current state.
        showSelected(holder.tv_name, isSelected(position));
        // The click is attached to the text view, not the whole row. The position is the one
        // captured at bind time, and it is refreshed whenever notifyDataSetChanged rebinds the
        // row.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClick(dataBeans, position);
                }
            }
        });
    }

    /**
     * This is a hook that subclasses can override. The default compares against the single stored
     * index, so exactly one row matches when the index is within the list.
     */
    protected boolean isSelected(int position) {
        return selectorPosition == position;
    }

    /**
     * 筛选格子的样式:选中绿底白字,否则灰框深字;两种都设置,因为复用的行保留上一行的样式
     */
    protected void showSelected(TextView tv_name, boolean selected) {
        if (selected) {
            tv_name.setBackgroundResource(R.drawable.type_focus);
            tv_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_name.setBackgroundResource(R.drawable.type_bg);
            tv_name.setTextColor(Color.parseColor("#3c3c3c"));
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Moving the highlight takes two rebinds, old and new. notifyDataSetChanged rebinds all rows
     * at once. For example, with selectorPosition 0, changeState(2) makes row 2 highlighted and
     * restores row 0 to the plain style.
     */
    public void changeState(int position) {
        this.selectorPosition = position;
        notifyDataSetChanged();
    }

    /**
     * There is no bounds check here, so the list must be non-empty and the index within it;
     * TypeAdapter checks the size before calling this, while the other getters rely on the caller.
     */
    protected T getSelectedBean() {
        return dataBeans.get(selectorPosition);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_type);
        }
    }

    public void setOnItemClick(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * The listener receives the live list and the row index, so it can read the tapped item and
     * then call changeState with the same index.
     */
    public interface OnItemClickListener<T> {
        void OnItemClick(List<T> dataBeans, int position);
    }
}
