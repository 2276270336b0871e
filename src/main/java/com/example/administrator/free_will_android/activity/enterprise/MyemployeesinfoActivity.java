/*
 * Shows one employee order's details. On creation it reads the saved login JSON and the "orderId"
 * intent extra, requests the order detail with both, and fills the bound views from the response
 * body. The parsed order is kept in a field because the header row's click handler needs the
 * employee's user-info id from it. With that id it requests the user's resume id and opens
 * ResumedetailsActivity. Network failures on the detail request are only logged.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.JumpInfoBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MyemployessOrderBean;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MyemployeesinfoActivity extends BaseActivity {

    private static final String TAG = "MyemployeesinfoActivity";

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_glmoney)
    TextView tvGlmoney;
    @BindView(R.id.tv_glmoney1)
    TextView tvGlmoney1;
    @BindView(R.id.tv_sfmoney)
    TextView tvSfmoney;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view_vip)
    View viewVip;
    @BindView(R.id.tv_vipmoney)
    TextView tvVipmoney;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_worktime)
    TextView tvWorktime;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.view1)
    View view1;


    /**
     * Parsed from the stored login JSON; its body id identifies the current user in the detail
     * request.
     */
    private LogingBean logingBean = null;
    private String orderId;
    /**
     * Set on every detail response, whatever its status code, and read later by getHeadUtils.
     */
    private MyemployessOrderBean myemployessOrderBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myemployeesinfo);
        // Binding must come before initData, because the response callback writes to the bound
        // views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // Supplied by the launching screen under the key "orderId"; it goes into the request map
        // unchecked.
        orderId = getIntent().getStringExtra("orderId");
        getOrderDetail();
    }

    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("currentUserInfoId", logingBean.getBodyContent().getId());
        map.put("orderId", orderId);
        // Asynchronous: setData runs only when the response parses with the success code 20000 and
        // a non-null body. Any other status leaves the views at their layout defaults.
        LoanService.getMyResumeEmployeeOrderDetail(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                myemployessOrderBean = new Gson().fromJson(response, MyemployessOrderBean.class);
                if (myemployessOrderBean.getCodeStatus() == 20000) {//请求成功
                    if (myemployessOrderBean.getBodyContent() != null) {
                        setData(myemployessOrderBean.getBodyContent());
                    }
                }
            }
        });
    }

    private void setData(MyemployessOrderBean.BodyContentBean bean) {
        // Type 2 relabels the date row and hides the time row and its divider; every other type
        // shows them. Both branches set all three views, so the result never depends on earlier
        // state.
        if (bean.getOrderType() == 2) {
            tvWork.setText("截止时间");
            rlTime.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        } else {
            tvWork.setText("开始时间");
            rlTime.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        }
        tvMoney.setText(TimeUtils.getNumberFormat(bean.getOrderAmount()));
        GlideUtils.GildeCircle(MyemployeesinfoActivity.this, bean.getEmployee_Profile(), R.mipmap.head_def,
                ivHead);
        // Gender code "0" shows only name and position, and "1" inserts 男. Any other value,
        // including an unknown code, falls through to 女; for example, name A, position B and code
        // "1" give A·男·B.
        if (bean.getEmployee_Gender().equals("0")) {
            tvName.setText(bean.getEmployee_Name() + "·" + bean.getEmployee_JobPositionText());
        } else if (bean.getEmployee_Gender().equals("1")) {
            tvName.setText(bean.getEmployee_Name() + "·男·" + bean.getEmployee_JobPositionText());
        } else {
            tvName.setText(bean.getEmployee_Name() + "·女·" + bean.getEmployee_JobPositionText());
        }
        tvPhonenumber.setText(bean.getContactNumber());
        tvMoney1.setText("￥" + bean.getOrderAmount());
        tvGlmoney1.setText("￥" + bean.getManageFee());
        // A positive VIP fee shows the VIP row and the second fee label. It also draws the first
        // fee label struck through as one tenth of the order amount, so an order amount of 300
        // gives a value of 30. A fee of zero or less hides these views and shows the plain
        // management fee.
        if (bean.getVipFee() > 0) {
            rlVip.setVisibility(View.VISIBLE);
            viewVip.setVisibility(View.VISIBLE);
            tvGlmoney1.setVisibility(View.VISIBLE);
            // setFlags replaces the whole flag set, which is why the other branch, passing only
            // anti-alias, is what removes the strike-through.
            tvGlmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvGlmoney.setText("￥" + bean.getOrderAmount() / 10);
        } else {
            rlVip.setVisibility(View.GONE);
            viewVip.setVisibility(View.GONE);
            tvGlmoney1.setVisibility(View.GONE);
            tvGlmoney.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            tvGlmoney.setText("￥" + bean.getManageFee());
        }
        // Every T in the timestamp becomes two spaces, so a date and time joined by T show as
        // separate parts; the same text fills tvTime below.
        tvStarttime.setText(bean.getPayDateTime().replaceAll("T", "  "));
        tvWorktime.setText(bean.getWorkTime() + "h");
        tvVipmoney.setText("￥" + bean.getVipFee());
        tvSfmoney.setText("￥" + bean.getTotalFee());
        tvOrdernumber.setText(bean.getId());
        tvTime.setText(bean.getPayDateTime().replaceAll("T", "  "));
    }

    /**
     * Both ids are wired to this method by the binding class; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.back, R.id.ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ly:
                getHeadUtils();
                break;
        }
    }

    private void getHeadUtils() {
        // Reads the loaded order detail, so nothing happens until a detail with a body has arrived.
        if (myemployessOrderBean == null || myemployessOrderBean.getBodyContent() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", myemployessOrderBean.getBodyContent().getEmployee_UserInfoId());
        LoanService.getUserIdJumpInfo(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(MyemployeesinfoActivity.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                JumpInfoBean bean = new Gson().fromJson(response, JumpInfoBean.class);
                Intent intent = new Intent();
                // On success, the resume id from the response and the employee's user-info id are
                // passed to the resume screen. Otherwise the server's message is shown as a toast.
                if (bean.getCodeStatus() == 20000) {
                    intent.setClass(MyemployeesinfoActivity.this, ResumedetailsActivity.class);
                    intent.putExtra("ResumeId", bean.getBodyContent().getId());
                    intent.putExtra("UserInfoId", myemployessOrderBean.getBodyContent().getEmployee_UserInfoId());
                    startActivity(intent);
                } else {
                    Toast.makeText(MyemployeesinfoActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
