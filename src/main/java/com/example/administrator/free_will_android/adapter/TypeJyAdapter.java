/*
 * Supplies the work-experience filter grid. Row rendering, click reporting and the default
 * highlight on item 0 come from SelectListAdapter. The getters return the minimum, the maximum and
 * the id of the highlighted option. All three read the same item, so they agree with each other,
 * and they require a non-empty list.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.TypesBean;

import java.util.List;

/**
 * 工作经验(experienceId / experienceMin/Max)筛选格子,选中项高亮(与 TypeTcAdapter 相同)
 */
public class TypeJyAdapter extends SelectListAdapter<TypesBean.BodyContentBean.WorkExpDataBean> {

    public TypeJyAdapter(Context context, List<TypesBean.BodyContentBean.WorkExpDataBean> dataBeans) {
        super(R.layout.subtype_item, dataBeans);
    }

    @Override
    protected String getItemText(TypesBean.BodyContentBean.WorkExpDataBean bean) {
        return bean.getText();
    }

    public String getSelectMin() {
        // Reads the highlighted item even if the user never tapped one, in which case the first
        // option's value is returned.
        return getSelectedBean().getMin();
    }

    /**
     * Returns the upper bound from the same highlighted option as getSelectMin.
     */
    public String getSelectMax() {
        return getSelectedBean().getMax();
    }

    /**
     * Returns the option's id, used as experienceId.
     */
    public String getSelectId() {
        return getSelectedBean().getId();
    }

    public interface OnItemClickListener extends SelectListAdapter.OnItemClickListener<TypesBean.BodyContentBean.WorkExpDataBean> {
    }
}
