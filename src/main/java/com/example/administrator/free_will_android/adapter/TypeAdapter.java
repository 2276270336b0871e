/*
 * Supplies the left-hand list of service categories on the publish page, with one selected at a
 * time. It uses SelectListAdapter for rows, clicks and the stored index. Its own style paints the
 * chosen row white with green text. Its getters return the chosen category's name or id, or null
 * while no categories have been loaded.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ReleaseBean;

import java.util.List;

/**
 * 发布服务:左侧服务分类列表,单选,选中行高亮
 */
public class TypeAdapter extends SelectListAdapter<ReleaseBean.BodyContentBean> {

    public TypeAdapter(Context context, List<ReleaseBean.BodyContentBean> dataBeans) {
        // Uses the type_item layout, which must contain a TextView with id tv_type.
        super(R.layout.type_item, dataBeans);
    }

    @Override
    protected String getItemText(ReleaseBean.BodyContentBean bean) {
        return bean.getTypeName();
    }

    @Override
    protected void showSelected(TextView tv_name, boolean selected) {
        // Uses plain background colours instead of the base's drawables, and sets both the
        // background and the text in each state because rows are recycled.
        if (selected) {
            tv_name.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_name.setTextColor(Color.parseColor("#4EB262"));
        } else {
            tv_name.setBackgroundColor(Color.parseColor("#f2f2f2"));
            tv_name.setTextColor(Color.parseColor("#3c3c3c"));
        }
    }

    /**
     * 分类还没取到时为 null(ReleaseActivity 在判断所选子类之前就读它)
     */
    public String getSelect() {
        // The index starts at 0, so with an empty list, 0 >= 0 gives null instead of an
        // out-of-bounds error; once categories arrive, the first one is returned until the user
        // picks another.
        if (selectorPosition >= dataBeans.size()) {
            return null;
        }
        return getSelectedBean().getTypeName();
    }

    /**
     * Exposes the raw index, which can be 0 even when the list is empty; callers should compare it
     * with the list size before using it.
     */
    public int getSelectorPosition() {
        return selectorPosition;
    }

    public String getSelectId() {
        // Applies the same size guard as getSelect, so both return null together before the
        // categories load.
        if (selectorPosition >= dataBeans.size()) {
            return null;
        }
        return getSelectedBean().getId();
    }

    public interface OnItemClickListener extends SelectListAdapter.OnItemClickListener<ReleaseBean.BodyContentBean> {
    }
}
