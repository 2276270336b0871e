/*
 * Lets the user pick up to three skill labels for a position. Skills fetched for the PositionId
 * extra fill a four-column grid, and each selected skill also appears in a flowing list below,
 * with a running count. Three lists are shared: mlist holds the grid's skills, label holds the
 * chosen ones, and dataBeans holds the labels passed in to preselect. The grid's select listener,
 * taps on chosen labels, the fetch reply and the custom-skill dialog each update label together
 * with the grid's selection. Saving returns the chosen labels as JSON with result code 304.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.EasyAdapter;
import com.example.administrator.free_will_android.adapter.LabelAdapter;
import com.example.administrator.free_will_android.adapter.SkillsAdapter;
import com.example.administrator.free_will_android.bean.SkillsBean;
import com.example.administrator.free_will_android.bean.SkillsLabel;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.flowlayout.FlowLayoutManager;
import com.example.administrator.free_will_android.utils.flowlayout.SpaceItemDecoration;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标签选择
 */
public class SkillsLabelActivity extends BaseActivity {
    private static final String TAG = "SkillsLabelActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.recy_skills)
    RecyclerView recySkills;
    @BindView(R.id.tv_moreskills)
    TextView tvMoreskills;
    @BindView(R.id.recy_label)
    RecyclerView recyLabel;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    /**
     * Sent as positionId when fetching the skill list.
     */
    private String PositionId;
    /**
     * Skills shown in the grid; each fetch reply clears and refills it, and AddLabel appends
     * custom skills.
     */
    private List<SkillsBean.BodyContentBean> mlist = new ArrayList<>();
    /**
     * Chosen skills in the order they were picked; saveLabel numbers them by this order.
     */
    private List<SkillsBean.BodyContentBean> label = new ArrayList<>();
    private SkillsAdapter skillsAdapter = null;
    private LabelAdapter labelAdapter = null;
    /**
     * True when the caller passes saved labels to preselect; it is handed to the skills adapter.
     */
    private boolean isSelect = false;
    /**
     * Labels parsed from the isSelect extra; the fetch reply matches them by name to preselect
     * grid cells.
     */
    private List<SkillsLabel> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skills_label);
        ButterKnife.bind(this);
        initView();
    }

    private int dp2px(float dp) {
        // Converts dp to pixels with the display density, truncated to int; at density 2.0, 10dp
        // gives 20.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    private void initView() {
        PositionId = getIntent().getStringExtra("PositionId");
        // The isSelect extra is expected to be present: either the literal false, or a JSON array
        // of saved labels to preselect.
        if (getIntent().getStringExtra("isSelect").equals("false")) {
            isSelect = false;
        } else {
            isSelect = true;
            JsonFromat(getIntent().getStringExtra("isSelect"));
        }
        // The fetch starts before the adapters are created; the reply handler checks both for null
        // before using them.
        getSkillsData();
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recySkills.setLayoutManager(manager);
        skillsAdapter = new SkillsAdapter(this, mlist);
        recySkills.setAdapter(skillsAdapter);
        skillsAdapter.setIsSelect(isSelect);
        // Caps the selection at three; onViewClicked reads this cap back before it allows a custom
        // skill.
        skillsAdapter.setMaxSelectedCount(3);
        skillsAdapter.setSelectMode(EasyAdapter.SelectMode.MULTI_SELECT);

        FlowLayoutManager manager1 = new FlowLayoutManager();
        // Labels are laid out in flowing rows, with 10dp of space between items.
        recyLabel.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
        recyLabel.setLayoutManager(manager1);
        labelAdapter = new LabelAdapter(this, label);
        recyLabel.setAdapter(labelAdapter);
        skillsAdapter.setOnItemMultiSelectListener(new EasyAdapter.OnItemMultiSelectListener() {
            @Override
            public void onSelected(EasyAdapter.Operation operation, int position, boolean selected) {
                // Keeps label in step with the grid: a selected skill is appended, and a
                // deselected one is removed as the same mlist object.
                if (selected) {
                    label.add(mlist.get(position));
                } else {
                    label.remove(mlist.get(position));
                }
                if (labelAdapter != null) {
                    labelAdapter.UpdateList(label);

                    tvLabel.setText(label.size() + "");

                }
            }
        });
        labelAdapter.setOnItemClick(new LabelAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<SkillsBean.BodyContentBean> labels, int position) {
                if (labelAdapter != null) {
                    // Removes the tapped label, calls remove(position) on the grid's
                    // selected-position collection with the same position, then redraws the grid
                    // and the count.
                    label.remove(position);
                    labelAdapter.UpdateList(label);
                }
                if (skillsAdapter != null) {
                    skillsAdapter.getMultiSelectedPosition().remove(position);
                    skillsAdapter.notifyDataSetChanged();
                    tvLabel.setText(label.size() + "");
                }
            }
        });
    }

    private void getSkillsData() {
        Map<String, String> map = new HashMap<>();
        map.put("positionId", PositionId);
        LoanService.getPositionSkillData(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // mlist is emptied on every reply, before the status code is checked.
                mlist.clear();
                SkillsBean skillsBean = new Gson().fromJson(response, SkillsBean.class);
                if (skillsBean.getCodeStatus() == 20000) {
                    if (skillsBean.getBodyContent() != null) {
                        mlist.addAll(skillsBean.getBodyContent());
                        if (skillsAdapter != null) {
                            // Preselection runs only when labels were passed in: every grid skill
                            // whose name equals a saved label is selected and added to label. For
                            // saved [Java] and skills [Android, Java, Kotlin], position 1 is
                            // selected and label becomes [Java].
                            if (dataBeans.size() > 0) {
                                skillsAdapter.getMultiSelectedPosition().clear();
                                label.clear();
                                for (int j = 0; j < dataBeans.size(); j++) {
                                    for (int k = 0; k < mlist.size(); k++) {
                                        if (dataBeans.get(j).getSkillName().equals(mlist.get(k).getSkillName())) {
                                            skillsAdapter.getMultiSelectedPosition().add(k);
                                            label.add(mlist.get(k));
                                        }
                                    }
                                }
                            }
                            // The grid and the label list are redrawn only after the selection
                            // state is rebuilt.
                            skillsAdapter.UpdateList(mlist);
                            if (labelAdapter != null) {
                                labelAdapter.UpdateList(label);
                                tvLabel.setText(label.size() + "");
                            }
                        }
                    }


                }
            }
        });
    }
    private List<SkillsLabel> JsonFromat(String json) {
        // Each array element is reparsed by Gson into a SkillsLabel and appended to dataBeans; on
        // malformed JSON the stack trace is printed and the labels parsed before the error are
        // kept.
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SkillsLabel skillsLabel = new Gson().fromJson(jsonObject.toString(),SkillsLabel.class );
                dataBeans.add(skillsLabel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataBeans;
    }

    private List<SkillsLabel> saveLabel(List<SkillsBean.BodyContentBean> label) {
        // Builds the saved form of each chosen label: an empty job id, the skill name, and a
        // sortNo equal to its index, so [Java, SQL] yields sortNo 0 and 1.
        List<SkillsLabel> skillsLabels = new ArrayList<>();
        for (int i = 0; i < label.size(); i++) {
            SkillsLabel skillsLabel = new SkillsLabel();
            skillsLabel.setJobInfoId("");
            skillsLabel.setSkillName(label.get(i).getSkillName());
            skillsLabel.setSortNo(i);
            skillsLabels.add(skillsLabel);
        }
        return skillsLabels;
    }

    @OnClick({R.id.back, R.id.tv_moreskills, R.id.rl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_moreskills:
                if (skillsAdapter == null) {
                    return;
                }
                // A custom skill is refused once the selected count reaches the cap of three.
                if (skillsAdapter.getMultiSelectedPosition().size() == skillsAdapter.getMaxSelectedCount()) {
                    Toast.makeText(this, "最多选择三个标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                AddLabel();
                break;
            case R.id.rl_save:
                Intent intent = new Intent();
                // Returns the chosen labels as JSON under SkillLabel, and a count text such as
                // 2个标签 under number, with result code 304.
                intent.putExtra("SkillLabel", new Gson().toJson(saveLabel(label)));
                intent.putExtra("number", saveLabel(label).size() + "个标签");
                setResult(304, intent);
                finish();
                break;
        }
    }

    public void AddLabel() {
        // Opens a dialog to enter a custom skill name; confirming adds the skill to the grid as
        // selected.
        Dialog dialog = new Dialog(this);
        View inflate = View.inflate(this, R.layout.label_comment, null);
        EditText promptContent = inflate.findViewById(R.id.prompt_content);
        TextView cancel = inflate.findViewById(R.id.btn_cancel);
        TextView comfirm = inflate.findViewById(R.id.btn_comfirm);
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input keeps the dialog open and shows a prompt.
                if (TextUtils.isEmpty(promptContent.getText().toString())) {
                    Toast.makeText(SkillsLabelActivity.this, "请输入相关技能", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The custom skill carries only a name; it is appended to mlist, its index is
                // marked selected, and the same object is added to label.
                SkillsBean.BodyContentBean skill = new SkillsBean.BodyContentBean();
                skill.setSkillName(promptContent.getText().toString());
                mlist.add(skill);
                skillsAdapter.getMultiSelectedPosition().add(mlist.size() - 1);
                label.add(mlist.get(mlist.size() - 1));
                if (labelAdapter != null) {
                    labelAdapter.UpdateList(label);
                    tvLabel.setText(label.size() + "");

                }
                skillsAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        // Every dismissal, by either button or otherwise, hides the keyboard for the input field.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                hideSoftInput(promptContent);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setContentView(inflate);
    }

    /**
     * 隐藏虚拟键盘
     */
    public void hideSoftInput(EditText editText) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        // Hides the keyboard through the window token of the activity's decor view, with flags 0.
        manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

}
