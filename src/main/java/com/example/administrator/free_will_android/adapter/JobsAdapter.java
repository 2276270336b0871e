/*
 * Supplies the third-level list of the position filter, the right column of the drawer. Rows are
 * rendered and clicks are reported by SelectListAdapter. The highlighted row moves only when the
 * caller calls changeState. This class fills each row with the position name and swaps the base's
 * background-plus-text style for a text colour alone.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.SelectpositionBean;

import java.util.List;

/**
 * 职位筛选弹窗的第三级(抽屉右列),选中项文字变绿(与 TypepositionAdapter 相同)
 */
public class JobsAdapter extends SelectListAdapter<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> {

    /**
     * The context argument is not passed on, because the base inflates rows with the parent view's
     * context; every row uses the position_item layout.
     */
    public JobsAdapter(Context context, List<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> dataBeans) {
        super(R.layout.position_item, dataBeans);
    }

    @Override
    protected String getItemText(SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean bean) {
        return bean.getPositionName();
    }

    @Override
    protected void showSelected(TextView tv_name, boolean selected) {
        // Both branches set a colour because rows are recycled, so a row that was highlighted must
        // be repainted grey when it is bound to an unselected item. Unlike the base style, the
        // background is left as the layout defines it.
        if (selected) {
            tv_name.setTextColor(Color.parseColor("#4EB262"));
        } else {
            tv_name.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Fixes the base listener's type argument to this level's element type, so a page can
     * implement the listener without writing out the nested generic type.
     */
    public interface OnItemClickListener extends SelectListAdapter.OnItemClickListener<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> {
    }
}
