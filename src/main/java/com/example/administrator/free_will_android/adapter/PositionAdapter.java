/*
 * Supplies the second level of the position filter, the left column of the drawer. It shares its
 * row layout and text-only highlight with the third level. Selection and click reporting come from
 * SelectListAdapter: a click only notifies the listener, and the page must call changeState to
 * move the green text to the tapped row.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.SelectpositionBean;

import java.util.List;

/**
 * 职位筛选弹窗的第二级(抽屉左列),选中项文字变绿(与 TypepositionAdapter 相同)
 */
public class PositionAdapter extends SelectListAdapter<SelectpositionBean.BodyContentBean.SubLevelListBeanX> {

    public PositionAdapter(Context context, List<SelectpositionBean.BodyContentBean.SubLevelListBeanX> dataBeans) {
        // Uses position_item, the same row layout as the third level, so the view id tv_type must
        // be present there.
        super(R.layout.position_item, dataBeans);
    }

    @Override
    protected String getItemText(SelectpositionBean.BodyContentBean.SubLevelListBeanX bean) {
        return bean.getPositionName();
    }

    @Override
    protected void showSelected(TextView tv_name, boolean selected) {
        // Sets the text colour in both states because a recycled row keeps the colour of the item
        // it showed before. The background is not changed.
        if (selected) {
            tv_name.setTextColor(Color.parseColor("#4EB262"));
        } else {
            tv_name.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Gives the base listener this level's element type, so a handler gets the list of
     * second-level beans without casts.
     */
    public interface OnItemClickListener extends SelectListAdapter.OnItemClickListener<SelectpositionBean.BodyContentBean.SubLevelListBeanX> {
    }
}
