/*
 * Supplies the user-status filter grid. The rows, the default highlight on the first item and
 * click reporting are inherited from SelectListAdapter. getSelectId returns the value of the
 * highlighted status option, so the list must not be empty when it is read.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.TypesBean;

import java.util.List;

/**
 * 状态(UserStatus)筛选格子,选中项高亮(与 TypeTcAdapter 相同)
 */
public class TypeXlAdapter extends SelectListAdapter<TypesBean.BodyContentBean.StatusDataBean> {

    public TypeXlAdapter(Context context, List<TypesBean.BodyContentBean.StatusDataBean> dataBeans) {
        super(R.layout.subtype_item, dataBeans);
    }

    @Override
    protected String getItemText(TypesBean.BodyContentBean.StatusDataBean bean) {
        return bean.getText();
    }

    public String getSelectId() {
        // Returns the value field of the highlighted option; when nothing was tapped, that is the
        // first option's value.
        return getSelectedBean().getValue();
    }

    public interface OnItemClickListener extends SelectListAdapter.OnItemClickListener<TypesBean.BodyContentBean.StatusDataBean> {
    }
}
