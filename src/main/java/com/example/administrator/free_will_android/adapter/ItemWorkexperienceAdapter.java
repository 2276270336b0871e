/*
 * Gives ResumeEntryAdapter the item_workexperience layout and the work-experience list. It
 * supplies a holder and a bind step that writes the company, job, period and job content into each
 * row.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;

import java.util.List;

/**
 * 简历里的工作经历;setShow 后只供查看,不显示编辑箭头
 */
public class ItemWorkexperienceAdapter extends ResumeEntryAdapter<ResumeInfoBean.BodyContentBean.WorkExperiencesBean, ItemWorkexperienceAdapter.ViewHolder> {

    public ItemWorkexperienceAdapter(Context context, List<ResumeInfoBean.BodyContentBean.WorkExperiencesBean> dataBeans) {
        super(context, R.layout.item_workexperience, dataBeans);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(ViewHolder holder, ResumeInfoBean.BodyContentBean.WorkExperiencesBean bean) {
        holder.tv_name.setText(bean.getCompanyName());
        holder.tv_position.setText(bean.getJobName());
        // Start and end are joined by " - ". A null end date shows as the word "null" through
        // string concatenation, as in "X - null".
        holder.tv_time.setText(bean.getStartDate() + " - " + bean.getEndDate());
        holder.tv_content.setText(bean.getJobContent());
    }

    static class ViewHolder extends ResumeEntryAdapter.ViewHolder {
        TextView tv_position, tv_content;

        ViewHolder(View view) {
            super(view);
            // Only the two views this layout adds are looked up here; tv_name and tv_time come
            // from the parent holder class.
            tv_position = (TextView) view.findViewById(R.id.tv_position);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
