/*
 * Supplies the rating filter grid. SelectListAdapter renders the rows and moves the highlight when
 * changeState is called. getSelectId returns the value field of the highlighted score option, and
 * the list must not be empty when it is called.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.TypesBean;

import java.util.List;

/**
 * 评分(Score)筛选格子,选中项高亮(与 TypeTcAdapter 相同)
 */
public class TypePjAdapter extends SelectListAdapter<TypesBean.BodyContentBean.ScoreDataBean> {

    public TypePjAdapter(Context context, List<TypesBean.BodyContentBean.ScoreDataBean> dataBeans) {
        super(R.layout.subtype_item, dataBeans);
    }

    @Override
    protected String getItemText(TypesBean.BodyContentBean.ScoreDataBean bean) {
        return bean.getText();
    }

    public String getSelectId() {
        // Despite the method's name, this returns the option's value field, not an id field.
        return getSelectedBean().getValue();
    }

    public interface OnItemClickListener extends SelectListAdapter.OnItemClickListener<TypesBean.BodyContentBean.ScoreDataBean> {
    }
}
