/*
 * Shows the skills the user has already chosen as labels in a RecyclerView. Clicking a label
 * passes the current list and the label's position to the listener, which removes it and then
 * hands the new list back through UpdateList. The adapter never changes the list itself.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.SkillsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选技能标签：点击一个标签把它的位置交给监听者（由页面移除）。
 */
public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {
    private Context context;
    /**
     * This is the list object the page passed in or set last; the listener receives this same
     * reference, so the page's edits to it are what the adapter shows after a refresh.
     */
    private List<SkillsBean.BodyContentBean> dataBeans;
    private OnItemClickListener listener;

    public LabelAdapter(Context context, List<SkillsBean.BodyContentBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    /**
     * A null argument becomes an empty list, so getItemCount and onBindViewHolder never see null
     * after an update.
     */
    public void UpdateList(List<SkillsBean.BodyContentBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_skill_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_name.setText(dataBeans.get(position).getSkillName());
        // The click listener is attached to the whole row, so a tap anywhere on the label counts,
        // not only on its text.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not when the row was bound. After
                // an earlier label is removed, a click then reports the row's current index.
                // NO_POSITION is returned while a row is being removed or before a layout pass,
                // and such clicks are dropped so that no stale index reaches the listener.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.OnItemClick(dataBeans, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The listener gets the whole list plus an index into it, so it can remove that item and call
     * UpdateList with the same list.
     */
    public interface OnItemClickListener {
        void OnItemClick(List<SkillsBean.BodyContentBean> labels, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
