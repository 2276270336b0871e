/*
 * Fills in the form for a new or existing job posting and submits it to the server. initData
 * decides the mode: without "jobInfo" it only reads the enterprise id from the "BodyContent"
 * extra. With "jobInfo" it fills every row and the matching id fields from the job JSON and sets
 * jobInfoId. PositionData and PositionParams then fetch, in the background, the position tree and
 * the option lists that the category and wheel pickers need; until they succeed, those rows do
 * nothing or show a toast. Each row click fills one id or text field, btn_public validates them in
 * page order, and saveUtils sends add or edit according to jobInfoId.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.bean.LocateBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.PositionListBean;
import com.example.administrator.free_will_android.bean.SelectpositionBean;
import com.example.administrator.free_will_android.bean.JobInfoBean;
import com.example.administrator.free_will_android.bean.WorkBean;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//发布职位("BodyContent" 为已认证企业的 JSON);从我发布的职位带 "jobInfo"(职位 JSON)打开时为修改该职位
public class PublicpositionActivity extends BaseActivity {
    private static final String TAG = "PublicpositionActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    //职位名称
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    //职位类别
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    //工作方式
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    //技能要求
    @BindView(R.id.tv_jn)
    TextView tvJn;
    @BindView(R.id.rl_jn)
    RelativeLayout rlJn;
    //经验要求
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    //工作时段
    @BindView(R.id.tv_worktime)
    TextView tvWorktime;
    @BindView(R.id.rl_worktime)
    RelativeLayout rlWorktime;
    //薪资范围(元/小时)
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.rl_range)
    RelativeLayout rlRange;
    //任职要求
    @BindView(R.id.tv_requirements)
    TextView tvRequirements;
    @BindView(R.id.rl_requirements)
    RelativeLayout rlRequirements;
    //学历要求
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    //职位描述
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.rl_describe)
    RelativeLayout rlDescribe;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.ly_cirfim)
    LinearLayout lyCirfim;
    @BindView(R.id.btn_public)
    Button btnPublic;
    @BindView(R.id.sr)
    ScrollView sr;
    private LogingBean logingBean;
    private String enterpriseId;
    //修改时的职位 Id,发布时为 null
    private String jobInfoId;
    //职位树的原始 JSON,交给 SelectPositionActivity
    private String BodyContent;
    /**
     * Option lists for work mode, experience, working hours and education. It stays null until
     * PositionParams gets a 20000 response, and the wheel rows return silently while it is null.
     */
    private WorkBean workBean = null;
    /**
     * PositionId through Education hold the ids sent to the server, while the TextViews only show
     * names. Each is set by a picker, or by initData in edit mode.
     */
    private String PositionId;
    private String SkillLabel;
    private String JobMode;
    private String WorkExperience;
    private String WorkingHours;
    private String Education;
    /**
     * Salary bounds per hour. A SalaryMax of 0, the int default, is what marks the range as not
     * yet chosen.
     */
    private int SalaryMin;
    private int SalaryMax;
    /**
     * Agreement checkbox state, toggled by ly_cirfim and required before saving.
     */
    private boolean isCirfim = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicposition);
        ButterKnife.bind(this);
        // initData fills the form synchronously. The two lookups then run in the background and
        // only set BodyContent and workBean when they answer.
        initData();
        PositionData();
        PositionParams();
    }

    private void initData() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        String jobInfo = getIntent().getStringExtra("jobInfo");
        // An absent or empty "jobInfo" extra selects publish mode, where jobInfoId stays null;
        // saveUtils uses that null to choose add over edit.
        if (TextUtils.isEmpty(jobInfo)) {
            //发布:职位挂在已认证的企业下
            EnterAuthenBean enterAuthenBean = new Gson().fromJson(getIntent().getStringExtra("BodyContent"), EnterAuthenBean.class);
            enterpriseId = enterAuthenBean.getBodyContent().getId();
            return;
        }
        //修改:带出原来的内容
        PositionListBean.BodyContentBean.ListBean job = new Gson().fromJson(jobInfo, PositionListBean.BodyContentBean.ListBean.class);
        jobInfoId = job.getId();
        tvTitle.setText("修改职位");
        btnPublic.setText("保存");
        tvName.setText(job.getJobName());
        PositionId = job.getJobPosition();
        tvPosition.setText(job.getJobPositionText());
        JobMode = job.getJobMode();
        tvType.setText(job.getJobModeText());
        if (job.getSkills() != null && job.getSkills().size() > 0) {
            // Skills are stored as a JSON string in SkillLabel, the form that saveUtils sends. The
            // row shows only the count; for example, 3 skills give "3个标签".
            SkillLabel = new Gson().toJson(job.getSkills());
            tvJn.setText(job.getSkills().size() + "个标签");
        }
        WorkExperience = job.getWorkExperience();
        tvWork.setText(job.getWorkExperienceText());
        WorkingHours = job.getWorkingHours();
        tvWorktime.setText(job.getWorkingHoursText());
        SalaryMin = job.getSalaryMin();
        SalaryMax = job.getSalaryMax();
        tvRange.setText(SalaryMin + "-" + SalaryMax + "元/小时");
        tvRequirements.setText(job.getRequirements());
        Education = job.getEducation();
        tvSchool.setText(job.getEducationText());
        tvDescribe.setText(job.getJobDescribe());
    }

    //职位树
    private void PositionData() {
        LoanService.getPositionData(new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                // The raw response is kept rather than the parsed bean, because it is forwarded
                // unchanged to SelectPositionActivity. On error or any other status, BodyContent
                // stays null.
                if (new Gson().fromJson(response, SelectpositionBean.class).getCodeStatus() == 20000) {
                    BodyContent = response;
                }
            }
        });
    }

    //工作方式、工作时段、学历、经验
    private void PositionParams() {
        LoanService.getPositionOtherParams(new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                // A status other than 20000 resets workBean to null, so the wheel rows treat the
                // options as unavailable.
                workBean = new Gson().fromJson(response, WorkBean.class);
                if (workBean.getCodeStatus() != 20000) {
                    workBean = null;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no Intent changes nothing.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 303:
                // Both name and id must be present; otherwise the current category is kept.
                if (TextUtils.isEmpty(data.getStringExtra("PositionName")) || TextUtils.isEmpty(data.getStringExtra("PositionId"))) {
                    return;
                }
                //换了职位,原来的技能不再适用
                if (!data.getStringExtra("PositionId").equals(PositionId)) {
                    SkillLabel = null;
                    tvJn.setText("");
                }
                // For example, picking a different id than the stored one clears SkillLabel and
                // the skills row first, while picking the same id keeps them.
                PositionId = data.getStringExtra("PositionId");
                tvPosition.setText(data.getStringExtra("PositionName"));
                break;
            case 304:
                // SkillLabel is the value later sent as Skills, and number is shown as-is in the
                // skills row.
                if (TextUtils.isEmpty(data.getStringExtra("SkillLabel")) || TextUtils.isEmpty(data.getStringExtra("number"))) {
                    return;
                }
                SkillLabel = data.getStringExtra("SkillLabel");
                tvJn.setText(data.getStringExtra("number"));
                break;
        }
    }

    @OnClick({R.id.back, R.id.rl_name, R.id.rl_position, R.id.rl_type, R.id.rl_jn, R.id.rl_work, R.id.rl_worktime,
            R.id.rl_range, R.id.rl_requirements, R.id.rl_school, R.id.rl_describe, R.id.ly_cirfim, R.id.btn_public})
    public void onViewClicked(View view) {
        // One Intent serves the two cases that start a picker; the other cases ignore it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_name:
                inputText("职位名称", tvName);
                break;
            case R.id.rl_position:
                // BodyContent is empty until PositionData succeeds, so a failed or unanswered
                // lookup blocks this picker with a toast.
                if (TextUtils.isEmpty(BodyContent)) {
                    ToastUtil.showToast(this, "获取职位类型失败，请检查网络连接...");
                    return;
                }
                intent.setClass(this, SelectPositionActivity.class);
                intent.putExtra("BodyContent", BodyContent);
                startActivityForResult(intent, 303);
                break;
            case R.id.rl_type:
                if (workBean == null || workBean.getBodyContent() == null || workBean.getBodyContent().getModeData() == null) {
                    return;
                }
                // The wheel returns an index into the same list. That index is mapped to the
                // option's id for the request and to its name for the row.
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getModeData(), "工作方式", new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        JobMode = workBean.getBodyContent().getModeData().get(postion).getId();
                        tvType.setText(workBean.getBodyContent().getModeData().get(postion).getParamName());
                    }
                });
                break;
            case R.id.rl_jn:
                //技能按职位给出,先选职位
                if (TextUtils.isEmpty(PositionId)) {
                    ToastUtil.showToast(this, "请先选择职位类别");
                    return;
                }
                intent.setClass(this, SkillsLabelActivity.class);
                // Passes the current skills JSON, or the literal string "false" when none are
                // chosen, along with the position the skills belong to.
                intent.putExtra("isSelect", TextUtils.isEmpty(SkillLabel) ? "false" : SkillLabel);
                intent.putExtra("PositionId", PositionId);
                startActivityForResult(intent, 304);
                break;
            case R.id.rl_work:
                if (workBean == null || workBean.getBodyContent() == null || workBean.getBodyContent().getWorkExpData() == null) {
                    return;
                }
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getWorkExpData(), "经验要求", new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        WorkExperience = workBean.getBodyContent().getWorkExpData().get(postion).getId();
                        tvWork.setText(workBean.getBodyContent().getWorkExpData().get(postion).getParamName());
                    }
                });
                break;
            case R.id.rl_worktime:
                if (workBean == null || workBean.getBodyContent() == null || workBean.getBodyContent().getWorkingHoursData() == null) {
                    return;
                }
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getWorkingHoursData(), "工作时段", new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        WorkingHours = workBean.getBodyContent().getWorkingHoursData().get(postion).getId();
                        tvWorktime.setText(workBean.getBodyContent().getWorkingHoursData().get(postion).getParamName());
                    }
                });
                break;
            case R.id.rl_range:
                //每项为 "最低-最高",单位元/小时
                final ArrayList<String> salarys = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.job_salary)));
                Util.alertBottomWheelOption(this, salarys, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // For example, the entry "15-20" splits into SalaryMin 15 and SalaryMax
                        // 20. Each entry must have this form for both parses to succeed.
                        String[] range = salarys.get(postion).split("-");
                        SalaryMin = Integer.parseInt(range[0]);
                        SalaryMax = Integer.parseInt(range[1]);
                        tvRange.setText(salarys.get(postion) + "元/小时");
                    }
                });
                break;
            case R.id.rl_requirements:
                inputText("任职要求", tvRequirements);
                break;
            case R.id.rl_school:
                if (workBean == null || workBean.getBodyContent() == null || workBean.getBodyContent().getEducationData() == null) {
                    return;
                }
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getEducationData(), "学历要求", new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        Education = workBean.getBodyContent().getEducationData().get(postion).getId();
                        tvSchool.setText(workBean.getBodyContent().getEducationData().get(postion).getParamName());
                    }
                });
                break;
            case R.id.rl_describe:
                inputText("职位描述", tvDescribe);
                break;
            case R.id.ly_cirfim:
                // Flips the agreement state and swaps the row's left icon to match.
                isCirfim = !isCirfim;
                tvXy.setCompoundDrawablesWithIntrinsicBounds(isCirfim ? R.mipmap.selected : R.mipmap.unselected, 0, 0, 0);
                break;
            case R.id.btn_public:
                //按页面顺序检查,停在第一个没填的
                if (CheckUtil.isMissing(this, tvName.getText().toString().trim(), "请输入职位名称")
                        || CheckUtil.isMissing(this, PositionId, "请选择职位类别")
                        || CheckUtil.isMissing(this, JobMode, "请选择工作方式")
                        || CheckUtil.isMissing(this, SkillLabel, "请选择技能要求")
                        || CheckUtil.isMissing(this, WorkExperience, "请选择经验要求")
                        || CheckUtil.isMissing(this, WorkingHours, "请选择工作时段")) {
                    return;
                }
                // Salary is an int, so it is checked by value: 0 means no range has been picked
                // yet. The check sits here to keep the page order.
                if (SalaryMax == 0) {
                    ToastUtil.showToast(this, "请选择薪资范围");
                    return;
                }
                if (CheckUtil.isMissing(this, tvRequirements.getText().toString().trim(), "请输入任职要求")
                        || CheckUtil.isMissing(this, Education, "请选择学历要求")
                        || CheckUtil.isMissing(this, tvDescribe.getText().toString().trim(), "请输入职位描述")) {
                    return;
                }
                // The agreement check comes last, after every field has been filled.
                if (!isCirfim) {
                    ToastUtil.showToast(this, "请阅读并同意平台使用规则");
                    return;
                }
                saveUtils();
                break;
        }
    }

    //文字项:输入框,确定后写回该行
    private void inputText(String title, final TextView tv) {
        final EditText editText = new EditText(this);
        // The dialog starts with the row's current text. Cancel leaves the row unchanged, and
        // confirm writes back the trimmed input.
        editText.setText(tv.getText());
        editText.setTextColor(Color.parseColor("#222222"));
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv.setText(editText.getText().toString().trim());
                    }
                })
                .show();
    }

    private void saveUtils() {
        Map<String, Object> map = new HashMap<>();
        // Ids come from the saved fields and text comes from the rows, trimmed as in the checks.
        // Salary bounds go in as ints, which the Object-valued map allows.
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("EnterpriseInfoId", enterpriseId);
        map.put("JobName", tvName.getText().toString().trim());
        map.put("JobPosition", PositionId);
        map.put("JobMode", JobMode);
        map.put("Skills", SkillLabel);
        map.put("WorkExperience", WorkExperience);
        map.put("WorkingHours", WorkingHours);
        map.put("SalaryMin", SalaryMin);
        map.put("SalaryMax", SalaryMax);
        map.put("Requirements", tvRequirements.getText().toString().trim());
        map.put("Education", Education);
        map.put("JobDescribe", tvDescribe.getText().toString().trim());
        //职位地点取定位到的省市区
        LocateBean locateBean = new Gson().fromJson(Preferences.getLccateBean(), LocateBean.class);
        if (locateBean != null) {
            map.put("Province", locateBean.getProvince());
            map.put("City", locateBean.getCity());
            map.put("District", locateBean.getDistrict());
        }
        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(PublicpositionActivity.this, "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                JobInfoBean bean = new Gson().fromJson(response, JobInfoBean.class);
                if (bean.getCodeStatus() == 20000) {
                    // On success, RESULT_OK is set before finishing, and PositionListActivity uses
                    // that to reload its list after an edit.
                    ToastUtil.showToast(PublicpositionActivity.this, jobInfoId == null ? "发布成功" : "保存成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(PublicpositionActivity.this, bean.getMessage());
                }
            }
        };
        // jobInfoId, set only in edit mode, picks the request: add without an Id, or edit with the
        // job's Id added.
        if (jobInfoId == null) {
            LoanService.getAddEnterpriseJobInfo(map, callback);
        } else {
            map.put("Id", jobInfoId);
            LoanService.getEditEnterpriseJobInfo(map, callback);
        }
    }
}
