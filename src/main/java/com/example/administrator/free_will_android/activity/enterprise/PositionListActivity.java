/*
 * Shows one enterprise's posted jobs in a paged, pull-to-refresh list and lets the user edit or
 * delete a row. onCreate reads the enterprise id from the intent and the saved login, builds the
 * adapter over mlist, and requests page 0. getJobs posts each page request; its callback advances
 * page and hands the rows to PageUtil together with the isRefrsh flag. Tapping a row opens choose,
 * which either starts PublicpositionActivity with the job as JSON under request 305, or goes
 * through confirmDelete to deleteJob. A RESULT_OK return for 305 triggers onRefresh, which resets
 * page to 0.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.PositionListBean;
import com.example.administrator.free_will_android.utils.ActionCallback;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.PageUtil;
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

//我发布的职位("enterpriseId"):点一行可修改或删除
public class PositionListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "PositionListActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    private String enterpriseId;
    private LogingBean logingBean;
    /**
     * Next page index to request: it starts at 0, grows by one per accepted response and is reset
     * by onRefresh.
     */
    private int page = 0;
    private int PageSize = 10;
    /**
     * Passed to PageUtil.setData to mark a response as a refresh rather than a load-more. It is
     * set by onRefresh and cleared by both callbacks of getJobs.
     */
    private boolean isRefrsh = false;
    private List<PositionListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    private BaseQuickAdapter<PositionListBean.BodyContentBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_list);
        ButterKnife.bind(this);
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        // The saved login supplies the user id that deleteJob sends.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        adapter = new BaseQuickAdapter<PositionListBean.BodyContentBean.ListBean, BaseViewHolder>(R.layout.item_position_list, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, PositionListBean.BodyContentBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getJobName());
                // Salary shows as min-max per hour; for example, 15 and 20 give "15-20元/小时".
                helper.setText(R.id.tv_money, item.getSalaryMin() + "-" + item.getSalaryMax() + "元/小时");
                helper.setText(R.id.tv_info, item.getJobPositionText() + " · " + item.getJobModeText() + " · " + item.getWorkingHoursText());
            }
        };
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads the job from the adapter's current data, so the clicked position maps to
                // the row as it is now shown.
                choose(adapter.getData().get(position));
            }
        });
        getJobs(page);
    }

    private void choose(final PositionListBean.BodyContentBean.ListBean job) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"修改职位", "删除职位"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the first item, edit; any other index, here only the second,
                        // is delete.
                        if (which == 0) {
                            Intent intent = new Intent(PositionListActivity.this, PublicpositionActivity.class);
                            intent.putExtra("jobInfo", new Gson().toJson(job));
                            // PublicpositionActivity sets RESULT_OK after a successful save, and
                            // onActivityResult turns that into a refresh.
                            startActivityForResult(intent, 305);
                        } else {
                            confirmDelete(job);
                        }
                    }
                })
                .show();
    }

    private void confirmDelete(final PositionListBean.BodyContentBean.ListBean job) {
        new AlertDialog.Builder(this)
                .setMessage("确认删除职位“" + job.getJobName() + "”吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteJob(job);
                    }
                })
                .show();
    }

    private void deleteJob(final PositionListBean.BodyContentBean.ListBean job) {
        Map<String, Object> map = new HashMap<>();
        // The delete request carries the job id and the logged-in user's id.
        map.put("Id", job.getId());
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        LoanService.geDeleteEnterpriseJobInfo(map, new ActionCallback(this, "已删除") {
            @Override
            protected void onDone() {
                // The row is removed locally instead of reloading the list, and the empty-state
                // image is shown once no rows remain.
                adapter.getData().remove(job);
                adapter.notifyDataSetChanged();
                ivShow.setVisibility(adapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改保存后重新读取
        if (requestCode == 305 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    private void getJobs(int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("enterpriseInfoId", enterpriseId);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", PageSize + "");
        LoanService.getEnterpriseJobInfos(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(PositionListActivity.this, "请检查网络连接");
                // On a network error, both a pending load-more and the refresh spinner are ended.
                // page is left unchanged, so the next request asks for the same page again.
                adapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
                isRefrsh = false;
            }

            @Override
            public void onResponse(String response, int id) {
                PositionListBean bean = new Gson().fromJson(response, PositionListBean.class);
                // page advances only when codeStatus is 20000 and a body is present. Otherwise the
                // server message is toasted and the page index is kept.
                if (bean.getCodeStatus() == 20000 && bean.getBodyContent() != null) {
                    page++;
                    PageUtil.setData(adapter, isRefrsh, bean.getBodyContent().getList(), PageSize, ivShow);
                } else {
                    ToastUtil.showToast(PositionListActivity.this, bean.getMessage());
                }
                swipeLayout.setRefreshing(false);
                isRefrsh = false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Restarting at page 0 with isRefrsh set tells the response handler that this is a reload
        // of the first page.
        page = 0;
        isRefrsh = true;
        getJobs(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page held in page, which the last successful response has already advanced.
        getJobs(page);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
