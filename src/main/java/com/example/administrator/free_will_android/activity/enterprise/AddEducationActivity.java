/*
 * Edits one education entry of the resume held by ResumeEditActivity. onCreate binds the views,
 * then initData pre-fills from the chosen entry in edit mode and starts fetching the degree
 * options. Taps go through onViewClicked: the degree row needs the fetched options, and both date
 * rows share one month list. Submit validates, then saveUtils builds the request. Add, edit and
 * delete all report through the inherited saveCallback, and whether a save adds or edits depends
 * only on whether EducationId was set.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.administrator.free_will_android.bean.WorkBean;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 添加、修改或删除一段教育经历。extra "isDelect" 为 "true" 时修改第 "positon" 段（可删除），否则新增。
 */
public class AddEducationActivity extends ResumeEditActivity {
    private static final String TAG = "AddEducationActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.et_major)
    EditText etMajor;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.enter_commit)
    Button enterCommit;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * 修改时为这段经历的 Id，新增时为 null
     */
    private String EducationId;
    /**
     * 学历选项来自职位参数（EducationData），选中项的 Id
     */
    private WorkBean workBean = null;
    /**
     * Degree Id sent as "Education": taken from the entry in edit mode, otherwise null until a
     * wheel pick.
     */
    private String Education;
    /**
     * Built once per instance and passed to both date pickers, so start and end offer the same
     * months.
     */
    private ArrayList<String> monthList = recentMonths();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_education);
        ButterKnife.bind(this);
        // Runs after bind because initData writes into the bound text views.
        initData();
    }

    private void initData() {
        if ("true".equals(getIntent().getStringExtra("isDelect"))) {
            // "positon" defaults to 0, so a missing extra edits the first entry; an index past the
            // end of the list makes get throw.
            ResumeInfoBean.BodyContentBean.EducationalExperiencesBean bean =
                    resumeInfoBean.getBodyContent().getEducationalExperiences().get(getIntent().getIntExtra("positon", 0));
            EducationId = bean.getId();
            etSchool.setText(bean.getSchoolName());
            etMajor.setText(bean.getMajorName());
            // Copying the stored degree Id lets an unchanged edit pass the degree check without
            // reopening the wheel.
            Education = bean.getEducation();
            tvEducation.setText(bean.getEducationText());
            tvStart.setText(bean.getStartDate());
            tvEnd.setText(bean.getEndDate());
            btnDelete.setVisibility(View.VISIBLE);
        }
        // Called in both modes; the fetch is asynchronous, so the degree row can be tapped before
        // workBean is set.
        getEducationData();
    }

    private void getEducationData() {
        Map<String, String> map = new HashMap<>();
        LoanService.getPositionOtherParams(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                workBean = new Gson().fromJson(response, WorkBean.class);
                // A codeStatus other than 20000, or a missing body or EducationData list, resets
                // workBean to null, so the degree row shows the network toast instead of opening a
                // wheel with nothing behind it.
                if (workBean.getCodeStatus() != 20000 || workBean.getBodyContent() == null
                        || workBean.getBodyContent().getEducationData() == null) {
                    workBean = null;
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.rl_education, R.id.rl_start, R.id.rl_end, R.id.enter_commit, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_education:
                // workBean is null before the response arrives, after onError (which leaves it
                // unset) and after a rejected response. The options are fetched only from
                // initData, so the toast repeats on every tap while it stays null.
                if (workBean == null) {
                    ToastUtil.showToast(this, "获取学历失败，请检查网络连接...");
                    return;
                }
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getEducationData(), "学历", new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // postion indexes the same EducationData list the wheel shows. The Id is
                        // kept for saving and the ParamName only for display; picking the third
                        // row, for example, stores get(2).getId().
                        Education = workBean.getBodyContent().getEducationData().get(postion).getId();
                        tvEducation.setText(workBean.getBodyContent().getEducationData().get(postion).getParamName());
                    }
                });
                break;
            case R.id.rl_start:
                pickMonth(monthList, "入学时间", tvStart);
                break;
            case R.id.rl_end:
                pickMonth(monthList, "毕业时间", tvEnd);
                break;
            case R.id.enter_commit:
                // The || chain stops at the first check that reports a gap, so at most one message
                // is raised per tap. The major is not checked and is sent as typed.
                if (CheckUtil.isMissing(this, etSchool.getText().toString().trim(), "请输入学校名称")
                        || CheckUtil.isMissing(this, Education, "请选择学历")
                        || CheckUtil.isMissing(this, tvStart.getText().toString(), "请选择入学时间")
                        || CheckUtil.isMissing(this, tvEnd.getText().toString(), "请选择毕业时间")) {
                    return;
                }
                saveUtils();
                break;
            case R.id.btn_delete:
                Map<String, Object> map = new HashMap<>();
                map.put("Id", EducationId);
                // The delete button is made visible only in edit mode, where EducationId was read
                // from the entry.
                LoanService.getDeleteResumeInfoEducationalExperience(map, saveCallback);
                break;
        }
    }

    private void saveUtils() {
        Map<String, Object> map = new HashMap<>();
        map.put("ResumeInfoId", resumeInfoBean.getBodyContent().getId());
        map.put("SchoolName", etSchool.getText().toString().trim());
        map.put("MajorName", etMajor.getText().toString().trim());
        map.put("Education", Education);
        map.put("StartDate", tvStart.getText().toString());
        map.put("EndDate", tvEnd.getText().toString());
        // A null or empty EducationId means the screen opened in add mode, so the add call runs
        // without an Id. In edit mode the same map also gets "Id" and goes to the edit call. Both
        // dates are sent as the text shown in the date rows.
        if (TextUtils.isEmpty(EducationId)) {
            LoanService.getAddResumeInfoEducationalExperience(map, saveCallback);
        } else {
            map.put("Id", EducationId);
            LoanService.getEditResumeInfoEducationalExperience(map, saveCallback);
        }
    }
}
