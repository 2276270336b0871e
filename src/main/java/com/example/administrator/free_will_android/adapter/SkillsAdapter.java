/*
 * Shows skills as a grid in a RecyclerView, built on EasyAdapter. This class inflates the
 * item_skills layout and holds the data. In whenBindViewHolder, it fills the skill name and paints
 * the cell according to the selected flag that the method receives. Which items count as selected
 * is not tracked in this class; it arrives with each bind call. UpdateList replaces the data and
 * rebinds every cell.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.graphics.Color;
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
 * 技能网格：每项一个技能名，选中项绿底白字。
 */
public class SkillsAdapter extends EasyAdapter<SkillsAdapter.ViewHolder> {
    private Context context;
    private List<SkillsBean.BodyContentBean> dataBeans;
    private boolean isSelect = false;

    public SkillsAdapter(Context context, List<SkillsBean.BodyContentBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    /**
     * This only stores the flag; no other method in this class reads it.
     */
    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * A null argument becomes an empty list, so getItemCount stays valid and the grid shows no
     * cells.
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
        // Inflates with the context given to the constructor, not the parent's, so that context
        // must still be usable whenever new cells are created.
        View view = LayoutInflater.from(context).inflate(R.layout.item_skills, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void whenBindViewHolder(ViewHolder holder, int position, boolean selected) {
        holder.tv_skill.setText(dataBeans.get(position).getSkillName());
        // Both branches set the background and the text colour, because a reused cell keeps
        // whatever the last item left on it; setting only one branch would leave stale green
        // cells.
        if (selected) {
            holder.tv_skill.setBackgroundColor(Color.parseColor("#4EB262"));
            holder.tv_skill.setTextColor(Color.WHITE);
        } else {
            holder.tv_skill.setBackgroundColor(Color.parseColor("#EEEEEE"));
            holder.tv_skill.setTextColor(Color.parseColor("#222222"));
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Holds only the skill TextView, looked up once per created cell instead of on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_skill;

        ViewHolder(View itemView) {
            super(itemView);
            tv_skill = (TextView) itemView.findViewById(R.id.tv_skill);
        }
    }
}
