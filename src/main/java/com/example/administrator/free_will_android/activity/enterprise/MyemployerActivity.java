/*
 * Loads the user's employee-side orders into one unpaged list and shows one order's details in a
 * dialog when a row is tapped. onCreate builds an inline adapter and then requests up to 100
 * orders in a single call. A tap sends a second request for that order's detail, and the dialog
 * text is built from the reply. Both requests read the id from the stored login record, so that
 * record must exist before this screen opens.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MyemployessOrderBean;
import com.example.administrator.free_will_android.bean.ResumeOrderBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//我的雇主:我作为雇员的订单,点击查看订单详情
public class MyemployerActivity extends BaseActivity {
    private static final String TAG = "MyemployerActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    private LogingBean logingBean;
    /**
     * Status labels indexed by orderStatus, so the value is expected in 0..3, e.g. 2 shows 已完成.
     */
    private String[] status = {"未支付", "执行中", "已完成", "已解雇"};
    private List<ResumeOrderBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    /**
     * Starts with mlist. Each reply replaces the data through setNewData, so rows from an earlier
     * load are not kept.
     */
    private BaseQuickAdapter<ResumeOrderBean.BodyContentBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myemployer);
        ButterKnife.bind(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        adapter = new BaseQuickAdapter<ResumeOrderBean.BodyContentBean.ListBean, BaseViewHolder>(R.layout.item_employer, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, ResumeOrderBean.BodyContentBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getEnterpriseName());
                helper.setText(R.id.tv_time, item.getTimeRange());
                // Amounts get a yuan-sign prefix, e.g. 150 shows as ￥150.
                helper.setText(R.id.tv_money, "￥" + item.getOrderAmount());
                helper.setText(R.id.tv_status, status[item.getOrderStatus()]);
            }
        };
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Takes the order id from the adapter's current data, which is the list from the
                // latest reply.
                getOrderDetail(adapter.getData().get(position).getId());
            }
        });
        getMyResumeEmployeeOrders();
    }

    private void getMyResumeEmployeeOrders() {
        Map<String, String> map = new HashMap<>();
        map.put("currentUserInfoId", logingBean.getBodyContent().getId());
        // Asks only for page 0 with size 100, so orders beyond the first 100 are not requested.
        map.put("pageIndex", "0");
        map.put("pageSize", "100");
        LoanService.getMyResumeEmployeeOrders(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(MyemployerActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                ResumeOrderBean bean = new Gson().fromJson(response, ResumeOrderBean.class);
                // A 20000 status with a body replaces the list. Any other reply shows the server's
                // message and leaves the current rows.
                if (bean.getCodeStatus() == 20000 && bean.getBodyContent() != null) {
                    adapter.setNewData(bean.getBodyContent().getList());
                } else {
                    ToastUtil.showToast(MyemployerActivity.this, bean.getMessage());
                }
            }
        });
    }

    private void getOrderDetail(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("currentUserInfoId", logingBean.getBodyContent().getId());
        map.put("orderId", orderId);
        // The detail is fetched on every tap and not cached, so repeated taps on a row send
        // repeated requests.
        LoanService.getMyResumeEmployeeOrderDetail(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(MyemployerActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                MyemployessOrderBean bean = new Gson().fromJson(response, MyemployessOrderBean.class);
                if (bean.getCodeStatus() == 20000 && bean.getBodyContent() != null) {
                    MyemployessOrderBean.BodyContentBean body = bean.getBodyContent();
                    // Builds a read-only dialog with a single OK button. The pay time has its 'T'
                    // between date and time replaced by a space, and the work time gets an h
                    // suffix, e.g. 8 shows as 8h.
                    new AlertDialog.Builder(MyemployerActivity.this)
                            .setTitle("订单详情")
                            .setMessage("订单编号：" + body.getId()
                                    + "\n订单金额：￥" + body.getOrderAmount()
                                    + "\n工作时长：" + body.getWorkTime() + "h"
                                    + "\n支付时间：" + body.getPayDateTime().replace("T", " ")
                                    + "\n联系电话：" + body.getContactNumber())
                            .setPositiveButton("确定", null)
                            .show();
                } else {
                    // Any unsuccessful reply shows a fixed failure text instead of the server's
                    // message.
                    ToastUtil.showToast(MyemployerActivity.this, "获取订单详情失败");
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Back is the only bound click, so no id check is needed.
        finish();
    }
}
