/*
 * Edits one work entry of the resume kept by ResumeEditActivity. onCreate binds the views, then
 * initData builds the end-date choices and, in edit mode, pre-fills from the chosen entry.
 * onViewClicked opens the month pickers, validates and saves, or deletes. A save adds or edits
 * depending on whether WorkId was set, and every request reports through the inherited
 * saveCallback.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.LoanService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加、修改或删除一段工作经历。extra "isDelect" 为 "true" 时修改第 "positon" 段（可删除），否则新增。
 */
public class AddJobActivity extends ResumeEditActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.enter_commit)
    Button enterCommit;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * 修改时为这段经历的 Id，新增时为 null
     */
    private String WorkId;
    /**
     * Start choices are the recent months alone.
     */
    private ArrayList<String> startList = recentMonths();
    /**
     * Left empty here and filled in initData, since it is built from startList.
     */
    private ArrayList<String> endList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_job);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // 结束时间多一项 "至今"
        endList.add("至今");
        // Adding the extra entry first puts it at index 0, ahead of every month: if startList held
        // three months, endList holds four.
        endList.addAll(startList);
        if ("true".equals(getIntent().getStringExtra("isDelect"))) {
            ResumeInfoBean.BodyContentBean.WorkExperiencesBean bean =
                    resumeInfoBean.getBodyContent().getWorkExperiences().get(getIntent().getIntExtra("positon", 0));
            WorkId = bean.getId();
            etCompany.setText(bean.getCompanyName());
            etPosition.setText(bean.getJobName());
            tvStart.setText(bean.getStartDate());
            // The end date is shown as stored, so an entry saved with the extra end option shows
            // that text again.
            tvEnd.setText(bean.getEndDate());
            etContent.setText(bean.getJobContent());
            btnDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.rl_start, R.id.rl_end, R.id.enter_commit, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_start:
                pickMonth(startList, "开始时间", tvStart);
                break;
            case R.id.rl_end:
                // Only the end picker gets endList, so only the end date can take the extra value.
                pickMonth(endList, "结束时间", tvEnd);
                break;
            case R.id.enter_commit:
                // Company, position and both dates are checked in that order, and the chain stops
                // at the first gap. The job content is optional and is sent trimmed.
                if (CheckUtil.isMissing(this, etCompany.getText().toString().trim(), "请输入公司名称")
                        || CheckUtil.isMissing(this, etPosition.getText().toString().trim(), "请输入职位名称")
                        || CheckUtil.isMissing(this, tvStart.getText().toString(), "请选择开始时间")
                        || CheckUtil.isMissing(this, tvEnd.getText().toString(), "请选择结束时间")) {
                    return;
                }
                saveUtils();
                break;
            case R.id.btn_delete:
                Map<String, Object> map = new HashMap<>();
                map.put("Id", WorkId);
                // The delete button is visible only in edit mode, where WorkId was read from the
                // entry.
                LoanService.getDeleteResumeInfoWorkExperience(map, saveCallback);
                break;
        }
    }

    private void saveUtils() {
        Map<String, Object> map = new HashMap<>();
        map.put("ResumeInfoId", resumeInfoBean.getBodyContent().getId());
        map.put("CompanyName", etCompany.getText().toString().trim());
        map.put("JobName", etPosition.getText().toString().trim());
        map.put("StartDate", tvStart.getText().toString());
        map.put("EndDate", tvEnd.getText().toString());
        map.put("JobContent", etContent.getText().toString().trim());
        // A null or empty WorkId means add mode and the add call runs without an Id; otherwise the
        // same map gets "Id" and goes to the edit call.
        if (TextUtils.isEmpty(WorkId)) {
            LoanService.getAddResumeInfoWorkExperience(map, saveCallback);
        } else {
            map.put("Id", WorkId);
            LoanService.getEditResumeInfoWorkExperience(map, saveCallback);
        }
    }
}
