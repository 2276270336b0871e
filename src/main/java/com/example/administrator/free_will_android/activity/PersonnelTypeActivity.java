/*
 * Shows a paged, pull-to-refresh list of resumes filtered by a position and a status taken from
 * the launching intent, and opens a resume's detail screen on tap. onCreate reads the stored login
 * into logingBean and calls initAdapter, which wires the adapter and refresh listener and then
 * requests page 0. Every request goes through getQueryResumesUtils. A successful reply reaches
 * setData, which advances the page field; refresh resets that field to 0 and load-more reuses it.
 * The page field and isRefrsh are shared between the callbacks and setData, so a reply is applied
 * only while its page still matches the field.
 */
package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.example.administrator.free_will_android.activity.enterprise.ResumedetailsActivity;
import com.example.administrator.free_will_android.adapter.PersonnellistAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.PersonnelListBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PersonnelTypeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.list)
    LinearLayout list;
    private static final String TAG = "PersonnelTypeActivity";
    /**
     * May be null; getQueryResumesUtils then sends an empty user id.
     */
    private LogingBean logingBean = null;
    /**
     * Index of the next page to request, counted from 0; it grows by one only in setData, after a
     * page has been applied.
     */
    private int page = 0;
    private int PageSize = 10;
    private PersonnellistAdapter personnellistAdapter = null;
    /**
     * True while the pending request came from pull-to-refresh, so setData replaces the rows
     * instead of appending; the first load leaves it false and appends to the empty list.
     */
    private boolean isRefrsh = false;
    private List<PersonnelListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    /**
     * Only positionId and StatusId are overwritten, from the intent; the other filters are sent
     * with these starting values on every request.
     */
    private String positionId = "", educationId = "", salaryMin = "0", salaryMax = "0", workMin = "-1", workMax = "-1";
    /**
     * ScoreId is never reassigned, so the Score filter always goes out empty.
     */
    private String StatusId = "", ScoreId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_type);
        ButterKnife.bind(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        initAdapter();
    }

    private void initAdapter() {
        positionId = getIntent().getStringExtra("positionId");
        StatusId = getIntent().getStringExtra("StatusId");
        tvTitle.setText(getIntent().getStringExtra("title"));
        swipeLayout.setOnRefreshListener(PersonnelTypeActivity.this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The adapter is built on mlist, and load-more is tied to the RecyclerView, so scrolling
        // to the end calls onLoadMoreRequested.
        personnellistAdapter = new PersonnellistAdapter(R.layout.item_joblist, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        personnellistAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(personnellistAdapter);

        personnellistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row whose id is empty does nothing; other rows pass both the resume id
                // and its owner's user info id to the detail screen.
                if (!TextUtils.isEmpty(personnellistAdapter.getData().get(position).getId())) {
                    Intent intent = new Intent(PersonnelTypeActivity.this, ResumedetailsActivity.class);
                    intent.putExtra("ResumeId", personnellistAdapter.getData().get(position).getId());
                    intent.putExtra("UserInfoId", personnellistAdapter.getData().get(position).getUserInfoId());
                    startActivity(intent);
                }

            }
        });
        // The first load uses page 0 with isRefrsh false, so its rows are appended to the
        // still-empty adapter.
        getQueryResumesUtils(page);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取简历列表
     */
    private void getQueryResumesUtils(int page) {

        // Falls back to an empty id at each step: no bean, no body content, or an empty id.
        String userid = logingBean == null ? "" : logingBean.getBodyContent() == null ? "" : TextUtils.isEmpty(logingBean.getBodyContent().getId()) ? "" : logingBean.getBodyContent().getId();
        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserInfoId", userid);
        map.put("positionId", positionId);
        map.put("educationId", "");
        map.put("Score", ScoreId);
        map.put("UserStatus", StatusId);
        map.put("experienceMin", workMin);
        map.put("experienceMax", workMax);
        map.put("salaryMin", salaryMin);
        map.put("salaryMax", salaryMax);
        map.put("keyword", "");
        // Page size and index travel as strings; for example, the third page is sent as pageSize
        // "10" and pageIndex "2".
        map.put("pageSize", PageSize + "");
        map.put("pageIndex", page + "");

        LoanService.getQueryResumes(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d(TAG, "onError: ");
                // The empty image shows only when nothing is listed.
                if (personnellistAdapter.getData().size() == 0) {
                    ivShow.setVisibility(View.VISIBLE);
                }
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(PersonnelTypeActivity.this, "请检查网络连接....");
                // loadMoreFail lets the footer offer a retry, and the refresh spinner is stopped
                // whichever request failed.
                personnellistAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);

            }

            @Override
            public void onResponse(String response, int i) {
                Log.d(TAG, "onResponse: ");
                // A reply for another page than the one now awaited (a load-more overtaken by a
                // refresh) is dropped.
                if (page != PersonnelTypeActivity.this.page) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                Log.d(TAG, "onResponse: ");
                PersonnelListBean personnelListBean = new Gson().fromJson(response, PersonnelListBean.class);
                // Only codeStatus 20000 counts as success; a success with no body content changes
                // nothing beyond stopping the spinner.
                if (personnelListBean.getCodeStatus() == 20000) {
                    if (personnelListBean.getBodyContent() != null) {
                        // The reply's rows are copied into a fresh list, which the adapter then
                        // takes over on refresh or appends from.
                        List<PersonnelListBean.BodyContentBean.ListBean> list = new ArrayList<>();
                        list.addAll(personnelListBean.getBodyContent().getList());
                        setData(isRefrsh, list);
                    }

                } else if (page > 0) {
                    // Any other code on a later page keeps the list and marks load-more as failed.
                    personnellistAdapter.loadMoreFail();
                } else {
                    // Any other code on the first page empties the list and shows the empty image.
                    personnellistAdapter.getData().clear();
                    personnellistAdapter.notifyDataSetChanged();
                    ivShow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting page before the request makes any load-more reply still in flight stale, so
        // onResponse drops it.
        page = 0;
        isRefrsh = true;
        getQueryResumesUtils(page);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefrsh = false;
        // Requests the current page, which setData has already moved past the last page shown.
        getQueryResumesUtils(page);

    }

    private void setData(boolean isRefresh, List<PersonnelListBean.BodyContentBean.ListBean> list) {
        // Because the page advances here and not at request time, a failed page is retried with
        // the same index.
        page++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            personnellistAdapter.setNewData(list);
        } else {
            if (size > 0) {
                personnellistAdapter.addData(list);
            }
        }
        // Fewer rows than PageSize marks the end. With 10 per page, a reply of 7 rows calls
        // loadMoreEnd and no further load-more fires, while 10 rows call loadMoreComplete and
        // allow the next page. On a refresh, isRefresh is passed through, which hides the end
        // footer.
        if (size < PageSize) {
            personnellistAdapter.loadMoreEnd(isRefresh);
        } else {
            personnellistAdapter.loadMoreComplete();
        }
        // The empty image follows the adapter's total row count, not just this page.
        if (personnellistAdapter.getData().size() > 0) {
            ivShow.setVisibility(View.GONE);
        } else {
            ivShow.setVisibility(View.VISIBLE);
        }
    }
}
