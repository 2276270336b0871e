/*
 * Binds one row of the résumé list through BaseQuickAdapter's convert callback, which the library
 * calls for each visible item. The row shows a round avatar, the name, the position text, the
 * hourly pay, the experience and the work mode with monthly hours. The layout is chosen by the
 * caller, and every view id used here must exist in it.
 */
package com.example.administrator.free_will_android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.PersonnelListBean;

import java.util.List;

/**
 * 简历列表的一行(布局 item_joblist):头像、姓名、职位、时薪、经验、工作方式与每月时长
 */
public class PersonnellistAdapter extends BaseQuickAdapter<PersonnelListBean.BodyContentBean.ListBean, BaseViewHolder> {
    public PersonnellistAdapter(int layoutResId, List<PersonnelListBean.BodyContentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonnelListBean.BodyContentBean.ListBean item) {
        // mContext is the context kept by BaseQuickAdapter. The avatar is cropped to a circle, and
        // head_def is shown while the image loads.
        Glide.with(mContext).load(item.getProfile())
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.head_def))
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_position, item.getJobPositionText());
        // The number is appended directly, so an hourly salary of 80 shows as "80元/小时".
        helper.setText(R.id.tv_salary, item.getHourlySalary() + "元/小时");
        // Zero years is shown as a fresh graduate label instead of a number: 0 gives "应届生", while
        // 3 gives "3年经验".
        helper.setText(R.id.tv_experience, item.getWorkingYears() == 0 ? "应届生" : item.getWorkingYears() + "年经验");
        // The mode text and monthly hours are joined with a bar; for example, a mode text M and
        // 120 hours give "M | 120小时/月".
        helper.setText(R.id.tv_work, item.getJobModeText() + " | " + item.getWorkTime() + "小时/月");
    }
}
