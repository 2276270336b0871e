/*
 * Supplies the salary filter grid. SelectListAdapter renders the rows and keeps the highlighted
 * index. getSelectMin and getSelectMax read the lower and upper bound of the same highlighted
 * option, so they always come from one salary band. The list must not be empty when either is
 * called.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.TypesBean;

import java.util.List;

/**
 * 薪资(salaryMin/Max)筛选格子,选中项高亮(与 TypeTcAdapter 相同)
 */
public class TypeXzAdapter extends SelectListAdapter<TypesBean.BodyContentBean.SalaryDataBean> {

    public TypeXzAdapter(Context context, List<TypesBean.BodyContentBean.SalaryDataBean> dataBeans) {
        super(R.layout.subtype_item, dataBeans);
    }

    @Override
    protected String getItemText(TypesBean.BodyContentBean.SalaryDataBean bean) {
        return bean.getText();
    }

    public String getSelectMin() {
        // Returns the lower bound of the highlighted band, or of the first band if the user never
        // tapped one.
        return getSelectedBean().getMin();
    }

    public String getSelectMax() {
        // Returns the upper bound from the same band as getSelectMin.
        return getSelectedBean().getMax();
    }

    public interface OnItemClickListener extends SelectListAdapter.OnItemClickListener<TypesBean.BodyContentBean.SalaryDataBean> {
    }
}
