/*
 * Shows resume search results for a keyword passed in the intent, as a paged list with
 * pull-to-refresh and load-more. The first load, the refresh gesture and load-more all call
 * getQueryResumesUtils. It posts the keyword, fixed filter values, the logged-in user id and a
 * page index. The reply handler checks that the page still matches, then setData appends or
 * replaces rows, advances page and sets the load-more state. The shared page and isRefrsh fields
 * drive that choice, so onRefresh resets page to 0 before it requests.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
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
import java.util.Map;

import okhttp3.Call;

/**
 * 人才搜索结果
 */
public class SearchResultActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "SearchResultActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    /**
     * Read from preferences in initData; if it stays null, requests send an empty user id.
     */
    private LogingBean logingBean = null;
    private String keyword; //搜索Key
    /**
     * None of the filter fields from here to positionId are reassigned in this class, so every
     * request sends these same starting values.
     */
    private String educationId = ""; //学历，传Id
    private String salaryMin = "0";
    private String salaryMax = "0";
    private String workMin = "-1";
    private String workMax = "-1";
    private String positionId = ""; //工作类型，传Id
    private int eduIndex = 0;
    private int salaryIndex = 0;
    private int positionIndex = 0;
    private int experIndex = 0;
    /**
     * Zero-based index of the next page to request; only setData advances it, after a successful
     * reply, and onRefresh resets it.
     */
    private int page = 0;
    /**
     * Rows requested per page; a reply with fewer rows than this ends load-more.
     */
    private int PageSize = 5;
    /**
     * Tells setData whether the pending reply replaces the list or appends to it; the first load
     * leaves it false, so page 0 is appended to the empty list.
     */
    private boolean isRefrsh = false;
    private PersonnellistAdapter personnellistAdapter = null;
    /**
     * Initial backing list handed to the adapter; later changes go through the adapter's own data
     * methods.
     */
    private List<PersonnelListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Views must be bound before initAdapter touches swipeLayout and publicRecyleview, and the
        // adapter must exist before initData fires the first request, whose callback uses it.
        ButterKnife.bind(this);
        initAdapter();
        initData();
    }

    private void initData() {
        // The saved login JSON is parsed once here; getQueryResumesUtils reads its body id for
        // every request.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        keyword = getIntent().getStringExtra("keyword");
        // Here page is still 0 and isRefrsh is false, so the first result is appended to the empty
        // list.
        getQueryResumesUtils(page);
    }

    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        personnellistAdapter = new PersonnellistAdapter(R.layout.item_joblist, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        // Binds load-more to this RecyclerView, so scrolling to the end calls onLoadMoreRequested.
        personnellistAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(personnellistAdapter);
        personnellistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows without a resume id open nothing.
                if (TextUtils.isEmpty(personnellistAdapter.getData().get(position).getId())) {
                    return;
                }
                // Opens the resume detail with the row's ResumeId and UserInfoId extras.
                Intent personnel = new Intent(SearchResultActivity.this, ResumedetailsActivity.class);
                personnel.putExtra("ResumeId", personnellistAdapter.getData().get(position).getId());
                personnel.putExtra("UserInfoId", personnellistAdapter.getData().get(position).getUserInfoId());
                startActivity(personnel);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting page to 0 with isRefrsh set makes setData replace the list rather than append
        // to it.
        page = 0;
        isRefrsh = true;
        getQueryResumesUtils(page);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefrsh = false;
        // Requests the current page, which setData has already moved past the last page shown;
        // after pages 0 and 1 load, page is 2.
        getQueryResumesUtils(page);
    }

    private void getQueryResumesUtils(int page) {
        // Falls back to an empty user id when the login bean, its body or its id is missing.
        String userId = logingBean == null ? "" : logingBean.getBodyContent() == null ? "" : TextUtils.isEmpty(logingBean.getBodyContent().getId()) ? "" : logingBean.getBodyContent().getId();
        Map<String, String> map = new HashMap<>();
        map.put("currentUserInfoId",userId);
        map.put("positionId", positionId);
        map.put("educationId", educationId);
        map.put("experienceMin", workMin);
        map.put("experienceMax", workMax);
        map.put("salaryMin", salaryMin);
        map.put("salaryMax", salaryMax);
        map.put("keyword", keyword);
        map.put("pageSize", PageSize + "");
        // The parameter, not the field, is sent as pageIndex, and the callback compares that same
        // parameter with the field.
        map.put("pageIndex", page + "");
        LoanService.getQueryResumes(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // The empty-state image is shown on an error only when nothing is listed.
                // loadMoreFail lets the user retry the same page.
                if (personnellistAdapter.getData().size() == 0) {
                    ivShow.setVisibility(View.VISIBLE);
                }
                ToastUtil.showToast(SearchResultActivity.this, "请检查网络连接....");
                personnellistAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // A reply for another page than the one now awaited (a load-more overtaken by a
                // refresh) is dropped.
                if (page != SearchResultActivity.this.page) {
                    return;
                }
                // The spinner stops only for a reply that is still current.
                swipeLayout.setRefreshing(false);
                PersonnelListBean personnelListBean = new Gson().fromJson(response, PersonnelListBean.class);
                // 20000 is the success code. Any other code on the first page clears the list and
                // shows the empty-state image; on a later page it marks load-more as failed.
                if (personnelListBean.getCodeStatus() == 20000) {
                    if (personnelListBean.getBodyContent() != null) {
                        // Rows are copied into a new list, so on a refresh setNewData gets a list
                        // of its own rather than the bean's.
                        List<PersonnelListBean.BodyContentBean.ListBean> list= new ArrayList<>();
                        list.addAll(personnelListBean.getBodyContent().getList());
                        setData(isRefrsh,list );
                    }
                } else if (page > 0) {
                    personnellistAdapter.loadMoreFail();
                } else {
                    personnellistAdapter.getData().clear();
                    personnellistAdapter.notifyDataSetChanged();
                    ivShow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<PersonnelListBean.BodyContentBean.ListBean> list) {
        // page advances on every successful reply, even an empty one, so the next load-more asks
        // for the following index.
        page++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            personnellistAdapter.setNewData(list);
        } else {
            if (size > 0) {
                personnellistAdapter.addData(list);
            }
        }
        // With PageSize 5, a reply of 3 rows ends load-more, while a reply of 5 keeps it open for
        // another request.
        if (size < PageSize) {
            // 第一页如果不够一页就不显示没有更多数据布局
            personnellistAdapter.loadMoreEnd(isRefresh);
        } else {
            personnellistAdapter.loadMoreComplete();
        }
        // The empty-state image follows the adapter's total row count, not just this page.
        if (personnellistAdapter.getData().size() > 0) {
            ivShow.setVisibility(View.GONE);
        } else {
            ivShow.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
