/*
 * Shows the child types of the chosen service category and allows any number of them to be
 * selected. It keeps SelectListAdapter's rows and click reporting. A set of chosen indexes
 * replaces the base's single index, and isSelected, changeState and UpdateList are overridden to
 * use it. When publishing, getSelectedItem turns the chosen children into JSON.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ReleaseBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布服务:所选分类的子类格子,可多选;点一下选中,再点取消
 */
public class SubtypeAdapter extends SelectListAdapter<ReleaseBean.BodyContentBean.ChildBean> {
    /**
     * 选中的位置;换一组子类时清空
     */
    private List<Integer> selected = new ArrayList<>();

    /**
     * Uses the subtype_item grid layout and inherits the base's green-background style for chosen
     * cells.
     */
    public SubtypeAdapter(Context context, List<ReleaseBean.BodyContentBean.ChildBean> dataBeans) {
        super(R.layout.subtype_item, dataBeans);
    }

    @Override
    protected String getItemText(ReleaseBean.BodyContentBean.ChildBean bean) {
        return bean.getTypeName();
    }

    @Override
    public void UpdateList(List<ReleaseBean.BodyContentBean.ChildBean> dataBeans) {
        // The set is cleared before the list is swapped, because the stored indexes refer to the
        // old children; keeping them would mark unrelated children of the new category as chosen.
        selected.clear();
        super.UpdateList(dataBeans);
    }

    @Override
    protected boolean isSelected(int position) {
        // The inherited selectorPosition is ignored here; only membership in the set decides the
        // style.
        return selected.contains(position);
    }

    /**
     * Toggles membership. Tapping the same cell twice returns it to unselected; this differs from
     * the base, where changeState only moves the highlight.
     */
    @Override
    public void changeState(int position) {
        if (selected.contains(position)) {
            // Integer.valueOf forces List.remove(Object), which removes by value. For example,
            // with selected [5], remove(Integer 5) leaves an empty list, whereas remove(int 5)
            // would try to remove the item at index 5 and throw.
            selected.remove(Integer.valueOf(position));
        } else {
            selected.add(position);
        }
        notifyDataSetChanged();
    }

    /**
     * 选中的子类,按列表顺序,json 数组;没选为 "[]"
     */
    public String getSelectedItem() {
        List<ReleaseBean.BodyContentBean.ChildBean> items = new ArrayList<>();
        // Walking the data in list order makes the output follow the list, not the click order:
        // clicking index 4 and then index 1 puts item 1 before item 4.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (selected.contains(i)) {
                items.add(dataBeans.get(i));
            }
        }
        // Gson writes each chosen ChildBean with all its fields; an empty selection gives an empty
        // JSON array.
        return new Gson().toJson(items);
    }

    public interface OnItemClickListener extends SelectListAdapter.OnItemClickListener<ReleaseBean.BodyContentBean.ChildBean> {
    }
}
