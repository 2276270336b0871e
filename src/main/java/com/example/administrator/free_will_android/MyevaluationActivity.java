/*
 * Shows the logged-in user's evaluations: a header with a composite score as stars and verdict
 * text, above a paged list loaded through LoanService. onCreate reads the saved login JSON, then
 * initAdapter wires pull-to-refresh and load-more and fetches page 0. Both onRefresh and
 * onLoadMoreRequested call the same fetch with the current page. A reply is applied only if it
 * matches page, and setData moves page forward after each successful load. isRefrsh is set before
 * each fetch and decides whether the rows replace the adapter data or are added to it.
 */
package com.example.administrator.free_will_android;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.adapter.MyevalutionAdapter;
import com.example.administrator.free_will_android.bean.EvaluationModeBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.PositionListBean;
import com.example.administrator.free_will_android.utils.DensityUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyevaluationActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MyevaluationActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.v_l)
    View vL;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rating_bar)
    CBRatingBar ratingBar;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.list)
    LinearLayout list;
    /**
     * Zero-based index of the next page to request; it only moves forward in setData, so a failed
     * request leaves it unchanged and the retry asks for the same page.
     */
    private int page = 0;
    /**
     * Rows asked for per request, and also the count in setData below which the list is treated as
     * finished.
     */
    private int PageSize = 10;
    private MyevalutionAdapter myevalutionAdapter = null;
    /**
     * Set just before each fetch and read when its reply arrives, telling setData whether to
     * replace or append.
     */
    private boolean isRefrsh = false;

    /**
     * Parsed in onCreate from the stored login JSON; its body id is sent as UserInfoId with every
     * request.
     */
    private LogingBean logingBean;
    private List<EvaluationModeBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    /**
     * Indexed directly by the composite score: entry 0 is the prompt for a zero score, and entries
     * 1 to 5 are the verdicts for one to five stars.
     */
    private String[] info = {"给雇员打分", "综合评价: 极差 ，不会再次雇佣", "综合评价: 不太满意，改善后考虑再次雇佣",
            "综合评价: 满足期望，值得再次雇佣", "综合评价:  超过期望，愿意推荐他人雇佣", "综合评价:  远超期望，极力推荐他人雇佣"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myevaluation);
        ButterKnife.bind(this);
        // Must run before initAdapter, which starts a request that reads logingBean at once.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        initAdapter();

    }

    /**
     * The first fetch runs with page 0 and isRefrsh false, so its rows are appended to the
     * still-empty list.
     */
    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        myevalutionAdapter = new MyevalutionAdapter(R.layout.val_item, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is given the RecyclerView so it can detect scrolling to the end; it is set
        // before the adapter is attached.
        myevalutionAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(myevalutionAdapter);
        myevalutionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });

        getResumeOrderCommentByUserInfoIdEmployee(page);


    }

    /**
     * Progress runs from 0 to 100 across five stars, so each star is 20; touch is off, so the bar
     * only displays.
     */
    private void setRang(CBRatingBar mCBRatingBar, int progress) {
        //设置自定义属性
        mCBRatingBar.setStarSize(DensityUtils.dp2px(this, 18))//设置星星的大小
                .setStarCount(5)//设置星星总个数
                .setStarSpace(DensityUtils.dp2px(this, 20))//设置星星间距值
                .setShowStroke(false)//是否需要边框
                .setStarStrokeColor(Color.parseColor("#00ff00"))//设置边框颜色
                .setStarStrokeWidth(5)//设置边框宽度
                .setStarFillColor(Color.parseColor("#e0e9ec"))//设置默认填充颜色
                .setStarCoverColor(Color.parseColor("#ff733c"))//设置遮罩颜色
                .setStarMaxProgress(100)//设置星星的最大进度
                .setStarProgress(progress)//设置星星的当前进度
                .setUseGradient(false)//是否开启渐变填充
                .setStartColor(Color.parseColor("#000000"))//设置渐变起始颜色
                .setEndColor(Color.parseColor("#ffffff"))//设置渐变结束颜色
                .setCanTouch(false);//是否触摸操作星星
    }

    /**
     * Only the back view is bound to this handler, and it closes the activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 获取用户评价列表
     */
    private void getResumeOrderCommentByUserInfoIdEmployee(int p) {
        Map<String, String> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        // pageIndex is the zero-based p as text, so the third page sends "2".
        map.put("pageIndex", p + "");
        map.put("pageSize", PageSize + "");
        LoanService.getResumeOrderCommentByUserInfoIdEmployee(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // The failed footer lets the user retry, and page stays the same, so the retry
                // asks for the same page.
                myevalutionAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
                ratingBar.setVisibility(View.GONE);
                tvInfo.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // A reply for another page than the one now awaited (a load-more overtaken by a
                // refresh) is dropped.
                if (p != page) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                EvaluationModeBean evaluationModeBean = new Gson().fromJson(response, EvaluationModeBean.class);
                // Only status 20000 updates the header and list. Any other status hides the score
                // views; both it and a missing body mark load-more as failed, so it can be retried.
                if (evaluationModeBean.getCodeStatus() == 20000) {
                    if (evaluationModeBean.getBodyContent() != null) {

                        // A score of 3, for example, shows info[3].
                        tvInfo.setText(info[evaluationModeBean.getBodyContent().getCompositeScore()]);

                        // A zero score hides both the stars and the text, so the prompt in info[0]
                        // set above is not seen.
                        if (evaluationModeBean.getBodyContent().getCompositeScore() > 0) {
                            ratingBar.setVisibility(View.VISIBLE);
                            tvInfo.setVisibility(View.VISIBLE);
                        } else {
                            ratingBar.setVisibility(View.GONE);
                            tvInfo.setVisibility(View.GONE);
                        }
                        // The score becomes a percentage: 3 gives 100 * 3 / 5 = 60, three of five
                        // stars filled; for scores 0 to 5 the integer division is exact.
                        setRang(ratingBar, 100 * evaluationModeBean.getBodyContent().getCompositeScore() / 5);
                        // The rows are copied into a new list, which setData may hand to the
                        // adapter as its new data.
                        List<EvaluationModeBean.BodyContentBean.ListBean> list = new ArrayList<>();
                        list.addAll(evaluationModeBean.getBodyContent().getList());
                        setData(isRefrsh, list);
                    } else {
                        myevalutionAdapter.loadMoreFail();
                    }

                } else {
                    myevalutionAdapter.loadMoreFail();
                    ratingBar.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.GONE);
                }


            }
        });
    }

    @Override
    public void onRefresh() {
        // Going back to page 0 makes any pending load-more reply for a later page fail the p !=
        // page check and be dropped.
        page = 0;
        isRefrsh = true;

        getResumeOrderCommentByUserInfoIdEmployee(page);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefrsh = false;
        // Asks for the current page, which setData already advanced after the last successful
        // load.
        getResumeOrderCommentByUserInfoIdEmployee(page);
    }

    private void setData(boolean isRefresh, List<EvaluationModeBean.BodyContentBean.ListBean> list) {
        // Moves forward even for an empty page: after a refresh that returns 10 rows, page becomes
        // 1, so the next load-more sends pageIndex 1.
        page++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // A refresh replaces all adapter data, including any rows added earlier.
            myevalutionAdapter.setNewData(list);
        } else {
            // An empty page is not added; the end of the list is signalled below instead.
            if (size > 0) {
                myevalutionAdapter.addData(list);
            }
        }
        // Fewer than PageSize (10) rows means there are no more pages. isRefresh is passed as
        // BaseQuickAdapter's flag for hiding the end footer.
        if (size < PageSize) {
            myevalutionAdapter.loadMoreEnd(isRefresh);
        } else {
            myevalutionAdapter.loadMoreComplete();
        }


    }
}
