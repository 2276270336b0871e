/*
 * Shows a paged, pull-to-refresh list of jobs whose scrolling header holds a banner carousel and
 * two filter toggles. The screen also has a city label, a search entry and an optional red-packet
 * icon. onCreateView binds the views, asks for permissions and starts the login, filter-option,
 * position, job-page, banner and config work; each network callback later fills a field or updates
 * views. The filter fields (educationId, experienceId, salaryMin/salaryMax, positionId) are
 * written by the two popups and read by getQueryJobsUtils on every page request, while page and
 * isRefrsh decide whether setData replaces or appends rows. Granting the permissions starts a
 * one-shot location fix that sets the city label and saves the location, and onDestroyView unbinds
 * the views, so job and config callbacks first check a bound view for null.
 */
package com.example.administrator.free_will_android.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.BannerinfoActivity;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.activity.enterprise.EnterHomeActivity;
import com.example.administrator.free_will_android.activity.enterprise.JobInfoActivity;
import com.example.administrator.free_will_android.activity.enterprise.SearchJobActivity;
import com.example.administrator.free_will_android.adapter.JobListAdapter;
import com.example.administrator.free_will_android.adapter.TypeJyAdapter;
import com.example.administrator.free_will_android.adapter.TypeXlAdapter;
import com.example.administrator.free_will_android.adapter.TypeXzAdapter;
import com.example.administrator.free_will_android.adapter.TypepositionAdapter;
import com.example.administrator.free_will_android.bean.BannerBean;
import com.example.administrator.free_will_android.bean.ConfigBean;
import com.example.administrator.free_will_android.bean.JobListBean;
import com.example.administrator.free_will_android.bean.LocateBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.PositionListBean;
import com.example.administrator.free_will_android.bean.SelectpositionBean;
import com.example.administrator.free_will_android.bean.TypesBean;
import com.example.administrator.free_will_android.utils.GlideBannerLoader;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.example.administrator.free_will_android.utils.view.PopWinPhono;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class JobFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "JobFragment";
    private View view;
    private final int BASIC_PERMISSION_REQUEST_CODE = 101;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    Unbinder unbinder;
    /**
     * Created only in initLocation, which runs only after the permissions are granted; until then
     * it stays null.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Image URLs for the carousel, rebuilt from each successful banner reply.
     */
    private List<String> BannerList = new ArrayList<>();
    private BannerBean bannerBean = null;
    private LogingBean logingBean = null;
    private Banner banner;
    /**
     * Index of the next page to request. It starts at 0, is reset to 0 by refresh or a new filter,
     * and is raised by one in setData after each successful page.
     */
    private int page = 0;
    /**
     * Rows asked for per page; a reply shorter than this tells setData that no more pages follow.
     */
    private int PageSize = 10;
    private JobListAdapter jobListAdapter = null;
    /**
     * True while the pending job request came from a refresh or a filter change, so setData
     * replaces the rows instead of appending them.
     */
    private boolean isRefrsh = false;
    /**
     * Backing list handed to the adapter at construction; later changes go through the adapter's
     * own data methods.
     */
    private List<PositionListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    /**
     * Filled by getQueryParams. While it is null or has no body, the filter toggle ignores taps.
     */
    private TypesBean typesBean = null;
    /**
     * Filled by PositionData; the position toggle ignores taps until it has a body.
     */
    private SelectpositionBean selectpositionBean;
    private RelativeLayout rlZn;
    private LinearLayout lyYq;
    private ImageView ivZn, ivYq;
    private TextView tvZn, tvYq;
    /**
     * True while a toggle shows its closed arrow and grey text. A tap flips it, and
     * popupDismissListener sets both back to true when either popup closes.
     */
    private boolean isZn = true;
    private boolean isYq = true;
    private PopupWindow popupWindow, positionPopupWindow;
    private String educationId = "";//学历id
    /**
     * The "0"/"0" pair is also what the reset button in the filter popup restores.
     */
    private String salaryMin = "0";// 薪水上下限
    private String salaryMax = "0";//薪水上下限
    private String experienceId = "";// 工作经验id
    private String positionId = "";// 职位id选择

    private String city;// 城市
    /**
     * Selected item in each popup list, kept so a reopened popup shows the earlier choice; 0 is
     * the first item.
     */
    private int eduIndex = 0, salaryIndex = 0, positionIndex = 0, experIndex = 0;// 记录点击的位置

    /**
     * Order matters. Binding must come first because initAdapter and addHeadView use the bound
     * list and refresh layout. initData must run before initAdapter, since the first page request
     * reads logingBean for the user id. addHeadView needs jobListAdapter to exist, or the header
     * is never attached. The permission request answers asynchronously, so the location fix starts
     * later.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.job_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        requestBasicPermission();
        initData();
        initAdapter();
        addHeadView();
        getBanner();
        getIndexConfig();
        return view;
    }

    private void initData() {
        Gson gson = new Gson();
        // The stored login JSON is parsed here. If nothing is stored, Gson returns null, and
        // getQueryJobsUtils then sends an empty user id.
        logingBean = gson.fromJson(Preferences.getLogiongBean(), LogingBean.class);
        getQueryParams();
        PositionData();
    }

    // 获取红包状态
    private void getIndexConfig() {
        // Sent with no parameters.
        Map<String, String> param = new HashMap<>();
        LoanService.getIndexConfig(param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // Once onDestroyView has unbound the views there is no entry left to show or hide.
                if (ivRed == null) {
                    return;
                }
                // Only a reply with codeStatus 20000 changes the icon: a flag of 1 shows it, and
                // any other flag hides it. Any other status leaves the icon's visibility
                // unchanged.
                ConfigBean configBean = new Gson().fromJson(response, ConfigBean.class);
                if (configBean.getCodeStatus() == 20000) {
                    if (configBean.getBodyContent().getIsShowRedPackgeAd() == 1) {
                        ivRed.setVisibility(View.VISIBLE);
                    } else {
                        ivRed.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Wires refresh and load-more to this fragment, which implements both listeners, and then
     * requests page 0.
     */
    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        jobListAdapter = new JobListAdapter(R.layout.item_personnellist, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more is attached with the RecyclerView so the adapter can show its footer and call
        // onLoadMoreRequested when the list is scrolled to its end.
        jobListAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(jobListAdapter);
        jobListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row with an empty id opens nothing. Otherwise the job id, owner id and job
                // name go to JobInfoActivity as extras.
                if (TextUtils.isEmpty(jobListAdapter.getData().get(position).getId())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), JobInfoActivity.class);
                intent.putExtra("jobInfoId", jobListAdapter.getData().get(position).getId());
                intent.putExtra("UserInfoId", jobListAdapter.getData().get(position).getUserInfoId());
                intent.putExtra("JobName", jobListAdapter.getData().get(position).getJobName());
                startActivity(intent);
            }
        });
        // page is still 0 and isRefrsh false here, so setData appends the first page to the empty
        // list.
        getQueryJobsUtils(page);
    }

    private void addHeadView() {
        // Inflated against the list's parent without attaching, so the header gets layout params;
        // the adapter then adds it as a header that scrolls with the rows.
        View view = getLayoutInflater().inflate(R.layout.job_head, (ViewGroup) publicRecyleview.getParent(), false);
        banner = view.findViewById(R.id.banner);
        rlZn = view.findViewById(R.id.rl_zn);
        lyYq = view.findViewById(R.id.ly_yq);
        ivZn = view.findViewById(R.id.iv_zn);
        ivYq = view.findViewById(R.id.iv_yq);
        tvZn = view.findViewById(R.id.tv_zn);
        tvYq = view.findViewById(R.id.tv_yq);
        if (jobListAdapter != null) {
            jobListAdapter.addHeaderView(view);
        }
        // A tap flips the arrow and colour and opens the position popup. Closing the popup resets
        // both toggles through popupDismissListener.
        rlZn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until the position data has loaded.
                if (selectpositionBean == null) {
                    return;
                }
                if (selectpositionBean.getBodyContent() == null) {
                    return;
                }
                if (isZn) {
                    ivZn.setImageResource(R.mipmap.select_bottom);
                    tvZn.setTextColor(Color.parseColor("#4EB262"));
                    isZn = false;
                } else {
                    ivZn.setImageResource(R.mipmap.select_top);
                    tvZn.setTextColor(Color.parseColor("#222222"));
                    isZn = true;
                }
                positionPopupView(v);
            }
        });

        // Same pattern for the education/experience/salary popup, gated on the filter options
        // having loaded.
        lyYq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typesBean == null) {
                    return;
                }
                if (typesBean.getBodyContent() == null) {
                    return;
                }
                if (isYq) {
                    ivYq.setImageResource(R.mipmap.select_bottom);
                    tvYq.setTextColor(Color.parseColor("#4EB262"));
                    isYq = false;
                } else {
                    ivYq.setImageResource(R.mipmap.select_top);
                    tvYq.setTextColor(Color.parseColor("#222222"));
                    isYq = true;
                }
                popupView(v);
            }
        });
    }

    // 获取筛选信息
    private void getQueryParams() {
        // The reply is stored without checking its status. popupView later reads its body lists
        // directly, so a reply without a body keeps the toggle inert.
        Map<String, String> param = new HashMap<>();
        LoanService.getQueryParams(param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                typesBean = new Gson().fromJson(response, TypesBean.class);
            }
        });
    }

    // 获取职位分类
    private void PositionData() {
        // As with the filter options, any reply is stored whatever its status, and
        // positionPopupView reads its body.
        Map<String, String> param = new HashMap<>();
        LoanService.getPosition_Data(param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                selectpositionBean = new Gson().fromJson(response, SelectpositionBean.class);
            }
        });
    }

    // 获取职位列表
    private void getQueryJobsUtils(int pageIndex) {
        // Falls back to an empty user id when there is no stored login, no body, or an empty id.
        String id = "";
        if (logingBean == null) {
            id = "";
        } else {
            if (logingBean.getBodyContent() == null) {
                id = "";
            } else {
                if (TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
                    id = "";
                } else {
                    id = logingBean.getBodyContent().getId();
                }
            }
        }

        // Every request sends the full set of current filters, so a new page always matches the
        // filters that produced the earlier pages. The keyword here is always empty.
        Map<String, String> param = new HashMap<>();
        param.put("currentUserInfoId", id);
        param.put("positionId", positionId);
        param.put("educationId", educationId);
        param.put("experienceId", experienceId);
        param.put("salaryMin", salaryMin);
        param.put("salaryMax", salaryMax);
        param.put("keyword", "");
        param.put("pageSize", "" + PageSize);
        // For example, after two pages have loaded page is 2, so a load-more asks for pageIndex
        // "2".
        param.put("pageIndex", "" + pageIndex);
        LoanService.getQueryJobs(param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // After onDestroyView the bound views are null and there is no list left to update.
                if (ivShow == null) {
                    return;
                }
                ivShow.setVisibility(View.VISIBLE);
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(getActivity(), "请检查网络连接....");
                // loadMoreFail leaves the loaded rows in place and switches the footer to its
                // failed state.
                jobListAdapter.loadMoreFail();
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                if (ivShow == null) {
                    return;
                }
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
                Log.d(TAG, "onResponse: ");
                // Only a status of 20000 with a body reaches setData, which uses the current
                // isRefrsh to choose replace or append.
                JobListBean jobListBean = new Gson().fromJson(response, JobListBean.class);
                if (jobListBean.getCodeStatus() == 20000) {
                    if (jobListBean.getBodyContent() != null) {
                        List<JobListBean.BodyContentBean.ListBean> list = new ArrayList<>();
                        list.addAll(jobListBean.getBodyContent().getList());
                        setData(isRefrsh, list);
                    }
                } else if (pageIndex > 0) {
                    // Any other code on a later page keeps the list and marks load-more as failed.
                    jobListAdapter.loadMoreFail();
                } else {
                    // Any other code on the first page empties the visible list and shows the
                    // empty-state image with the server's message.
                    jobListAdapter.getData().clear();
                    jobListAdapter.notifyDataSetChanged();
                    ivShow.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(getActivity(), jobListBean.getMessage());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Back to the first page in replace mode; the old rows stay visible until the reply
        // arrives.
        page = 0;
        isRefrsh = true;
        getQueryJobsUtils(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Appends the page whose index setData already advanced after the previous success.
        isRefrsh = false;
        getQueryJobsUtils(page);
    }

    /**
     * Worked example with PageSize 10. A refresh returning 10 rows replaces the data, sets page to
     * 1 and calls loadMoreComplete, so the footer can ask for page 1. If that returns 4 rows, they
     * are appended, page becomes 2, and loadMoreEnd(false) stops further loading.
     */
    private void setData(boolean isRefresh, List<JobListBean.BodyContentBean.ListBean> list) {
        page++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            jobListAdapter.setNewData(list);
        } else {
            if (size > 0) {
                jobListAdapter.addData(list);
            }
        }
        if (size < PageSize) {
            // The argument is isRefresh, so a short refreshed page ends loading with the end
            // footer hidden, while a short later page keeps it shown.
            jobListAdapter.loadMoreEnd(isRefresh);
        } else {
            jobListAdapter.loadMoreComplete();
        }
        // The empty-state image follows the adapter's total row count, not the size of this page.
        if (jobListAdapter.getData().size() > 0) {
            ivShow.setVisibility(View.GONE);
        } else {
            ivShow.setVisibility(View.VISIBLE);
        }
    }

    private void getBanner() {
        Map<String, String> param = new HashMap<>();
        LoanService.getGetBanners(param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // Kept in a field so a banner tap can tell whether any banner reply has arrived.
                bannerBean = new Gson().fromJson(response, BannerBean.class);
                if (bannerBean.getCodeStatus() == 20000) {
                    // Cleared first, so a repeated reply rebuilds the URL list instead of adding
                    // duplicates.
                    BannerList.clear();
                    for (int i = 0; i < bannerBean.getBodyContent().size(); i++) {
                        BannerList.add(bannerBean.getBodyContent().get(i).getImgUrl());
                    }
                    // With no image URLs the carousel is never started.
                    if (BannerList.size() > 0) {
                        initBanner();
                    }
                }
            }
        });
    }

    /**
     * Called only from the banner reply, and only when at least one URL arrived.
     */
    private void initBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideBannerLoader());
        //设置图片集合
        banner.setImages(BannerList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // The tapped position is not used; every banner opens BannerinfoActivity with no extras.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (bannerBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BannerinfoActivity.class);
                    startActivity(intent);

                }
            }
        });
    }

    /**
     * Runs only from the permission-granted callback. It asks for one high-accuracy fix with a 20
     * × 1000 ms network timeout.
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位
        mLocationOption.setOnceLocation(true);
        //单次定位时获取最新结果
        mLocationOption.setOnceLocationLatest(true);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20 * 1000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * An error code of 0 means success. The city goes to the label and to the city field passed to
     * the search screen, and the full location is saved as JSON in Preferences. A null location is
     * ignored.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    city = amapLocation.getCity();
                    tvAddress.setText(city);
                    LocateBean locateBean = new LocateBean();
                    locateBean.setCity(amapLocation.getCity());
                    locateBean.setDistrict(amapLocation.getDistrict());
                    locateBean.setProvince(amapLocation.getProvince());
                    locateBean.setLatitude(amapLocation.getLatitude());
                    locateBean.setLongitude(amapLocation.getLongitude());
                    Preferences.saveLccateBean(new Gson().toJson(locateBean));
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    ToastUtil.showToast(getActivity(), "获取定位信息失败");
                }
            }
        }
    };

    // 筛选弹窗（学历、经验、薪资）
    private void popupView(View v) {
        // A new focusable popup is built on every open. With a background drawable set, a touch
        // outside the popup dismisses it and runs popupDismissListener.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popview_screen, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable colorDrawable = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(colorDrawable);
        // 显示PopupWindow
        popupWindow.showAsDropDown(v);
        // Both popups pass 1.0, so the window behind stays fully opaque.
        backgroundAlpha(1.0f);
        popupWindow.setOnDismissListener(new popupDismissListener());

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves touches unconsumed, so the lists and buttons inside the
                // popup still receive them.
                return false;
            }
        });

        TextView tvDefault = contentView.findViewById(R.id.tv_default);
        TextView tvVerify = contentView.findViewById(R.id.tv_verify);
        RecyclerView recyXl = contentView.findViewById(R.id.recy_xl);
        RecyclerView recyJy = contentView.findViewById(R.id.recy_jy);
        RecyclerView recyXz = contentView.findViewById(R.id.recy_xz);

        GridLayoutManager xlManager = new GridLayoutManager(getActivity(), 4);
        GridLayoutManager jyManager = new GridLayoutManager(getActivity(), 4);
        GridLayoutManager xzManager = new GridLayoutManager(getActivity(), 4);
        recyXl.setLayoutManager(xlManager);
        recyJy.setLayoutManager(jyManager);
        recyXz.setLayoutManager(xzManager);

        // The three grids show the education, work-experience and salary options from the filter
        // reply, four to a row.
        TypeXlAdapter typeXlAdapter = new TypeXlAdapter(getActivity(), typesBean.getBodyContent().getStatusData());
        TypeJyAdapter typeJyAdapter = new TypeJyAdapter(getActivity(), typesBean.getBodyContent().getWorkExpData());
        TypeXzAdapter typeXzAdapter = new TypeXzAdapter(getActivity(), typesBean.getBodyContent().getSalaryData());

        recyXl.setAdapter(typeXlAdapter);
        recyJy.setAdapter(typeJyAdapter);
        recyXz.setAdapter(typeXzAdapter);

        // An index above 0 re-selects the earlier choice. For experience and salary, the stored
        // ids and bounds are also re-read from the adapter; an index of 0 skips this.
        if (eduIndex > 0) {
            typeXlAdapter.changeState(eduIndex);
        }
        if (experIndex > 0) {
            typeJyAdapter.changeState(experIndex);
            experienceId = typeJyAdapter.getSelectId();
        }

        if (salaryIndex > 0) {
            typeXzAdapter.changeState(salaryIndex);
            salaryMin = typeXzAdapter.getSelectMin();
            salaryMax = typeXzAdapter.getSelectMax();
        }
        // 学历
        typeXlAdapter.setOnItemClick(new TypeXlAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.StatusDataBean> data, int position) {
                // Like the other two filters, the chosen value is stored immediately.
                typeXlAdapter.changeState(position);
                eduIndex = position;
                educationId = data.get(position).getValue();
            }
        });
        // 经验
        typeJyAdapter.setOnItemClick(new TypeJyAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.WorkExpDataBean> data, int position) {
                typeJyAdapter.changeState(position);
                experIndex = position;
                experienceId = data.get(position).getId();
            }
        });
        // 薪资
        typeXzAdapter.setOnItemClick(new TypeXzAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.SalaryDataBean> data, int position) {
                typeXzAdapter.changeState(position);
                salaryIndex = position;
                salaryMin = data.get(position).getMin();
                salaryMax = data.get(position).getMax();
            }
        });

        // Reset returns all three grids and their fields to their defaults but neither closes the
        // popup nor fetches jobs; that waits for confirm.
        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeXlAdapter.changeState(0);
                typeJyAdapter.changeState(0);
                typeXzAdapter.changeState(0);
                eduIndex = experIndex = salaryIndex = 0;
                experienceId = "";
                educationId = "";
                salaryMin = "0";// 薪水上下限
                salaryMax = "0";//薪水上下限
            }
        });
        tvVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivYq.setImageResource(R.mipmap.select_top);
                isYq = true;
                // Clearing the data, setting page to 0 and marking a refresh make setData replace
                // the list with page 0 instead of appending to the old results. The list view is
                // told at once, so a layout or scroll before the reply reaches no row that is gone.
                jobListAdapter.getData().clear();
                jobListAdapter.notifyDataSetChanged();
                page = 0;
                isRefrsh = true;
                getQueryJobsUtils(0);
                popupWindow.dismiss();
            }
        });

    }

    // 职位弹窗
    private void positionPopupView(View v) {
        // Built fresh on each open, like the filter popup, and listed from the position reply.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popview_position, null);
        positionPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable colorDrawable = new ColorDrawable(0xffffffff);
        positionPopupWindow.setBackgroundDrawable(colorDrawable);
        // 显示PopupWindow
        positionPopupWindow.showAsDropDown(v);
        backgroundAlpha(1.0f);
        positionPopupWindow.setOnDismissListener(new popupDismissListener());

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        RecyclerView recyView = contentView.findViewById(R.id.recy_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyView.setLayoutManager(manager);
        TypepositionAdapter typepositionAdapter = new TypepositionAdapter(getActivity(), selectpositionBean.getBodyContent());
        recyView.setAdapter(typepositionAdapter);
        // Unlike the filter grids, the stored index is applied even when it is 0.
        typepositionAdapter.changeState(positionIndex);
        typepositionAdapter.setOnItemClick(new TypepositionAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<SelectpositionBean.BodyContentBean> data, int position) {
                // Choosing a position stores it and refreshes at once through onRefresh, so the
                // old rows stay until the reply. The filter popup's confirm clears them first.
                positionIndex = position;
                positionId = data.get(position).getId();
                onRefresh();
                positionPopupWindow.dismiss();
            }
        });
    }

    /**
     * Both popups share this listener, so closing either one resets both toggles and their flags.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            ivZn.setImageResource(R.mipmap.select_top);
            tvZn.setTextColor(Color.parseColor("#222222"));
            tvYq.setTextColor(Color.parseColor("#222222"));
            isZn = true;
            isYq = true;
            ivYq.setImageResource(R.mipmap.select_top);
            backgroundAlpha(1f);
        }
    }

    /**
     * Changes the alpha of the host activity's whole window, not just this fragment.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Bound empty-state image. The job callbacks treat a null here as the sign that the views have
     * been unbound.
     */
    @BindView(R.id.iv_show)
    ImageView ivShow;

    /**
     * A full-screen popup centred over the content root's first child, offset by the navigation
     * bar height. Confirm opens EnterHomeActivity with "isshow" set to "false", and tapping the rl
     * layout just closes it.
     */
    private void showPop() {
        final BasePopupWindow sharePopupWindow = new BasePopupWindow(getActivity());
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwin_share, null);
        sharePopupWindow.setContentView(view);
        sharePopupWindow.showAtLocation(((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER,
                0, PopWinPhono.getNavigationBarHeight(getActivity()));
        TextView tvCirfim = view.findViewById(R.id.tv_cirfim);
        RelativeLayout rl = view.findViewById(R.id.rl);

        tvCirfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), EnterHomeActivity.class);
                intent.putExtra("isshow", "false");
                startActivity(intent);
                sharePopupWindow.dismiss();
            }
        });


        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });
    }

    @OnClick({R.id.rl_search, R.id.iv_red})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // city is null until a location fix succeeds, so the search screen may receive no
            // city.
            case R.id.rl_search:
                intent.setClass(getActivity(), SearchJobActivity.class);
                intent.putExtra("city", city);
                startActivity(intent);
                break;
            case R.id.iv_red:
                // The popup opens only while the NIM client reports LOGINED; otherwise a toast
                // shows and the login screen opens.
                if (NIMClient.getStatus() == StatusCode.LOGINED) {
                    showPop();
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录,不能进行沟通");
                    intent.setClass(getActivity(), LogingActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    //编写Android 6。0调用相机权限适配
    private final String[] BASIC_PERMISSIONS = {//添加自己所需的一些权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
    };

    /**
     * 请求基本权限
     */
    private void requestBasicPermission() {
        MPermissions.requestPermissions(this, BASIC_PERMISSION_REQUEST_CODE, BASIC_PERMISSIONS);
    }

    /**
     * Android6.0之后需要动态获取权限，获取成功后开始定位
     */
    @PermissionGrant(BASIC_PERMISSION_REQUEST_CODE)
    public void requestBasicPermissionSuccess() {
        initLocation();
    }

    /**
     * 权限被拒绝时提示
     */
    @PermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void requestBasicPermissionFailed() {
        ToastUtil.showToast(getActivity(), "未打开Gps,获取定位信息失败");
    }

    /**
     * 将权限请求结果交给MPermissions处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result lets MPermissions call the annotated grant or denied method for
        // the matching request code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, which late network callbacks have to
        // tolerate. The location client goes with the view, so no late fix reaches tvAddress.
        unbinder.unbind();
        // The client is null when the permissions were never granted, since only initLocation
        // creates it.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
