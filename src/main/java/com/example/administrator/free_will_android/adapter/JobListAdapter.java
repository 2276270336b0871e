/*
 * Turns each job list entry into a row. BaseQuickAdapter calls convert with a holder and the item
 * for that position.
 */
package com.example.administrator.free_will_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.JobListBean;

import java.util.List;

/**
 * 职位列表的一行(布局 item_personnellist):职位名、时薪范围、城市 / 经验 / 学历、工作方式
 */
public class JobListAdapter extends BaseQuickAdapter<JobListBean.BodyContentBean.ListBean, BaseViewHolder> {
    /**
     * 调用方传入的初始列表以别的 bean 声明且始终为空,因此这里不限定元素类型
     */
    @SuppressWarnings("unchecked")
    public JobListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobListBean.BodyContentBean.ListBean item) {
        helper.setText(R.id.tv_jobname, item.getJobName());
        // For example, a minimum of 20 and a maximum of 35 give "20-35元/小时". The values are
        // concatenated as they are.
        helper.setText(R.id.tv_salary, item.getSalaryMin() + "-" + item.getSalaryMax() + "元/小时");
        // City, experience and education are joined with " | ".
        helper.setText(R.id.tv_info, item.getCity() + " | " + item.getWorkExperienceText() + " | " + item.getEducationText());
        helper.setText(R.id.tv_mode, item.getJobModeText());
    }
}
