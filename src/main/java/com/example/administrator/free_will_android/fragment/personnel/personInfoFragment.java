/*
 * Shows one person's resume, parsed from a JSON string passed in the fragment arguments, and lets
 * the logged-in user chat with them, enlarge their avatar, open a resume attachment or place a
 * paid hiring order. initView fills the screen through setData and starts getEnterUtil, whose
 * asynchronous reply stores the user's enterprise record in enterAuthenBean. popupView later reads
 * that record to decide whether the VIP add-on is offered. Inside the order sheet, the text
 * watcher and the option listeners share the Money, hours, glMoney and flag fields, and getWxPay
 * reads them when it sends the order. The WeChat payment result arrives afterwards as a BaseResp
 * event handled by onMessageEvent.
 */
package com.example.administrator.free_will_android.fragment.personnel;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.view.TimePickerView;
import com.cb.ratingbar.CBRatingBar;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.activity.RemoteActivity;
import com.example.administrator.free_will_android.activity.enterprise.MyemployeesActivity;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.activity.tbs.TBSFileViewActivity;
import com.example.administrator.free_will_android.adapter.ItemEductionAdapter;
import com.example.administrator.free_will_android.adapter.ItemWorkexperienceAdapter;
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.bean.ResumePayBean;
import com.example.administrator.free_will_android.utils.DensityUtils;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.WxUtils;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.example.administrator.free_will_android.utils.view.NoScrollListview;
import com.example.administrator.free_will_android.utils.wxpay.WXPayUtils;
import com.example.administrator.free_will_android.utils.yunxin.SessionHelper;
import com.google.gson.Gson;
import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class personInfoFragment extends Fragment {


    private static final String TAG = "personInfoFragment";
    private View view;
    private TimePickerView pvTime;
    /**
     * Raw resume JSON from the arguments; an empty value means nothing was rendered, and the
     * consult button then reports a network problem.
     */
    private String BodyContent;
    /**
     * Order sheet built by popupView; the close button and the dismiss listener both dismiss it.
     */
    private PopupWindow popupWindow1;
    private LinearLayout rl_select, ly_cirfim, rl_time;
    private ItemWorkexperienceAdapter itemWorkexperienceAdapter = null;
    private ItemEductionAdapter itemEductionAdapter = null;
    /**
     * Written only by getEnterUtil from the verification status reply.
     */
    private boolean isAuth = false;
    private LogingBean logingBean = null;
    private RelativeLayout rl_hide, rl_vip;
    /**
     * Uptime of the last accepted buy click, in milliseconds since boot, used to debounce tv_buy.
     */
    private long lastonclickTime = 0;
    private ResumeInfoBean resumeInfoBean = null;
    /**
     * True when a stored login with a non-empty user id was found in initView.
     */
    private boolean islonging = false;
    private BasePopupWindow basePopupWindow = null;
    /**
     * Order mode: true orders a number of hours (order type 1), false orders up to a deadline
     * (order type 2). Kept across sheet openings.
     */
    private boolean isMonth = true;
    /**
     * Whether the user ticked the VIP add-on in the sheet; it changes the total shown and the
     * SelectVIP code sent.
     */
    private boolean isVip = false;
    /**
     * Agreement checkbox state; tv_pay refuses to submit while this is false.
     */
    private boolean isCirfim = false;
    /**
     * True when the enterprise record already has VIPStatus 1; the VIP row is then hidden and
     * SelectVIP 2 is sent.
     */
    private boolean isOrderVip = false;
    /**
     * Resume id taken from the parsed resume; an empty value blocks payment.
     */
    private String ResumeId;
    private String dataTime;
    private TextView tv_title, tv_month, tv_type, tv_xy, tv_pay, tv_phonenumber, tv_selecttime, tv_glmoney, et_money, tv_time,tv_money,tv_money1;
    /**
     * Enterprise verification reply; stays null until getEnterUtil gets a response.
     */
    private EnterAuthenBean enterAuthenBean;
    private ImageView iv_select, iv_type;
    /**
     * Order amount, hours times the hourly salary, recomputed by the text watcher and reset to 0
     * whenever the sheet closes.
     */
    private double Money;
    /**
     * Whole hours parsed from et_time; 0 means no hours entered.
     */
    private int hours;
    private EditText et_time;
    /**
     * Bounds applied to the hours field by the text watcher; input above 160 is rewritten to 160.
     */
    private final int MIN_MARK = 0;
    private final int MAX_MARK = 160;
    /**
     * Management fee, one tenth of Money; when the VIP option applies it is shown struck through
     * as the amount saved.
     */
    private double glMoney;
    /**
     * Id of the person being viewed, compared with the logged-in id to detect the user's own
     * profile.
     */
    private String UserInfoId;

    /**
     * These views are bound by ButterKnife in onCreateView and released in onDestroyView, so they
     * may only be touched in between.
     */
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.recy_job)
    NoScrollListview recyJob;
    @BindView(R.id.recy_education)
    NoScrollListview recyEducation;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ly_address)
    LinearLayout lyAddress;
    @BindView(R.id.rl_skil)
    RelativeLayout rlSkil;
    @BindView(R.id.v_l)
    View vL;
    @BindView(R.id.ly_work)
    LinearLayout lyWork;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.hours)
    TextView Hours;
    @BindView(R.id.ly1)
    LinearLayout ly1;
    @BindView(R.id.ly2)
    LinearLayout ly2;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.ly_fj)
    LinearLayout lyFj;
    @BindView(R.id.rl_fj)
    RelativeLayout rlFj;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.ly3)
    LinearLayout ly3;
    @BindView(R.id.ly_sd)
    LinearLayout lySd;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_job1)
    TextView tvJob1;
    @BindView(R.id.tv_job2)
    TextView tvJob2;
    @BindView(R.id.rating_bar)
    CBRatingBar ratingBar;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.scr)
    ScrollView scr;
    @BindView(R.id.consulting)
    TextView consulting;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.ly_like)
    LinearLayout lyLike;
    @BindView(R.id.ly_show)
    LinearLayout lyShow;
    @BindView(R.id.iv_pg)
    ImageView ivPg;
    @BindView(R.id.ly_pg)
    LinearLayout lyPg;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView unbinds through it.
     */
    Unbinder unbinder;

    public personInfoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, and the bindings must exist before initView
        // touches any bound view.
        view = inflater.inflate(R.layout.personnelinfo_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Handles the WeChat SDK result event on the main thread; type 5 is the pay response handled
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        if (resp.getType() == 5) {  //微信支付返回
            Intent intent = new Intent();
            // errCode 0 means the payment succeeded; both branches open the employees screen and
            // finish the host activity, and only the toast differs.
            if (resp.errCode == 0) {
                Toast.makeText(getActivity(), "生成订单成功", Toast.LENGTH_LONG).show();
                intent.setClass(getActivity(), MyemployeesActivity.class);
                startActivity(intent);
                getActivity().finish();
            } else {
                intent.setClass(getActivity(), MyemployeesActivity.class);
                startActivity(intent);
                getActivity().finish();
                Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads the stored login and the arguments, then fills every section from the parsed resume,
     * hiding each section whose data is empty or zero.
     */
    private void initView() {
        // The login is stored as JSON in preferences; when nothing is stored, the null-check
        // branches below treat the user as logged out.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);

        // Both argument keys are read without a null check, so the fragment must be created with
        // arguments set.
        BodyContent = getArguments().getString("BodyContent");
        UserInfoId = getArguments().getString("UserInfoId");
        if (logingBean != null) {
            // Only a non-empty user id counts as logged in; the enterprise lookup is then started
            // and runs while the rest of the screen fills.
            if (!TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
                islonging = true;
                getEnterUtil();
                // ly1 is hidden when the user views their own resume and shown for anyone else.
                if (logingBean.getBodyContent().getId().equals(UserInfoId)){
                    ly1.setVisibility(View.GONE);
                }else {
                    ly1.setVisibility(View.VISIBLE);
                }
            } else {
                islonging = false;
            }
        } else {
            islonging = false;
        }
        // With no resume JSON the screen keeps its layout defaults and resumeInfoBean stays null.
        if (TextUtils.isEmpty(BodyContent)) {
            return;
        }

        resumeInfoBean = new Gson().fromJson(BodyContent, ResumeInfoBean.class);
        // A reply with no body leaves ResumeId unset, which later blocks payment.
        if (resumeInfoBean.getBodyContent() == null) {
            return;
        }
        ResumeId = resumeInfoBean.getBodyContent().getId();
        setData(resumeInfoBean);
        // Null lists leave the list views without adapters; setShow is called on each adapter
        // before it is attached.
        if (resumeInfoBean.getBodyContent().getWorkExperiences() != null) {
            itemWorkexperienceAdapter = new ItemWorkexperienceAdapter(getActivity(), resumeInfoBean.getBodyContent().getWorkExperiences());
            itemWorkexperienceAdapter.setShow();
            recyJob.setAdapter(itemWorkexperienceAdapter);
        }

        if (resumeInfoBean.getBodyContent().getEducationalExperiences() != null) {
            itemEductionAdapter = new ItemEductionAdapter(getActivity(), resumeInfoBean.getBodyContent().getEducationalExperiences());
            itemEductionAdapter.setShow();
            recyEducation.setAdapter(itemEductionAdapter);

        }
        if (TextUtils.isEmpty(resumeInfoBean.getBodyContent().getCity())) {
            lyAddress.setVisibility(View.GONE);
        } else {
            lyAddress.setVisibility(View.VISIBLE);
            // Every "市" character is removed from the city name before display.
            tvAdd.setText(resumeInfoBean.getBodyContent().getCity().replaceAll("市", ""));
        }

        // The score arrives as a string and is parsed here; ly_pg is shown only from 12 upward.
        if (Integer.parseInt(resumeInfoBean.getBodyContent().getScore()) < 12) {
            lyPg.setVisibility(View.GONE);
        } else {
            lyPg.setVisibility(View.VISIBLE);
        }

        // Employment count, for example 3 shows "3次"; zero or less hides both the label and the
        // value.
        if (resumeInfoBean.getBodyContent().getEmployedCount()>0){
            tvHours.setVisibility(View.VISIBLE);
            Hours.setVisibility(View.VISIBLE);
            tvHours.setText(resumeInfoBean.getBodyContent().getEmployedCount()+"次");
        }else {
            tvHours.setVisibility(View.GONE);
            Hours.setVisibility(View.GONE);
        }
        // Total work time is shown as the server's preformatted text, or both views are hidden
        // when it is empty.
        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getTotalWorkTime_Text())) {
            tvCount.setVisibility(View.VISIBLE);
            count.setVisibility(View.VISIBLE);
            tvCount.setText(resumeInfoBean.getBodyContent().getTotalWorkTime_Text());
        } else {
            tvCount.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
        }

        // The attachment row appears only when an attachment id exists; the click handler then
        // downloads via getFileUrl.
        if (TextUtils.isEmpty(resumeInfoBean.getBodyContent().getResumeInfoAttachmentId())) {
            lyFj.setVisibility(View.GONE);
        } else {
            lyFj.setVisibility(View.VISIBLE);
        }
        // Status 0 hides lySd; any other value shows it.
        if (resumeInfoBean.getBodyContent().getUserInfoStatus() == 0) {
            lySd.setVisibility(View.GONE);
        } else {
            lySd.setVisibility(View.VISIBLE);
        }
        // The composite score is scaled to the rating bar's 0–100 progress with integer
        // arithmetic: a score of 4 gives 4*100/5 = 80, four of five stars filled, and 3 gives 60.
        if (resumeInfoBean.getBodyContent().getCompositeScore() > 0) {
            ratingBar.setVisibility(View.VISIBLE);
            setRang(ratingBar, resumeInfoBean.getBodyContent().getCompositeScore() * 100 / 5);
        } else {
            ratingBar.setVisibility(View.GONE);

        }

        // One to three skills fill that many tags in order and hide the rest; with no skills all
        // three are hidden, and other counts leave the tags as they were.
        if (resumeInfoBean.getBodyContent().getSkills().size() > 0) {
            if (resumeInfoBean.getBodyContent().getSkills().size() == 1) {
                tvJob.setVisibility(View.VISIBLE);
                tvJob.setText(resumeInfoBean.getBodyContent().getSkills().get(0).getSkillName());
                tvJob1.setVisibility(View.GONE);
                tvJob2.setVisibility(View.GONE);
            } else if (resumeInfoBean.getBodyContent().getSkills().size() == 2) {
                tvJob.setVisibility(View.VISIBLE);
                tvJob1.setVisibility(View.VISIBLE);
                tvJob.setText(resumeInfoBean.getBodyContent().getSkills().get(0).getSkillName());
                tvJob1.setText(resumeInfoBean.getBodyContent().getSkills().get(1).getSkillName());
                tvJob2.setVisibility(View.GONE);
            } else if (resumeInfoBean.getBodyContent().getSkills().size() == 3) {
                tvJob.setVisibility(View.VISIBLE);
                tvJob1.setVisibility(View.VISIBLE);
                tvJob2.setVisibility(View.VISIBLE);
                tvJob.setText(resumeInfoBean.getBodyContent().getSkills().get(0).getSkillName());
                tvJob1.setText(resumeInfoBean.getBodyContent().getSkills().get(1).getSkillName());
                tvJob2.setText(resumeInfoBean.getBodyContent().getSkills().get(2).getSkillName());
            }

        } else {
            tvJob.setVisibility(View.GONE);
            tvJob1.setVisibility(View.GONE);
            tvJob2.setVisibility(View.GONE);
        }

        // Scrolls back to the top after all content has been filled in.
        scr.smoothScrollTo(0, 0);


    }

    /**
     * Sets up a read-only five-star bar at 14dp per star with 11dp spacing, maximum progress 100,
     * and plain orange cover over grey fill with gradient and stroke off; score is the progress
     * from 0 to 100.
     */
    private void setRang(CBRatingBar ratingBar, int score) {
        ratingBar.setStarSize(DensityUtils.dp2px(getActivity(), 14))//每个星星的大小
                .setStarCount(5)//星星的个数
                .setStarSpace(DensityUtils.dp2px(getActivity(), 11))//星星间的距离
                .setShowStroke(false)
                //没选中的星星边框颜色
                .setStarStrokeColor(Color.parseColor("#00ff00"))
                .setStarStrokeWidth(5)//星星边框宽度
                //没选中的星星填充色
                .setStarFillColor(Color.parseColor("#e0e9ec"))
                //选中的星星覆盖色
                .setStarCoverColor(Color.parseColor("#ff733c"))
                .setStarMaxProgress(100)//设置星星总进度值
                .setStarProgress(score)
                .setUseGradient(false)
                //选中的星星填充的渐变色的颜色1
                .setStartColor(Color.parseColor("#000000"))
                //选中的星星填充的渐变色的颜色2
                .setEndColor(Color.parseColor("#ffffff"))
                .setCanTouch(false);
    }

    /**
     * Fills the header: name, round avatar with a default image, a gender badge, the introduction,
     * the position and salary line, work mode and hours, and experience.
     */
    private void setData(ResumeInfoBean resumeInfoBean) {
        tvName.setText(resumeInfoBean.getBodyContent().getName());
        GlideUtils.GildeCircle(getActivity(), resumeInfoBean.getBodyContent().getProfile(), R.mipmap.head_def, ivLogo);
        // Gender "0" hides the badge, "1" shows a male badge, and any other value shows a female
        // badge.
        if (resumeInfoBean.getBodyContent().getGender().equals("0")) {
            tvAge.setVisibility(View.GONE);

        } else if (resumeInfoBean.getBodyContent().getGender().equals("1")) {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText("♂");
            tvAge.setBackgroundResource(R.drawable.male_bg);
        } else {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText("♀");
            tvAge.setBackgroundResource(R.drawable.female_bg);

        }

        tvInfo.setText(resumeInfoBean.getBodyContent().getSelfIntroduction());

        // The position name in dark grey and the hourly salary in green are combined as HTML, for
        // example "Designer  50元/小时".
        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getJobPositionText())) {
            String html = "<font color='#ff222222'>" + resumeInfoBean.getBodyContent().getJobPositionText() + "  </font><font color='#4EB262'>" + resumeInfoBean.getBodyContent().getHourlySalary() + "元/小时</font>";
            tvAddress.setText(Html.fromHtml(html));

        }
        // Joins work mode and monthly hours with " | ", for example "兼职 | 80小时/月".
        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getJobModeText())) {
            tvWork.setText(resumeInfoBean.getBodyContent().getJobModeText() + " | " + resumeInfoBean.getBodyContent().getWorkTime() + "小时/月");
        }

        // Zero years shows "应届生" and a positive number N shows "N年经验"; negative values leave the
        // text unchanged.
        if (resumeInfoBean.getBodyContent().getWorkingYears() == 0) {
            tvExperience.setText("应届生");

        } else if (resumeInfoBean.getBodyContent().getWorkingYears() > 0) {
            tvExperience.setText(resumeInfoBean.getBodyContent().getWorkingYears() + "年经验");

        }
    }

    /**
     * Asks the server for the enterprise record of the logged-in user; it is called only from
     * initView after a user id was found, so logingBean is non-null here.
     */
    private void getEnterUtil() {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", logingBean.getBodyContent().getId());

        LoanService.getEnterpriseInfoByUserInfoId(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                isAuth = false;
                Preferences.saveEntenrPrise("");

            }

            @Override
            public void onResponse(String response, int id) {
                // The reply can arrive after the view is destroyed; it is then ignored.
                if (getView() == null) return;
                Log.d(TAG, "onResponse: ");
                enterAuthenBean = new Gson().fromJson(response, EnterAuthenBean.class);

                // Code 20000 is the success status; any other code clears the saved record.
                if (enterAuthenBean.getCodeStatus() == 20000) {
                    if (enterAuthenBean.getBodyContent() != null) {
                        Intent intent = new Intent();
                        // Only verify status 2 saves the reply to preferences; statuses 0, 1, 3
                        // and 4 clear it, and other values change nothing.
                        switch (enterAuthenBean.getBodyContent().getVerifyStatus()) {
                            case 0: {
                                isAuth = false;
                                Preferences.saveEntenrPrise("");

                            }
                            break;
                            case 1: {
                                isAuth = false;
                                Preferences.saveEntenrPrise("");

                            }
                            break;
                            // For a verified enterprise viewing someone else's resume, isAuth ends
                            // up true; viewing one's own resume hides ly1 instead.
                            case 2: { //认证通过
                                Preferences.saveEntenrPrise(response);
                                if (logingBean != null) {
                                    if (!TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
                                        islonging = true;
                                        if (logingBean.getBodyContent().getId().equals(UserInfoId)){
                                            ly1.setVisibility(View.GONE);
                                        }else {
                                            if (!TextUtils.isEmpty(response)) {

                                                if (enterAuthenBean != null) {
                                                    isAuth = true;
                                                } else {
                                                    isAuth = false;
                                                }
                                            } else {
                                                isAuth = false;
                                            }
                                            isAuth = true;
                                        }


                                    } else {
                                        isAuth = false;

                                    }
                                } else {
                                    isAuth = false;
                                }



                            }

                            break;
                            case 3: {

                                isAuth = false;
                                Preferences.saveEntenrPrise("");
                            }

                            break;
                            case 4: {

                                isAuth = false;
                                Preferences.saveEntenrPrise("");
                            }
                            break;

                        }
                    }
                } else {
                    isAuth = false;
                    Preferences.saveEntenrPrise("");
                }

            }
        });
    }

    /**
     * Unbinding releases the ButterKnife bindings once the view hierarchy is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Dispatches the five bound click targets; the consult, evaluation and buy paths first check
     * the login and otherwise open the login screen.
     */
    @OnClick({R.id.consulting, R.id.tv_buy, R.id.ly_pg, R.id.ly_fj, R.id.iv_logo})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.consulting:
                // An empty BodyContent means the resume was never loaded.
                if (TextUtils.isEmpty(BodyContent)) {
                    ToastUtil.showToast(getActivity(), "请检查网络连接...");
                    return;
                }
                // Chat needs a logged-in IM session, and a user cannot open a chat with their own
                // id.
                if (NIMClient.getStatus() == StatusCode.LOGINED) {
                    if (logingBean != null) {
                        if (!TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
                            if (UserInfoId.equals(logingBean.getBodyContent().getId())) {
                                ToastUtil.showToast(getActivity(), "不能和自己聊天");
                                return;
                            }

                        }

                    }
                    // Records an analytics event before opening a one-to-one chat with the viewed
                    // user's id.
                    MobclickAgent.onEvent(getActivity(), "xianjiang7");
                    SessionHelper.startP2PSession(getActivity(), UserInfoId);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录,不能进行沟通");
                    intent.setClass(getActivity(), LogingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_logo:
                // Shows the avatar URL full-screen; InitPop handles an empty URL.
                InitPop(resumeInfoBean.getBodyContent().getProfile());
                break;
            case R.id.ly_fj:
                // The attachment is downloaded and opened only when a file URL is present.
                if (resumeInfoBean.getBodyContent() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getFileUrl())) {
                    downFile(resumeInfoBean.getBodyContent().getFileUrl(), resumeInfoBean.getBodyContent().getFileName());
                }


                break;
            // Logged-in users go to RemoteActivity; everyone else is sent to login.
            case R.id.ly_pg: {
                if (logingBean != null) {
                    if (!TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
                        intent.setClass(getActivity(), RemoteActivity.class);
                        startActivity(intent);
                    } else {
                        intent.setClass(getActivity(), LogingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    intent.setClass(getActivity(), LogingActivity.class);
                    startActivity(intent);
                }
            }
            break;
            case R.id.tv_buy: {
                // Uptime is used so changes to the wall clock do not matter. Clicks at 5000 and
                // 5800 give a gap of 800, so the second is dropped. Because only accepted clicks
                // update the stamp, a click at 6100 is compared with 5000, gives 1100, and is
                // accepted.
                long curtime = SystemClock.uptimeMillis();
                long timeDIF = curtime - lastonclickTime;
                // ignore repeated clicks within one second
                if (timeDIF <= 1000L) {
                    return;
                } else {
                    lastonclickTime = curtime;
                    if (logingBean != null) {
                        if (!TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
                            popupView(view);
                        } else {
                            intent.setClass(getActivity(), LogingActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        intent.setClass(getActivity(), LogingActivity.class);
                        startActivity(intent);
                    }
                }
            }
            break;
        }
    }

    /**
     * Shows the avatar in a full-screen zoomable popup, or a toast when the URL is empty.
     */
    private void InitPop(String url) {

        if (TextUtils.isEmpty(url)) {

            Toast.makeText(getActivity(), "头像查看失败", Toast.LENGTH_SHORT).show();

            return;
        }
        // A new popup is created on each call and kept in basePopupWindow so the tap listener can
        // close it.
        basePopupWindow = new BasePopupWindow(getActivity());
        basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.photo_view, null);
        basePopupWindow.setContentView(view);
        // The popup is anchored on the scroll view, which supplies the window to show in.
        basePopupWindow.showAtLocation(scr, Gravity.CENTER, 0, 0);

        PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
        LinearLayout show = (LinearLayout) view.findViewById(R.id.show);
        // A tap on the photo closes the preview.
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                basePopupWindow.dismiss();
            }
        });

        // Glide loads the image after the popup is shown, so the photo view fills in once loading
        // finishes.
        GlideApp.with(getActivity()).load(url).into(photoView);

    }

    /**
     * Builds and shows the bottom order sheet, then wires its controls. Mode, VIP and agreement
     * taps change the shared flags, the hours field feeds the text watcher, and the pay button
     * turns the flags into a getWxPay call.
     */
    private void popupView(View parent) {
        final View contentView = getLayoutInflater().inflate(R.layout.popview_resume,
                null);
        // Passing true makes the popup focusable so the hours field can receive keyboard input.
        popupWindow1 = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 0x000000 has zero alpha, so the popup background is fully transparent.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow1.setBackgroundDrawable(cd);
        // The sheet sits at the bottom, centred horizontally; the window is then dimmed to half
        // opacity until the dismiss listener restores it.
        popupWindow1.showAtLocation(getLayoutInflater().inflate(R.layout.activity_personnelinfo, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 设置背景颜色变暗
        backgroundAlpha(0.5f);
        // 关闭事件
        popupWindow1.setOnDismissListener(new popupDismissListener());


        // Returning false leaves touches on the sheet to its child views.
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        rl_hide = (RelativeLayout) contentView.findViewById(R.id.rl_hide);
        tv_title = (TextView) contentView.findViewById(R.id.tv_ti);
        rl_vip = (RelativeLayout) contentView.findViewById(R.id.rl_vip);
        rl_select = (LinearLayout) contentView.findViewById(R.id.rl_select);
        tv_month = (TextView) contentView.findViewById(R.id.tv_month);
        tv_xy = (TextView) contentView.findViewById(R.id.tv_xy);
        tv_type = (TextView) contentView.findViewById(R.id.tv_type);
        tv_pay = (TextView) contentView.findViewById(R.id.tv_pay);
        tv_phonenumber = (TextView) contentView.findViewById(R.id.tv_phonenumber);
        tv_selecttime = (TextView) contentView.findViewById(R.id.tv_selecttime);
        tv_glmoney = (TextView) contentView.findViewById(R.id.tv_glmoney);
        et_time = (EditText) contentView.findViewById(R.id.et_time);
        et_money = (TextView) contentView.findViewById(R.id.et_money);
        rl_time = (LinearLayout) contentView.findViewById(R.id.rl_time);
        // Every change to the hours field goes through textWatcher, which recomputes Money, hours
        // and glMoney.
        et_time.addTextChangedListener(textWatcher);
        iv_select = (ImageView) contentView.findViewById(R.id.iv_select);
        iv_type = (ImageView) contentView.findViewById(R.id.iv_type);
        tv_money = (TextView) contentView.findViewById(R.id.tv_money);
        tv_money1 = (TextView) contentView.findViewById(R.id.tv_money1);
        // Reads the mobile number from logingBean, which is non-null because onViewClicked opens
        // the sheet only for a logged-in user.
        tv_phonenumber.setText("联系电话： " + logingBean.getBodyContent().getMobileNumber());
        ly_cirfim = (LinearLayout) contentView.findViewById(R.id.ly_cirfim);
        tv_time = (TextView) contentView.findViewById(R.id.tv_time);
        tv_selecttime.setText(resumeInfoBean.getBodyContent().getHourlySalary() + "元/小时");
        // Closing clears the three amounts before dismissing, so the next sheet starts from zero.
        rl_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Money = 0;
                hours = 0;
                glMoney = 0.0;
                popupWindow1.dismiss();

            }
        });
        // Opens the platform rules page in the in-app web view.
        tv_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "闲将远程工作平台使用规则");
                intent.putExtra("url", "https://docs.example/terms/remote-work-rules.html");
                startActivity(intent);

            }
        });

        // An enterprise with VIPStatus 1 already has VIP, so the add-on row is hidden; with no
        // enterprise record the row is always offered.
        if (enterAuthenBean!=null && enterAuthenBean.getBodyContent()!=null){
            if (enterAuthenBean.getBodyContent().getVIPStatus()==1) {
                isOrderVip = true;
                rl_vip.setVisibility(View.GONE);
            } else {
                isOrderVip = false;
                rl_vip.setVisibility(View.VISIBLE);
            }
        }else {
            rl_vip.setVisibility(View.VISIBLE);
        }



        // The amounts are normally 0 here, because closing the sheet resets them.
        if (Money > 0) {
            et_money.setText(Money + "");
        }

        // setFlags replaces the whole flag set, so writing only ANTI_ALIAS_FLAG also removes any
        // strike-through from the fee.
        if (glMoney > 0) {
            tv_glmoney.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            tv_glmoney.setText(glMoney + "");
        } else {
            tv_glmoney.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            tv_glmoney.setText(" 订单金额的10% ");
        }

        // Fills the saved and total labels from the current amounts before any input.
        tv_money1.setText("已节省"+glMoney+"元");
        tv_money.setText(Money+"");
        // Switches to hourly mode: highlights this tab, shows the hours row and labels the date as
        // a start time.
        tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMonth = true;
                tv_month.setBackgroundResource(R.drawable.resume_bg);
                tv_type.setBackgroundResource(R.drawable.resume_bgbtn);
                tv_month.setTextColor(Color.parseColor("#ff4eb262"));
                tv_type.setTextColor(Color.parseColor("#999999"));
                tv_title.setText("雇主对新合作人才有1小时免费试用，不满意退还全部订单金额与管理费。工作计时由闲将工作伴侣电脑软件记录，用人更安心");
                tv_time.setText("开始时间");
                rl_time.setVisibility(View.VISIBLE);

                // The date prompt is drawn in the theme green.
                setTextThemString(tv_selecttime," 请选择开始时间 ");


            }
        });

        // Switches to deadline mode: hides the hours row, so tv_pay no longer requires hours, and
        // labels the date as a deadline.
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMonth = false;
                tv_type.setBackgroundResource(R.drawable.resume_bg);
                tv_month.setBackgroundResource(R.drawable.resume_bgbtn);
                tv_type.setTextColor(Color.parseColor("#ff4eb262"));
                tv_month.setTextColor(Color.parseColor("#999999"));
                rl_time.setVisibility(View.GONE);
                tv_time.setText("截止日期");
                tv_title.setText("雇主对新合作人才有1小时免费试用，不满意退还全部订单金额与管理费。工作计时由闲将工作伴侣电脑软件记录，用人更安心");

                setTextThemString(tv_selecttime," 请选择任务截止日期 ");


            }
        });

        // Toggles agreement acceptance and its check icon; tv_pay needs this ticked.
        ly_cirfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCirfim) {
                    isCirfim = false;
                    iv_type.setImageResource(R.mipmap.unselected);
                } else {
                    isCirfim = true;
                    iv_type.setImageResource(R.mipmap.selected);
                }


            }
        });

        // Toggles the VIP add-on. Turning it on strikes through the fee, shows the fee as saved
        // and totals Money plus 499; turning it off totals Money plus the fee.
        rl_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVip) {
                    isVip = false;
                    iv_select.setImageResource(R.mipmap.order_select);
                    tv_money1.setVisibility(View.GONE);
                    // With Money 500 and fee 50, unticked shows "550.0"; ticked, further down,
                    // shows "999.0", since the numbers are added before the string is appended.
                    tv_money.setText(Money+glMoney+ "");
                    tv_glmoney.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                    tv_glmoney.setText(glMoney + "");
                } else {
                    isVip = true;
                    tv_glmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv_glmoney.setText(glMoney + "");
                    iv_select.setImageResource(R.mipmap.order_focus);
                    tv_money1.setVisibility(View.VISIBLE);
                    tv_money1.setText("已节省"+glMoney+"元");
                    tv_money.setText(Money+499+ "");
                }

            }
        });

        // Checks run in order: a loaded resume, hours in hourly mode, then the agreement; only
        // then is an order placed.
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(ResumeId)){
                    Toast.makeText(getActivity(),"请检查网络连接...",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Hours of 0 means the field is empty or was never filled; deadline mode skips
                // this check.
                if (isMonth) {
                    if (hours == 0) {
                        Toast.makeText(getActivity(), "请输入工作时长", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if (!isCirfim) {
                    Toast.makeText(getActivity(), "请阅读协议后，提交订单", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Order type 1 sends the entered hours and type 2 sends 0. SelectVIP is 2 when the
                // enterprise is already VIP, 1 when the add-on is ticked, and 0 otherwise.
                if (isMonth) {
                    if (isOrderVip) {
                        getWxPay(1, hours, 2);
                    } else {
                        if (isVip) {
                            getWxPay(1, hours, 1);
                        } else {
                            getWxPay(1, hours, 0);
                        }
                    }
                } else {
                    if (isOrderVip) {
                        getWxPay(2, 0, 2);
                    } else {
                        if (isVip) {
                            getWxPay(2, 0, 1);
                        } else {
                            getWxPay(2, 0, 0);
                        }
                    }
                }


            }
        });


    }

    /**
     * Posts the order with the current user, resume, contact number, time, hours, type, amount and
     * VIP choice; on success it starts WeChat payment with the returned parameters, and the result
     * returns through onMessageEvent.
     */
    private void getWxPay(int ordertype, int worktime, int SelectVIP) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("ResumeInfoId", ResumeId);
        map.put("ContactNumber", logingBean.getBodyContent().getMobileNumber());
        map.put("Time", dataTime);
        map.put("WorkTime", worktime);
        map.put("OrderType", ordertype);
        // The amount sent is Money alone; neither the fee nor the VIP price is added here.
        map.put("OrderAmount", Money);
        map.put("SelectVIP", SelectVIP);
        LoanService.getWxpay(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(getActivity(), "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {
                // Drops the reply when the fragment is no longer attached to an activity.
                if (getActivity() == null) return;
                Log.d(TAG, "onResponse: ");
                ResumePayBean resumePayBean = new Gson().fromJson(response, ResumePayBean.class);
                // Payment starts only for code 20000; other codes end silently.
                if (resumePayBean.getCodeStatus() == 20000) {
                    if (WxUtils.isWeChatAppInstalled(getActivity())) {
                        // The server reply supplies the prepay fields and the signature, and
                        // "Sign=WXPay" is the fixed package value of the app pay request.
                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                        builder.setAppId(resumePayBean.getBodyContent().getAppid())
                                .setPartnerId(resumePayBean.getBodyContent().getPartnerId())
                                .setPrepayId(resumePayBean.getBodyContent().getPrepayId())
                                .setPackageValue("Sign=WXPay")
                                .setNonceStr(resumePayBean.getBodyContent().getNonceStr())
                                .setTimeStamp(resumePayBean.getBodyContent().getTimeStamp())
                                .setSign(resumePayBean.getBodyContent().getSign())
                                .build().toWXPayNotSign(getActivity());
                    } else {
                        Toast.makeText(getActivity(), "请先安装好微信", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @Param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Window alpha ranges from 0 (invisible) to 1 (opaque); it is changed on the host
        // activity's window, so the whole screen dims behind the popup.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * 添加popupWindow关闭的事件，当PopupWindow消失的时候，将背景透明度修改回来
     *
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Any way of closing the sheet clears the amounts and restores full window opacity,
            // undoing the dimming applied by popupView.
            Money = 0;
            hours = 0;
            glMoney = 0.0;
            popupWindow1.dismiss();
            backgroundAlpha(1f);
        }

    }

    /**
     * Writes the text in grey.
     */
    private void setTextString(TextView view,String str){
        view.setText(str);
        view.setTextColor(Color.parseColor("#ff9a9a9a"));

    }
    /**
     * Writes the text in the theme green; the mode tabs use it for date prompts.
     */
    private void setTextThemString(TextView view,String str){
        view.setText(str);
        view.setTextColor(Color.parseColor("#ff4eb262"));

    }

    /**
     * Clamps the hours input and recomputes Money, glMoney and the labels on every edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // start is where the change began, so this runs only for edits at the third character
            // or later. Typing "165" gives start 2 and is rewritten to "160". Calling setText here
            // triggers the watcher again.
            if (start>1){
                double num = Double.parseDouble(s.toString());
                if (num > MAX_MARK) {
                    s = String.valueOf(MAX_MARK);
                    et_time.setText(s);
                } else if (num < MIN_MARK) {
                    s = String.valueOf(MIN_MARK);
                    et_time.setText(s);
                }

                // Keeps the caret at the end after a possible rewrite.
                et_time.setSelection(s.length());
            }



        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty input resets all three amounts and the labels; the else branch at the end does
            // this.
            if (!TextUtils.isEmpty(s.toString())) {
                double num = 0;
                // Text that cannot be parsed leaves num at 0, so the upper clamp does not fire.
                try {
                    num = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {

                }
                // Rewriting to "160" re-enters the watcher, which then finds the text within
                // bounds.
                if (num > MAX_MARK) {
                    et_time.setText(String.valueOf(MAX_MARK));
                    et_time.setSelection(String.valueOf(MAX_MARK).length());
                }
                if (!TextUtils.isEmpty(et_time.getText().toString())) {
                    // Example: "10" hours at 50 per hour gives Money 500.0, et_money "500.0元", and
                    // glMoney 50.0.
                    hours = Integer.parseInt(et_time.getText().toString());
                    Money = hours * resumeInfoBean.getBodyContent().getHourlySalary();
                    et_money.setText(Money + "元");
                    // The fee is one tenth of the order amount.
                    glMoney = Money / 10.0;
                }else {
                    Money = 0;
                    hours = 0;
                    glMoney = 0;
                }
                // An already-VIP enterprise sees the fee struck through; otherwise it is shown
                // plainly, or the 10% prompt when it is 0.
                if (glMoney > 0) {
                    if (isOrderVip){
                        tv_glmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tv_glmoney.setText(glMoney + "");

                    }else {
                        tv_glmoney.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                        tv_glmoney.setText(glMoney + "");
                    }

                } else {
                    tv_glmoney.setText(" 订单金额的10% ");
                }

                // An enterprise that is already VIP pays Money only, and the fee is shown as
                // saved: 500 hours-worth gives "500.0".
                if (enterAuthenBean != null && enterAuthenBean.getBodyContent() != null && enterAuthenBean.getBodyContent().getVIPStatus()==1){
                    tv_money1.setText("已节省"+glMoney+"元");
                    tv_money.setText(Money+"");
                }else {
                    // The ticked add-on totals Money plus 499; otherwise the total is Money plus
                    // the fee, for example 550.0.
                    if (isVip){
                        tv_money1.setText("已节省"+glMoney+"元");
                        tv_money.setText(Money+499+ "");
                    }else {
                        tv_money.setText(Money+glMoney+"");
                    }
                }


            }else {
                // Cleared input returns the sheet to its zero state.
                hours = 0;
                Money = 0;
                glMoney = 0;
                et_money.setText("");
                tv_glmoney.setText(" 订单金额的10% ");

            }

        }
    };

    /**
     * Downloads the attachment into a "xianjiang_offer" folder, on external storage when it is
     * mounted and otherwise in app-private storage, then opens it with the file viewer.
     */
    private void downFile(String url, String filename) {
        String dirPath;
        // MEDIA_MOUNTED means external storage is readable and writable.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            dirPath = Environment.getExternalStorageDirectory() + "/xianjiang_offer";
        else
            dirPath = getActivity().getFilesDir() + "/xianjiang_offer";
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Only the last path segment is used as the local file name, so "docs/cv.pdf" is saved as
        // "cv.pdf".
        final String name = filename == null ? null : new File(filename).getName();

        // FileCallBack writes the response body to dirPath/name and hands the resulting File to
        // onResponse.
        OkHttpUtils.get()//
                .url(url)//
                .build()//
                .execute(new FileCallBack(dirPath, name)//
                {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getActivity(), "请检查网络连接...");
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // The download can finish after the fragment is detached; the result is
                        // then dropped.
                        if (getActivity() == null) return;
                        Log.d(TAG, "onResponse: " + response.getAbsolutePath());
                        openFileWithTbs(response.getAbsolutePath(), filename);


                    }
                });
    }

    /**
     * Hands the local path and display name to TBSFileViewActivity to show the document.
     */
    private void openFileWithTbs(String filePath, String fileName) {
        Log.d(TAG, "Open File: " + filePath);
        TBSFileViewActivity.viewFile(getActivity(), filePath, fileName);
    }


}
