/*
 * Pages through orders from getMyResumeEmployerOrders, with pull-to-refresh, load-more, and month
 * and order-type filters. Paging state lives in page and isRefrsh: onRefresh resets both and
 * reloads page 0, load-more requests the current page, and every reply clears the refresh flag and
 * the spinner. Picking a filter calls onRefresh, so the list restarts from the first page with the
 * new query. While the screen is started it also listens on the event bus for payment responses
 * and refreshes after each one.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.adapter.ResumeOrdersAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ResumeOrderBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.PageUtil;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

//我的雇员:我作为雇主的订单,可按月份、订单类型筛选
public class MyemployeesActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MyemployeesActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.rl_gz)
    RelativeLayout rlGz;
    /**
     * Index of the next page to request. It advances only after a successful reply, so a failed
     * load-more asks for the same page again.
     */
    private int page = 0;
    private int PageSize = 10;
    /**
     * True while a pull-to-refresh request is in flight. It is passed to PageUtil.setData and
     * reset after any reply.
     */
    private boolean isRefrsh = false;
    private LogingBean logingBean;
    private ResumeOrdersAdapter resumeOrdersAdapter = null;
    private List<ResumeOrderBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    //筛选:月份("" 为全部,否则 yyyy-MM)与订单类型("" 全部、"1" 按月、"2" 按次)
    private String month = "";
    private String orderType = "";
    /**
     * Labels for the two wheel pickers; position 0 in each means no filter.
     */
    private ArrayList<String> monthList = new ArrayList<>();
    private ArrayList<String> typeList = new ArrayList<>();
    /**
     * Indexed by the type picker's position, so it must keep the same order and length as
     * typeList.
     */
    private String[] typeValues = {"", "1", "2"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myemployees);
        ButterKnife.bind(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        //最近 12 个月
        monthList.add("全部月份");
        // Starts at the current month and steps back one month per pass. The picker therefore
        // lists this month first and then the eleven before it, after the 全部月份 entry at position
        // 0.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        for (int i = 0; i < 12; i++) {
            monthList.add(format.format(calendar.getTime()));
            calendar.add(Calendar.MONTH, -1);
        }
        typeList.add("全部类型");
        typeList.add("按月");
        typeList.add("按次");
        initAdapter();
        getOrders(page);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids a duplicate registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering in onStop means payment results that arrive while the screen is stopped
        // are not received here.
        EventBus.getDefault().unregister(this);
    }

    //列表里"去支付"的微信支付结果:重新读取订单状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        // Only responses of type 5 are handled. errCode 0 shows the success toast and any other
        // code the failure toast; either way the list reloads to show the current order status.
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                ToastUtil.showToast(this, "支付成功");
            } else {
                ToastUtil.showToast(this, "支付失败");
            }
            onRefresh();
        }
    }

    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The adapter is built on mlist, and item taps read rows back through getData.
        resumeOrdersAdapter = new ResumeOrdersAdapter(R.layout.item_resume_orders, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        resumeOrdersAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(resumeOrdersAdapter);
        resumeOrdersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyemployeesActivity.this, MyemployeesinfoActivity.class);
                // Opens the detail screen for the tapped row, passing that order's id as orderId.
                intent.putExtra("orderId", resumeOrdersAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void getOrders(int pageIndex) {
        Map<String, String> map = new HashMap<>();
        // Needs a stored login record. The query carries the current filters, so a filter change
        // takes effect only through a new request.
        map.put("currentUserInfoId", logingBean.getBodyContent().getId());
        map.put("month", month);
        map.put("orderType", orderType);
        // Numbers are sent as strings, e.g. page 2 with size 10 gives pageIndex "2" and pageSize
        // "10".
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", PageSize + "");
        LoanService.getMyResumeEmployerOrders(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(MyemployeesActivity.this, "请检查网络连接");
                // On a network failure the load-more footer is marked failed, and the refresh
                // state is cleared so the user can try again.
                resumeOrdersAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
                isRefrsh = false;
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                ResumeOrderBean bean = new Gson().fromJson(response, ResumeOrderBean.class);
                if (bean.getCodeStatus() == 20000 && bean.getBodyContent() != null) {
                    // page advances before the data is handed over, so the next load-more asks for
                    // the following page.
                    page++;
                    PageUtil.setData(resumeOrdersAdapter, isRefrsh, bean.getBodyContent().getList(), PageSize, ivShow);
                } else {
                    ToastUtil.showToast(MyemployeesActivity.this, bean.getMessage());
                    resumeOrdersAdapter.loadMoreFail();
                }
                swipeLayout.setRefreshing(false);
                isRefrsh = false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 0 and sets isRefrsh, which the reply passes on to
        // PageUtil.setData.
        page = 0;
        isRefrsh = true;
        getOrders(page);
    }

    @Override
    public void onLoadMoreRequested() {
        getOrders(page);
    }

    @OnClick({R.id.back, R.id.tv_month, R.id.tv_type, R.id.rl_gz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_month:
                Util.alertBottomWheelOption(this, monthList, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // Position 0 clears the month filter; any other position sends its yyyy-MM
                        // label as it is.
                        month = postion == 0 ? "" : monthList.get(postion);
                        tvMonth.setText(monthList.get(postion));
                        onRefresh();
                    }
                });
                break;
            case R.id.tv_type:
                Util.alertBottomWheelOption(this, typeList, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The shown label and the request value both come from the same position,
                        // in typeList and typeValues.
                        orderType = typeValues[postion];
                        tvType.setText(typeList.get(postion));
                        onRefresh();
                    }
                });
                break;
            case R.id.rl_gz:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "远程工作平台使用规则");
                intent.putExtra("url", "https://docs.example/terms/remote-work-rules.html");
                startActivity(intent);
                break;
        }
    }
}
