/*
 * Edits the job-expectation part of a resume. It reads the resume JSON passed in the intent and
 * the stored login data, shows any saved values, and lets the user change the position, skill
 * labels, hourly pay, monthly hours, working period and work mode before saving. onCreate binds
 * the views, fills the fields, then starts two requests whose responses supply the position list
 * and the option lists for two wheels. Position and skills come back from child screens through
 * onActivityResult; the other values are chosen in bottom wheels. Submitting checks that each
 * value is set, sends the resume, and on success posts a refresh event and closes.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.BaseWork;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MessageEvent;
import com.example.administrator.free_will_android.bean.OrderNumberBean;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.bean.ResumeUserBean;
import com.example.administrator.free_will_android.bean.SelectpositionBean;
import com.example.administrator.free_will_android.bean.SkillsLabel;
import com.example.administrator.free_will_android.bean.WorkBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//个人中心、期望职位
public class ExpectedpositionActivity extends BaseActivity {
    private static final String TAG = "ExpectedpositionActivit";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //选择职位
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    //选择薪资待遇
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    //月工作可接受时长
    @BindView(R.id.rl_worktime)
    RelativeLayout rlWorktime;
    //选择工作方式
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    //提交
    @BindView(R.id.enter_commit)
    Button enterCommit;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_worktime)
    TextView tvWorktime;
    @BindView(R.id.tv_work)
    TextView tvWork;
    /**
     * Display name and id of the chosen position. The id must be non-empty before the skills
     * screen can open and before saving.
     */
    private String PositionName;
    private String PositionId;
    /**
     * Built only in initPre, which also fills the three salary lists below.
     */
    private OptionsPickerView pvOptions;
    /**
     * Option lists from the other-params request. It stays null until a response with status 20000
     * arrives, and both the working-period and work-mode rows silently do nothing while it is
     * null.
     */
    private WorkBean workBean = null;
    /**
     * Columns for the two-level salary picker. salaryMins is the first column, and salaryMaxLists
     * holds one second-column list per first-column entry, so both lists end up the same size.
     */
    private List<String> salaryMins = new ArrayList<>();
    private List<List<String>> salaryMaxLists = new ArrayList<>();
    private List<String> salaryMaxOptions = new ArrayList<>();
    /**
     * Salary range in thousands. It is loaded from the resume and overwritten by the salary
     * picker, which sets both values to 0 when "面议" is chosen.
     */
    private int startrang = 0;
    private int endrang = 0;
    /**
     * Monthly hours as displayed. A value from the resume is the number followed by "h". replaceh
     * removes every "h" before parsing, so a chosen entry must parse as an integer once that is
     * done.
     */
    private String Worktime;
    private ArrayList<String> workList = new ArrayList<>();
    private String WorkId;
    /**
     * Raw position-list response, stored only on status 20000 and forwarded unparsed to
     * SelectPositionActivity. The position row refuses to open while it is empty.
     */
    private String BodyContent;
    /**
     * Selected skills as a JSON array string. JsonFromat parses it on save, and it is also passed
     * to the skills screen as "isSelect".
     */
    private String SkillLabel;
    private LogingBean logingBean = null;
    @BindView(R.id.rl_jn)
    RelativeLayout rlJn;
    @BindView(R.id.tv_jn)
    TextView tvJn;
    /**
     * Reused by every JsonFromat call, which clears it first, so the list sent on save is this
     * same instance.
     */
    private List<SkillsLabel> dataBeans = new ArrayList<>();

    private String Response;
    private ResumeInfoBean resumeInfoBean = null;
    private String Worktimeid;//工作时段
    @BindView(R.id.tv_workhours)
    TextView tvWorkhours;
    @BindView(R.id.rl_workhours)
    RelativeLayout rlWorkhours;
    /**
     * Hourly pay kept as a string. initData always sets it from the resume, the pay wheel replaces
     * it, and saveUtils parses it as an int for the monthly figure.
     */
    private String hoursMoney;//时薪
    private ArrayList<String> HourlyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expectedposition);
        // Binding must come before initData, because setTextString writes to the bound views.
        ButterKnife.bind(this);
        initData();
        // Both requests are asynchronous and may finish in either order. Clicks that arrive before
        // a response find workBean or BodyContent unset and stop early.
        PositionParams();
        PositionData();
    }

    private void initData() {
        Response = getIntent().getStringExtra("Response");
        //转换resumeInfoBean（json）--bean----
        resumeInfoBean = new Gson().fromJson(Response, ResumeInfoBean.class);
        //获取登录数据
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        //期望职位
        PositionName = resumeInfoBean.getBodyContent().getJobPositionText();
        // The id is stored even when the name is empty; only the label update depends on the name.
        PositionId = resumeInfoBean.getBodyContent().getJobPosition();
        if (!TextUtils.isEmpty(PositionName)) {
            setTextString(tvJob, PositionName);
        }
        //技能（标签）
        if (resumeInfoBean.getBodyContent().getSkills() != null && resumeInfoBean.getBodyContent().getSkills().size() > 0) {
            // The skills are serialised back to a JSON array string, the same form the skills
            // screen returns through request code 304.
            SkillLabel = new Gson().toJson(resumeInfoBean.getBodyContent().getSkills());
            // The label shows only the count; for example, three skills show "3个标签".
            setTextString(tvJn, resumeInfoBean.getBodyContent().getSkills().size() + "个标签");
        }
        //期望薪资
        startrang = resumeInfoBean.getBodyContent().getSalaryMin();
        endrang = resumeInfoBean.getBodyContent().getSalaryMax();
        // hoursMoney is set even when the rate is 0, but the label is filled only for a positive
        // rate.
        hoursMoney=resumeInfoBean.getBodyContent().getHourlySalary()+"";
        if (resumeInfoBean.getBodyContent().getHourlySalary()>0) {
            setTextString(tvMoney, resumeInfoBean.getBodyContent().getHourlySalary()+"元/小时");
        }
        //月工作可接受时长
        // A work time of 0 counts as unset: Worktime stays empty and the label keeps its layout text.
        Worktime = resumeInfoBean.getBodyContent().getWorkTime() != 0 ? resumeInfoBean.getBodyContent().getWorkTime() + "h" : "";
        // Any value other than 0 counts as set. For example, 160 gives "160h".
        if (resumeInfoBean.getBodyContent().getWorkTime() != 0) {
            setTextString(tvWorktime, Worktime);
        }
        //工作时段
        Worktimeid = resumeInfoBean.getBodyContent().getWorkingHours();
        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getWorkingHoursText())) {
            setTextString(tvWorkhours, resumeInfoBean.getBodyContent().getWorkingHoursText());
        }

        //工作方式
        WorkId = resumeInfoBean.getBodyContent().getJobMode();
        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getJobModeText())) {
            setTextString(tvWork, resumeInfoBean.getBodyContent().getJobModeText());
        }


        // The month_time entries feed the monthly-hours wheel. The hourly_time integers become
        // strings for the pay wheel, so a chosen entry can later be parsed with Integer.parseInt.
        String[] month_time = getResources().getStringArray(R.array.month_time);
        for (int i = 0; i < month_time.length; i++) {
            workList.add(month_time[i]);
        }
        int[] hourly_time = getResources().getIntArray(R.array.hourly_time);
        for (int i = 0; i < hourly_time.length; i++) {
            HourlyList.add(hourly_time[i] + "");
        }

    }

    /**
     * 获取职位数据
     */
    private void PositionData() {
        Map<String, String> map = new HashMap<>();
        LoanService.getPositionData(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are only logged. BodyContent stays empty, so the position row later shows
                // a network toast.
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                // Only status 20000 stores the response. Any other status leaves BodyContent
                // unchanged.
                if (new Gson().fromJson(response, SelectpositionBean.class).getCodeStatus() == 20000) {
                    BodyContent = response;
                }
            }
        });
    }

    private void PositionParams() {
        Map<String, String> map = new HashMap<>();
        LoanService.getPositionOtherParams(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                workBean = new Gson().fromJson(response, WorkBean.class);
                // A non-20000 status discards the parsed object, so the wheels treat it the same
                // as no response.
                if (workBean.getCodeStatus() != 20000) {
                    workBean = null;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes match the startActivityForResult calls in onViewClicked: 303 for the
        // position screen and 304 for the skills screen.
        switch (requestCode) {
            case 303:
                if (data == null) {
                    return;
                } else {
                    // Both the name and the id must be non-empty. Otherwise the current selection
                    // stays as it was.
                    if (TextUtils.isEmpty(data.getStringExtra("PositionName")) ) {
                        return;
                    } else {
                        if (TextUtils.isEmpty(data.getStringExtra("PositionId")) ) {
                            return;
                        } else {
                            PositionName = data.getStringExtra("PositionName");
                            PositionId = data.getStringExtra("PositionId");
                            setTextString(tvJob, PositionName);
                        }
                    }
                }
                break;
            case 304:
                if (data == null) {
                    return;
                } else {
                    if (TextUtils.isEmpty(data.getStringExtra("SkillLabel")) ) {
                        return;
                    } else {
                        // The label takes the "number" extra as given, while initData builds its
                        // own count text.
                        if (TextUtils.isEmpty(data.getStringExtra("number")) ) {
                            return;
                        } else {
                            SkillLabel = data.getStringExtra("SkillLabel");
                            setTextString(tvJn, data.getStringExtra("number"));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * This is the single path for showing a chosen value. Each value shown through it gets the
     * same grey colour, replacing the layout's default text colour.
     */
    private void setTextString(TextView tv, String str) {
        tv.setText(str);
        tv.setTextColor(Color.parseColor("#ff9a9a9a"));
    }

    @OnClick({R.id.back, R.id.rl_job, R.id.rl_money, R.id.rl_worktime, R.id.rl_work, R.id.enter_commit, R.id.rl_jn, R.id.rl_workhours})
    public void onViewClicked(View view) {
        // Only the skills and position cases use this intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            //工作时段
            case R.id.rl_workhours:
                // All three checks return without feedback, so the row appears inert until the
                // params request has succeeded.
                if (workBean == null) {
                    return;
                }
                if (workBean.getBodyContent() == null) {
                    return;
                }
                if (workBean.getBodyContent().getWorkingHoursData() == null) {
                    return;
                }
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getWorkingHoursData(),
                        "期望工作时段", new Util.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                // The index from the wheel is looked up in the same list the wheel
                                // was given, so the stored id and the shown name come from one
                                // entry.
                                Worktimeid = workBean.getBodyContent().getWorkingHoursData().get(postion).getId();
                                setTextString(tvWorkhours,
                                        workBean.getBodyContent().getWorkingHoursData().get(postion).getParamName());
                            }
                        });
                break;
            case R.id.back:
                finish();
                break;
            //技能
            case R.id.rl_jn:
                if (TextUtils.isEmpty(PositionId)) {
                    Toast.makeText(this, "请先选择期望职位", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.setClass(ExpectedpositionActivity.this, SkillsLabelActivity.class);
                // The literal "false" is sent when no skills are selected yet. Otherwise the
                // current JSON array is sent.
                if (!TextUtils.isEmpty(SkillLabel)) {
                    intent.putExtra("isSelect", SkillLabel);
                } else {
                    intent.putExtra("isSelect", "false");
                }
                // Skill labels are requested for the chosen position, which is why a position is
                // required first.
                intent.putExtra("PositionId", PositionId);
                startActivityForResult(intent, 304);
                break;
            //选择职位
            case R.id.rl_job:
                if (TextUtils.isEmpty(BodyContent)) {
                    Toast.makeText(this, "获取职位类型失败，请检查网络连接...", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.setClass(ExpectedpositionActivity.this, SelectPositionActivity.class);
                intent.putExtra("BodyContent", BodyContent);
                startActivityForResult(intent, 303);
                break;
            //选择薪资待遇
            case R.id.rl_money:
                // The pay wheel is not shown directly. getOngoingOrderCount opens it only after
                // the server reports no ongoing orders.
                getOngoingOrderCount();
                break;
            //选择工作方式
            case R.id.rl_work:
                if (workBean == null) {
                    return;
                }
                if (workBean.getBodyContent() == null) {
                    return;
                }
                if (workBean.getBodyContent().getModeData() == null) {
                    return;
                }
                Util.alertBottomWheelOption3(ExpectedpositionActivity.this, workBean.getBodyContent().getModeData(), "工作方式",
                        new Util.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                WorkId = workBean.getBodyContent().getModeData().get(postion).getId();
                                setTextString(tvWork, workBean.getBodyContent().getModeData().get(postion).getParamName());
                            }
                        });
                break;
            //月工作可接受时长
            case R.id.rl_worktime:
                // The callback index points into workList, so Worktime gets the exact displayed
                // entry.
                Util.alertBottomWheelOptiontime(this, workList, "月工作可接受时长", 11, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        Worktime = workList.get(postion);
                        setTextString(tvWorktime, Worktime);
                    }
                });
                break;
            //提交，保存期望职位.
            case R.id.enter_commit:
                // The checks run in this order, and the first missing value shows its toast. Pay
                // is checked through the label's text rather than hoursMoney.
                if (TextUtils.isEmpty(PositionId)) {
                    ToastUtil.showToast(ExpectedpositionActivity.this, "请选择期望职位");
                    return;
                }
                if (TextUtils.isEmpty(SkillLabel)) {
                    ToastUtil.showToast(ExpectedpositionActivity.this, "请选择相关技能");
                    return;
                }
                if (TextUtils.isEmpty(tvMoney.getText().toString())) {
                    ToastUtil.showToast(ExpectedpositionActivity.this, "请选择期望薪资");
                    return;
                }
                if (TextUtils.isEmpty(Worktime)) {
                    ToastUtil.showToast(ExpectedpositionActivity.this, "请选择月工资可接受时长");
                    return;
                }
                if (TextUtils.isEmpty(Worktimeid)) {
                    ToastUtil.showToast(ExpectedpositionActivity.this, "请选择期望工作时段");
                    return;
                }
                if (TextUtils.isEmpty(WorkId)) {
                    ToastUtil.showToast(ExpectedpositionActivity.this, "请选择工作方式");
                    return;
                }
                saveUtils();
                break;
            default:
                break;
        }
    }

    //检查手上订单数量
    private void getOngoingOrderCount() {
        Map<String, String> map = new HashMap<>();
        // The count is requested for this resume's id, taken from the intent data.
        map.put("resumeInfoId", resumeInfoBean.getBodyContent().getId());

        LoanService.getGetOngoingOrderCount(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(ExpectedpositionActivity.this, "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                OrderNumberBean orderNumberBean = new Gson().fromJson(response, OrderNumberBean.class);

                if (orderNumberBean.getCodeStatus() == 20000) {
                    // Any positive count blocks the change, and the existing hourly rate is kept.
                    if (orderNumberBean.getBodyContent() > 0) {
                        ToastUtil.showToast(ExpectedpositionActivity.this, "必须先完成手上的订单后，才能修改时薪哟~");
                    } else {
                        // The picker appears only when the count is 0 or less. A choice sets
                        // hoursMoney, for example "50", and shows "50元/小时".
                        Util.alertBottomWheelOptiontime(ExpectedpositionActivity.this, HourlyList, "时薪", 0, new Util.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                hoursMoney = HourlyList.get(postion);
                                setTextString(tvMoney, hoursMoney + "元/小时");
                            }
                        });

                    }
                } else {
                    // A non-20000 status shows the server's message, and no picker is opened.
                    ToastUtil.showToast(ExpectedpositionActivity.this, orderNumberBean.getMessage());
                }
            }
        });
    }

    private void saveUtils() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("JobPosition", PositionId);
        // The salary range is always sent as 0 here. Pay is carried by HourlySalary and
        // MonthlySalary.
        map.put("SalaryMin",0);
        map.put("SalaryMax", 0);
        // The value is sent as an int. For example, "160h" becomes 160.
        map.put("WorkTime", replaceh(Worktime));
        map.put("WorkingHours", Worktimeid);
        map.put("JobMode", WorkId);
        // Skills are sent as a list of SkillsLabel objects parsed from the JSON string, not as the
        // string itself.
        map.put("Skills", JsonFromat(SkillLabel));
        map.put("HourlySalary",hoursMoney);
        // The monthly figure is the hourly rate times the monthly hours. For example, "50" and
        // "160h" give 50 × 160 = 8000.
        map.put("MonthlySalary",Integer.parseInt(hoursMoney)*replaceh(Worktime));
        LoanService.getSaveResumeInfoMain(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(ExpectedpositionActivity.this, "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                ResumeUserBean resumeUserBean = new Gson().fromJson(response, ResumeUserBean.class);
                if (resumeUserBean.getCodeStatus() == 20000) {
                    // A 20000 status with a false body leaves the screen open with no message.
                    if (resumeUserBean.isBodyContent()) {
                        // Other screens listening on EventBus receive "reshEnterprise" before this
                        // one closes.
                        EventBus.getDefault().post(new MessageEvent("reshEnterprise"));
                        finish();
                    }
                } else {
                    Toast.makeText(ExpectedpositionActivity.this, resumeUserBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private List<SkillsLabel> JsonFromat(String json) {
        // Clearing first keeps a second save from doubling the list.
        dataBeans.clear();
        try {
            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each element is converted back to text and read with Gson into a SkillsLabel.
                SkillsLabel dataBean = new Gson().fromJson(jsonObject.toString(), SkillsLabel.class);
                dataBeans.add(dataBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataBeans;
    }

    private int replaceK(String str) {
        // Every lowercase "k" is removed before parsing. For example, "8k" gives 8, while text
        // with other non-digits, such as "面议", throws NumberFormatException.
        return Integer.parseInt(str.replaceAll("k", ""));
    }

    private int replaceh(String str) {

        // Every "h" is removed before parsing. For example, "160h" gives 160, and an empty string
        // throws NumberFormatException.
        return Integer.parseInt(str.replaceAll("h", ""));
    }


    /**
     * This builds the two-level salary picker. The first column is the full "salary" array.
     * salaryMaxOptions is that array without its first entry.
     */
    private void initPre() {
        String[] stringArray = getResources().getStringArray(R.array.salary);
        for (int i = 0; i < stringArray.length; i++) {
            salaryMins.add(stringArray[i]);
        }
        for (int i = 1; i < stringArray.length; i++) {
            salaryMaxOptions.add(stringArray[i]);
        }
        // The first-column entry at index 0 gets a second column holding only null. Entry k ≥ 1
        // pairs with getNextData(k−1). For example, with salary [a,b,c,d,e] the options are
        // [b,c,d,e], so b pairs with [c], c with [d,e], d with [e], and e with an empty list.
        List<String> negotiableMax = new ArrayList<>();
        negotiableMax.add(null);
        salaryMaxLists.add(negotiableMax);
        for (int i = 0; i < salaryMaxOptions.size(); i++) {
            salaryMaxLists.add(getNextData(i));
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (salaryMins.get(options1).equals("面议")) {
                    setTextString(tvMoney, salaryMins.get(options1));
                    startrang = 0;
                    endrang = 0;
                } else {
                    // Both bounds are parsed with replaceK. For example, "5k" and "8k" set 5 and 8
                    // and show "5-8k". The code relies on the chosen first-column entry having a
                    // non-empty second column.
                    startrang = replaceK(salaryMins.get(options1));
                    endrang = replaceK(salaryMaxLists.get(options1).get(options2));
                    setTextString(tvMoney, replaceK(salaryMins.get(options1)) + "-" + replaceK(salaryMaxLists.get(options1).get(options2)) + "k");
                }

            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("薪资范围（月薪，单位：千元)")//标题
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(13)//标题文字大小
                .setContentTextSize(18)//滚轮文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#ff4eb262"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ff4eb262"))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // The two lists are the same size, one second-column list per first-column entry, as the
        // picker's index pairing requires.
        pvOptions.setPicker(salaryMins, salaryMaxLists);//二级选择器
    }

    /**
     * The second column offers the salaryMaxOptions entries from index+1 up to, but not
     * including, 2 × (index+1), capped at salaryMaxOptions.size(). For example, with 10 entries,
     * index 2 yields salaryMaxOptions[3..5]. An index at or past the end yields an empty list.
     */
    private ArrayList<String> getNextData(int index) {
        // 获取第二级薪资选项
        ArrayList<String> next_jijeStrs = new ArrayList<String>();
        int max = index + 1;
        max = max + max;
        if (max >= salaryMaxOptions.size()) {
            max = salaryMaxOptions.size();
        }
        for (int i = index + 1; i < max; i++) {
            next_jijeStrs.add(salaryMaxOptions.get(i));
        }
        return next_jijeStrs;
    }
}
