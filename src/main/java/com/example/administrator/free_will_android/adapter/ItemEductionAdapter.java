/*
 * Hands the item_education layout and the list to ResumeEntryAdapter, and supplies a holder and a
 * bind step for each education entry.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;

import java.util.List;

/**
 * 简历里的教育经历;setShow 后只供查看,不显示编辑箭头
 */
public class ItemEductionAdapter extends ResumeEntryAdapter<ResumeInfoBean.BodyContentBean.EducationalExperiencesBean, ItemEductionAdapter.ViewHolder> {

    public ItemEductionAdapter(Context context, List<ResumeInfoBean.BodyContentBean.EducationalExperiencesBean> dataBeans) {
        super(context, R.layout.item_education, dataBeans);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(ViewHolder holder, ResumeInfoBean.BodyContentBean.EducationalExperiencesBean bean) {
        holder.tv_name.setText(bean.getSchoolName());
        // Joins major and degree with " | ", as in "Math | Bachelor". A null part shows as the
        // word "null" through string concatenation.
        holder.tv_major.setText(bean.getMajorName() + " | " + bean.getEducationText());
        holder.tv_time.setText(bean.getStartDate() + " - " + bean.getEndDate());
    }

    static class ViewHolder extends ResumeEntryAdapter.ViewHolder {
        TextView tv_major;

        ViewHolder(View view) {
            super(view);
            // tv_name and tv_time come from the parent holder class, so only tv_major is looked up
            // here.
            tv_major = (TextView) view.findViewById(R.id.tv_major);
        }
    }
}
