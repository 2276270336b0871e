/*
 * Lets the user pick an expected position from a three-level tree passed as JSON in the
 * "BodyContent" extra. Each column is a ListView that setList fills from a names list built from
 * the matching level's list field. Tapping an entry either fills the next column or, when the
 * entry has no children, calls result. oneList, twoList and threeList hold the levels currently
 * shown, so click positions map back to beans.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.SelectpositionBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择期望职位：三列依次为大类、小类、职位（extra "BodyContent" 为职位数据的整份 json）。
 * 选中没有下一级的一项即返回 "PositionName"、"PositionId"。
 */
public class SelectPositionActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_one)
    ListView lvOne;
    @BindView(R.id.lv_two)
    ListView lvTwo;
    @BindView(R.id.lv_three)
    ListView lvThree;
    /**
     * Row i of each column is entry i of these lists, since the names are built from them in the
     * same order.
     */
    private List<SelectpositionBean.BodyContentBean> oneList = new ArrayList<>();
    private List<SelectpositionBean.BodyContentBean.SubLevelListBeanX> twoList = new ArrayList<>();
    private List<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> threeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_position);
        ButterKnife.bind(this);
        SelectpositionBean selectpositionBean = new Gson().fromJson(getIntent().getStringExtra("BodyContent"), SelectpositionBean.class);
        // Without a body the first column stays empty.
        if (selectpositionBean.getBodyContent() != null) {
            oneList = selectpositionBean.getBodyContent();
        }
        List<String> names = new ArrayList<>();
        for (SelectpositionBean.BodyContentBean bean : oneList) {
            names.add(bean.getPositionName());
        }
        setList(lvOne, names);
        lvOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SelectpositionBean.BodyContentBean bean = oneList.get(i);
                // A first-level entry with a null or empty sub list is itself the answer.
                if (bean.getSubLevelList() == null || bean.getSubLevelList().size() == 0) {
                    result(bean.getPositionName(), bean.getId());
                    return;
                }
                // twoList is swapped before the second column is refilled, so its clicks index the
                // new branch.
                twoList = bean.getSubLevelList();
                List<String> names = new ArrayList<>();
                for (SelectpositionBean.BodyContentBean.SubLevelListBeanX item : twoList) {
                    names.add(item.getPositionName());
                }
                setList(lvTwo, names);
                // Clearing the third column stops it from showing children of a second-level entry
                // from a previous branch.
                setList(lvThree, new ArrayList<String>());
            }
        });
        lvTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SelectpositionBean.BodyContentBean.SubLevelListBeanX bean = twoList.get(i);
                if (bean.getSubLevelList() == null || bean.getSubLevelList().size() == 0) {
                    result(bean.getPositionName(), bean.getId());
                    return;
                }
                threeList = bean.getSubLevelList();
                List<String> names = new ArrayList<>();
                for (SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean item : threeList) {
                    names.add(item.getPositionName());
                }
                setList(lvThree, names);
            }
        });
        lvThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Third-level entries have no further level, so any tap returns a result.
                result(threeList.get(i).getPositionName(), threeList.get(i).getId());
            }
        });
    }

    private void setList(ListView listView, List<String> names) {
        // Single choice with the activated row layout keeps the tapped row highlighted, which
        // shows the path chosen across the columns.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, names));
    }

    private void result(String name, String id) {
        Intent intent = new Intent();
        intent.putExtra("PositionName", name);
        intent.putExtra("PositionId", id);
        // The caller reads the name and id from the result that carries code 303.
        setResult(303, intent);
        finish();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Finishing without setResult returns RESULT_CANCELED, which the caller sees as no choice.
        finish();
    }
}
