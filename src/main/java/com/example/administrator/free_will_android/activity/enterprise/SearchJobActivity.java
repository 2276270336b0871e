/*
 * Searches job posts by keyword and lists them with pull-to-refresh and paged load-more. Pressing
 * the keyboard's search key stores the keyword and calls onRefresh, which resets page to 0;
 * onLoadMoreRequested asks for the current page instead. Both go through getQueryJobsUtils, whose
 * reply handler advances page only on success and hands the rows and the isRefrsh flag to
 * PageUtil.setData. Tapping a row that has an id opens JobInfoActivity for that job.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.JobListAdapter;
import com.example.administrator.free_will_android.bean.JobListBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.PageUtil;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 职位搜索:键盘搜索键提交关键字,结果以职位列表显示(下拉刷新、上拉加载),点一行进入职位详情
 */
public class SearchJobActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "SearchJobActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    /**
     * Read once in onCreate from Preferences. It may be null or lack a body, and getQueryJobsUtils
     * tolerates both.
     */
    private LogingBean logingBean = null;
    /**
     * Set only when the search key is pressed, so a pull-to-refresh before any search sends an
     * empty keyword.
     */
    private String keyword = "";
    /**
     * Index of the next page to request. It is reset to 0 by onRefresh and increased only after a
     * successful reply with a body, so a failed load-more asks for the same page again.
     */
    private int page = 0;
    private int PageSize = 10;
    /**
     * True for a refresh, false for a load-more; it is passed to PageUtil.setData along with the
     * rows.
     */
    private boolean isRefrsh = false;
    private JobListAdapter jobListAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_job);
        ButterKnife.bind(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // 定位到的城市,未定位时为空
        tvAddress.setText(getIntent().getStringExtra("city"));
        initAdapter();
    }

    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Starts empty; rows arrive only through a search or a refresh.
        jobListAdapter = new JobListAdapter(R.layout.item_personnellist, new ArrayList<JobListBean.BodyContentBean.ListBean>());
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        jobListAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(jobListAdapter);
        jobListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobListBean.BodyContentBean.ListBean item = jobListAdapter.getData().get(position);
                // A row without an id cannot be opened, so the tap is ignored.
                if (TextUtils.isEmpty(item.getId())) {
                    return;
                }
                Intent intent = new Intent(SearchJobActivity.this, JobInfoActivity.class);
                intent.putExtra("jobInfoId", item.getId());
                intent.putExtra("UserInfoId", item.getUserInfoId());
                intent.putExtra("JobName", item.getJobName());
                startActivity(intent);
            }
        });
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled. Returning false for any other action leaves
                // the default editor behaviour in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the keyboard so the results list can be seen.
                    inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    keyword = tvSearch.getText().toString();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 0;
        isRefrsh = true;
        getQueryJobsUtils(page);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefrsh = false;
        getQueryJobsUtils(page);
    }

    private void getQueryJobsUtils(int pageIndex) {
        // Falls back to an empty id when there is no login bean, no body, or an empty id, so a
        // request is still sent without a signed-in user.
        String userId = logingBean == null ? "" : logingBean.getBodyContent() == null ? "" : TextUtils.isEmpty(logingBean.getBodyContent().getId()) ? "" : logingBean.getBodyContent().getId();
        Map<String, String> map = new HashMap<>();
        map.put("currentUserInfoId", userId);
        // Position, education, experience and salary filters are fixed to empty or 0, so requests
        // differ only in user id, keyword and page index.
        map.put("positionId", "");
        map.put("educationId", "");
        map.put("experienceId", "");
        map.put("salaryMin", "0");
        map.put("salaryMax", "0");
        map.put("keyword", keyword);
        map.put("pageSize", PageSize + "");
        map.put("pageIndex", pageIndex + "");
        LoanService.getQueryJobs(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // On a network error the empty-state image is shown, load-more is marked failed so
                // it can be retried, and the refresh spinner stops.
                ivShow.setVisibility(View.VISIBLE);
                ToastUtil.showToast(SearchJobActivity.this, "请检查网络连接....");
                jobListAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                // The spinner stops first, whatever the reply contains.
                swipeLayout.setRefreshing(false);
                JobListBean jobListBean = new Gson().fromJson(response, JobListBean.class);
                if (jobListBean.getCodeStatus() == 20000) {
                    if (jobListBean.getBodyContent() != null) {
                        // Example: after a refresh, page goes from 0 to 1, so the next load-more
                        // requests page 1. With status 20000 but no body, page stays as it is and
                        // the list is left unchanged.
                        page++;
                        // The rows are copied into a new list before being handed over with
                        // isRefrsh and the page size.
                        PageUtil.setData(jobListAdapter, isRefrsh, new ArrayList<>(jobListBean.getBodyContent().getList()), PageSize, ivShow);
                    }
                } else if (pageIndex > 0) {
                    jobListAdapter.loadMoreFail();
                } else {
                    jobListAdapter.getData().clear();
                    jobListAdapter.notifyDataSetChanged();
                    ivShow.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(SearchJobActivity.this, jobListBean.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
