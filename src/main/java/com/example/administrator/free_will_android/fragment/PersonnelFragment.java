/*
 * Shows a paged, filterable list of resumes under a header that holds a banner, two filter toggles
 * and four shortcut icons, and asks for storage, location, camera and audio permissions at start.
 * onCreateView binds the views, requests the permissions, reads login data and starts the
 * filter-option fetches, builds the list adapter, adds the header and fetches banners. A granted
 * request starts one location fix that fills tvAddress and city and saves the place to
 * Preferences. The two filter popups write shared fields (positionId, StatusId, ScoreId,
 * workMin/workMax, salaryMin/salaryMax, citydata) that getQueryResumesUtils reads on every
 * request, while onRefresh, onLoadMoreRequested and setData keep page in step.
 */
package com.example.administrator.free_will_android.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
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
import com.example.administrator.free_will_android.activity.PersonnelTypeActivity;
import com.example.administrator.free_will_android.activity.enterprise.EnterHomeActivity;
import com.example.administrator.free_will_android.activity.enterprise.ResumedetailsActivity;
import com.example.administrator.free_will_android.activity.enterprise.SearchPersonActivity;
import com.example.administrator.free_will_android.adapter.JobsAdapter;
import com.example.administrator.free_will_android.adapter.PersonnellistAdapter;
import com.example.administrator.free_will_android.adapter.PositionAdapter;
import com.example.administrator.free_will_android.adapter.TypeJyAdapter;
import com.example.administrator.free_will_android.adapter.TypePjAdapter;
import com.example.administrator.free_will_android.adapter.TypeTcAdapter;
import com.example.administrator.free_will_android.adapter.TypeXlAdapter;
import com.example.administrator.free_will_android.adapter.TypeXzAdapter;
import com.example.administrator.free_will_android.adapter.TypepositionAdapter;
import com.example.administrator.free_will_android.bean.BannerBean;
import com.example.administrator.free_will_android.bean.ConfigBean;
import com.example.administrator.free_will_android.bean.IntegralBean;
import com.example.administrator.free_will_android.bean.LocateBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.PersonnelListBean;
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

/**
 * Implementing both listeners lets the adapter call onLoadMoreRequested when the list is scrolled
 * to its end, and lets swipeLayout call onRefresh on a pull.
 */
public class PersonnelFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{
    private View view;
    private static final String TAG = "JobFragment";
    /**
     * After unbind, the ButterKnife-bound view fields are released. The location client goes with
     * the view, so no late fix reaches tvAddress.
     */
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The client is null unless the permission was granted, because only initLocation creates
        // it.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
    @BindView(R.id.list)
    LinearLayout list;
    Unbinder unbinder;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * The proxy class compares against the literal 101, so a new value here also needs a new value
     * in that check.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 101;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.personnel_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Permission results come back asynchronously, so location may begin only after the rest
        // of this method has run.
        requestBasicPermission();
        // initData has to run before initAdapter, because the first list request built there reads
        // logingBean for currentUserInfoId.
        initData();
        // initAdapter has to come before addHeadView, which adds the header only when
        // personnellistAdapter already exists.
        initAdapter();
        addHeadView();
        // getBanner runs after addHeadView, so the banner field is set before a response can call
        // initBanner.
        getBanner();
        return view;
    }

    /**
     * 发起基本权限申请
     */
    private void requestBasicPermission() {
        // The request code must match the @PermissionGrant and @PermissionDenied handlers, or
        // neither handler is called.
        MPermissions.requestPermissions(this, BASIC_PERMISSION_REQUEST_CODE, BASIC_PERMISSIONS);
    }

    /**
     * 权限授予后开始定位
     */
    @PermissionGrant(BASIC_PERMISSION_REQUEST_CODE)
    public void requestBasicPermissionSuccess() {
        initLocation();
    }



    /**
     * 权限被拒绝时提示定位失败
     */
    @PermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void requestBasicPermissionFailed() {
        ToastUtil.showToast(getActivity(),"未打开Gps,获取定位信息失败");
    }


    /**
     * 集中处理权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions passes the result through the permission proxy to the annotated grant or
        // denied method. The super call keeps the default fragment handling.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    private void initLocation() {
        // The client is kept in a field so that onDestroyView can destroy it together with the
        // view.
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // In once mode the client delivers a single result, so city is set at most once for each
        // initLocation call.
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationOption.setOnceLocationLatest(true);
        // 设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位参数
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * 声明mLocationOption对象
     */
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Created along with the fragment and attached in initLocation. A null location is ignored
     * without a message. A success sets city, which popupView and the city filter read, and saves
     * province, city, district and coordinates.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener(){

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                // AMap reports error code 0 for a successful fix. Any other code only logs and
                // shows a toast.
                if (location.getErrorCode() == 0) {

                    city =  location.getCity();
                    tvAddress.setText(city);
                    LocateBean locateBean = new LocateBean();
                    locateBean.setCity(location.getCity());
                    locateBean.setDistrict(location.getDistrict());
                    locateBean.setProvince(location.getProvince());
                    locateBean.setLatitude(location.getLatitude());
                    locateBean.setLongitude(location.getLongitude());
                    // The LocateBean is stored as a single Gson JSON string.
                    Preferences.saveLccateBean(new Gson().toJson(locateBean));

                } else {
                    //定位失败
                    Log.e("AmapError","location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());

                    ToastUtil.showToast(getActivity(),"获取定位信息失败");
                }
            }
        }
    };


    /**
     * All six permissions go out in one request under one code, so a single result covers all of
     * them.
     */
    private static final String[] BASIC_PERMISSIONS = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    private BannerBean bannerBean = null;
    private LogingBean logingBean = null;
    /**
     * Reads the stored login JSON. A credit request is sent only when the NIM client is logged in
     * and the stored user has a non-empty id.
     */
    private void initData() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (NIMClient.getStatus() == StatusCode.LOGINED && logingBean != null && !TextUtils.isEmpty(logingBean.getBodyContent().getId())){
            getSaveUserInfoCreditDetail(1);
        }

        // Both fetches answer asynchronously. Until they do, typesBean and selectpositionBean stay
        // null, and the lyYq and rlZn clicks return without opening anything.
        getQueryParams();
        PositionData();

    }

    /**
     * Sends UserInfoId, the given DetailType and a fixed CreditType of 4. On code 20000 it shows
     * the credit popup, but only for DetailType 1.
     */
    private void getSaveUserInfoCreditDetail(int DetailType) {
        Map<String,Object> map = new HashMap<>();
        map.put("UserInfoId",logingBean.getBodyContent().getId());
        map.put("DetailType",DetailType);
        map.put("CreditType",4);
        LoanService.getSaveUserInfoCreditDetail(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                IntegralBean integralBean = new Gson().fromJson(response,IntegralBean.class);
                int Code = integralBean.getCodeStatus();
                // Once the fragment has left its activity there is no screen to show the popup on.
                if (Code == 20000 && getActivity() != null){
                    // initData passes 1, so every code-20000 response reached from there shows
                    // "+1".
                    if (DetailType == 1){
                        showCreditPop(1);
                    }

                }
            }
        });

    }
    private BasePopupWindow creditPopupWindow;
    /**
     * Shows a full-screen popup with "+num" in tv_lc, for example "+1" when num is 1, then starts
     * timer, which dismisses it after 3000 ms through the creditPopupWindow field.
     */
    private void showCreditPop(int num) {
        creditPopupWindow = new BasePopupWindow(getActivity());
        creditPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        creditPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.popwin_lc, null);
        creditPopupWindow.setContentView(inflate);
        // The popup is anchored to the first child of the activity's content view and moved down
        // by the navigation bar height.
        creditPopupWindow.showAtLocation(((ViewGroup) (getActivity().findViewById(android.R.id.content))).getChildAt(0),
                Gravity.CENTER, 0, PopWinPhono.getNavigationBarHeight(getActivity()));

        TextView tvLc = (TextView) inflate.findViewById(R.id.tv_lc);
        tvLc.setText("+"+num);
        timer.start();



    }

    private PersonnellistAdapter personnellistAdapter = null;
    /**
     * page is the index of the next page to ask for. It starts at 0, onRefresh sets it back to 0,
     * and setData raises it after each successful response.
     */
    private int page = 0;
    private int PageSize = 10;//默认每页10条数据
    /**
     * Decides whether setData replaces the list (true, after onRefresh) or appends to it (false,
     * after a load-more or the first load).
     */
    private boolean isRefrsh = false;

    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);//刷新
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));//刷新条
        // mlist is the adapter's starting data, and the list request below fills it.
        personnellistAdapter = new PersonnellistAdapter(R.layout.item_joblist, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more is tied to publicRecyleview, so the adapter watches that view's scroll to
        // trigger onLoadMoreRequested.
        personnellistAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(personnellistAdapter);
        personnellistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Rows without an id are skipped, so ResumedetailsActivity always gets a non-empty
                // ResumeId.
                if (TextUtils.isEmpty(personnellistAdapter.getData().get(position).getId())){
                    return;
                }
                Intent intent = new Intent(getActivity(), ResumedetailsActivity.class);
                intent.putExtra("ResumeId",personnellistAdapter.getData().get(position).getId());
                intent.putExtra("UserInfoId",personnellistAdapter.getData().get(position).getUserInfoId());
                startActivity(intent);
            }
        });

        // The first load runs with page 0 and isRefrsh false. For example, 10 rows are appended to
        // the empty list, page becomes 1, and because 10 equals PageSize load-more stays on.
        getQueryResumesUtils(page);//获取列表
        //初始化配置
        getIndexConfig();
    }

    private void getIndexConfig() {
        Map<String,String> map = new HashMap<>();
        LoanService.getIndexConfig(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                int codeStatus = new Gson().fromJson(response,ConfigBean.class).getCodeStatus();


            }
        });


    }

    private TypesBean typesBean = null;
    /**
     * Stores the filter options as they arrive, with no status check. The lyYq click tests both
     * typesBean and its body before popupView uses them.
     */
    private void getQueryParams() {
        Map<String,String> map = new HashMap<>();
        LoanService.getQueryParams(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                typesBean = new Gson().fromJson(response,TypesBean.class);

            }
        });

    }

    private void PositionData() {
        Map<String,String> map = new HashMap<>();
        LoanService.getPosition_Data(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: "+ response);
                // positionPopupView reads selectpositionBean directly, so the position data must
                // have arrived before that popup opens.
                selectpositionBean = new Gson().fromJson(response,SelectpositionBean.class);
                int codeStatus = selectpositionBean.getCodeStatus();


            }
        });
    }

    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    private Banner banner;
    private RelativeLayout rlZn;
    private LinearLayout lyYq;
    private ImageView ivZn;
    private TextView tvZn;
    private ImageView ivYq;
    private TextView tvYq;
    private ImageView ivMg;
    private ImageView ivWa;
    private ImageView ivKf;
    private ImageView ivKg;

    /**
     * Inflates the job_head layout with the recycler's parent so it gets layout params, but
     * without attaching it. It then looks up the header views and adds the header to the adapter.
     * rlZn toggles the position popup, lyYq toggles the filter popup, and the four icons open
     * PersonnelTypeActivity with preset extras.
     */
    private void addHeadView() {
        View headView = getLayoutInflater().inflate(R.layout.job_head, (ViewGroup) publicRecyleview.getParent(), false);
        banner = (Banner) headView.findViewById(R.id.banner);
        rlZn = (RelativeLayout) headView.findViewById(R.id.rl_zn);
        lyYq = (LinearLayout) headView.findViewById(R.id.ly_yq);
        ivZn = (ImageView) headView.findViewById(R.id.iv_zn);
        ivYq = (ImageView) headView.findViewById(R.id.iv_yq);
        tvZn = (TextView) headView.findViewById(R.id.tv_zn);
        tvYq = (TextView) headView.findViewById(R.id.tv_yq);
        ivMg = (ImageView) headView.findViewById(R.id.iv_mg);
        ivWa = (ImageView) headView.findViewById(R.id.iv_wa);
        ivKf = (ImageView) headView.findViewById(R.id.iv_kf);
        ivKg = (ImageView) headView.findViewById(R.id.iv_kg);

        if (personnellistAdapter != null) {
            personnellistAdapter.addHeaderView(headView);
        }
        rlZn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position data may not have arrived yet, and positionPopupView reads it
                // without a check.
                if (selectpositionBean == null){
                    return;
                }
                if (selectpositionBean.getBodyContent() == null){
                    return;
                }
                // isZn true means the position popup is closed. The first tap turns the arrow and
                // text green and opens the popup, the next tap restores them and dismisses it. Any
                // dismissal also sets isZn back to true through popupDismissListener.
                if (isZn){
                    ivZn.setImageResource(R.mipmap.select_bottom);
                    tvZn.setTextColor(Color.parseColor("#4EB262"));

                    isZn = false;
                    positionPopupView(v);
                }else {
                    ivZn.setImageResource(R.mipmap.select_top);
                    tvZn.setTextColor(Color.parseColor("#222222"));

                    isZn = true;
                    if (positionPopupWindow != null){
                        positionPopupWindow.dismiss();
                    }
                }
            }
        });
        lyYq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typesBean == null){
                    return;
                }
                if (typesBean.getBodyContent() == null){
                    return;
                }
                // Works like the rlZn toggle, but with isYq and the filter popup.
                if (isYq){
                    ivYq.setImageResource(R.mipmap.select_bottom);
                    tvYq.setTextColor(Color.parseColor("#4EB262"));

                    isYq = false;
                    popupView(v);
                }else {
                    ivYq.setImageResource(R.mipmap.select_top);
                    tvYq.setTextColor(Color.parseColor("#222222"));

                    isYq = true;
                    if (popupWindow != null){
                        popupWindow.dismiss();
                    }
                }
            }
        });

        // The four icons share one Intent. Each click rewrites all three extras, so no value
        // carries over. For example, a tap on ivKg after ivMg sends StatusId "1" and positionId ""
        // in place of "" and "f001".
        Intent intent = new Intent(getActivity(), PersonnelTypeActivity.class);
        ivMg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("title","美工设计");
                intent.putExtra("StatusId","");
                intent.putExtra("positionId","f001");
                startActivity(intent);

            }
        });
        ivWa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("title","文案设计");
                intent.putExtra("StatusId","");
                intent.putExtra("positionId","f002");
                startActivity(intent);

            }
        });
        ivKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("title","客服运营");
                intent.putExtra("StatusId","");
                intent.putExtra("positionId","f003");
                startActivity(intent);

            }
        });
        ivKg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("title","闪电开工");
                intent.putExtra("StatusId","1");
                intent.putExtra("positionId","");
                startActivity(intent);

            }
        });

    }

    private List<String> BannerList = new ArrayList<>();
    /**
     * On code 20000 it rebuilds BannerList from the image URLs in the response and starts the
     * banner only when at least one URL came back. Any other code leaves the banner as it was.
     */
    private void getBanner() {
        Map<String,String> map = new HashMap<>();
        LoanService.getGetBanners(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                bannerBean = new Gson().fromJson(response,BannerBean.class);
                int codeStatus = bannerBean.getCodeStatus();
                if (codeStatus == 20000){
                    // Clearing first means a second response replaces the URLs rather than adding
                    // to them.
                    BannerList.clear();
                    for (int i = 0;i<bannerBean.getBodyContent().size();i++){
                        BannerList.add(bannerBean.getBodyContent().get(i).getImgUrl());
                    }
                    if (BannerList.size()>0){
                        initBanner();
                    }

                }
            }
        });


    }

    /**
     * Sets up the banner over BannerList, auto-playing every 5000 ms. A click opens
     * BannerinfoActivity with no extras, whichever page was tapped.
     */
    private void initBanner() {
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideBannerLoader());
        banner.setImages(BannerList);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.setIndicatorGravity(6);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (bannerBean != null){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BannerinfoActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    //显示筛选
    private PopupWindow popupWindow;
    /**
     * Builds the filter popup with five four-column grids, each fed by one typesBean list. Saved
     * indices restore earlier choices, item clicks store new choices in the filter fields,
     * tvDefault resets them, and tvVerify runs the query. The fields stay in the fragment, so
     * choices outlive the popup, which is rebuilt on every opening.
     */
    private void popupView(View v) {

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popview_screen, null);
        // The last argument makes the popup focusable, so a touch outside dismisses it and runs
        // popupDismissListener.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable cd = new ColorDrawable(0xffffffff);//这是设置背景色
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.showAsDropDown(v);
        // An alpha of 1 keeps the activity window fully opaque.
        backgroundAlpha(1f);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new popupDismissListener());
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch for the child views.
                return false;
            }
        });

        TextView tvDefault = (TextView) contentView.findViewById(R.id.tv_default);
        TextView tvVerify = (TextView) contentView.findViewById(R.id.tv_verify);

        TextView tvXl = (TextView) contentView.findViewById(R.id.tv_xl);
        TextView tvJy = (TextView) contentView.findViewById(R.id.tv_jy);
        TextView tvXz = (TextView) contentView.findViewById(R.id.tv_xz);
        TextView tvPj = (TextView) contentView.findViewById(R.id.tv_pj);
        TextView tvTc = (TextView) contentView.findViewById(R.id.tv_tc);
        RecyclerView recyXl = (RecyclerView) contentView.findViewById(R.id.recy_xl);
        RecyclerView recyJy = (RecyclerView) contentView.findViewById(R.id.recy_jy);
        RecyclerView recyXz = (RecyclerView) contentView.findViewById(R.id.recy_xz);
        RecyclerView recyPj = (RecyclerView) contentView.findViewById(R.id.recy_pj);
        RecyclerView recyTc = (RecyclerView) contentView.findViewById(R.id.recy_tc);

        GridLayoutManager xlManager = new GridLayoutManager(getActivity(), 4);
        GridLayoutManager jyManager = new GridLayoutManager(getActivity(), 4);
        GridLayoutManager xzManager = new GridLayoutManager(getActivity(), 4);
        GridLayoutManager pjManager = new GridLayoutManager(getActivity(), 4);
        GridLayoutManager tcManager = new GridLayoutManager(getActivity(), 4);
        recyXl.setLayoutManager(xlManager);
        recyJy.setLayoutManager(jyManager);
        recyXz.setLayoutManager(xzManager);
        recyPj.setLayoutManager(pjManager);
        recyTc.setLayoutManager(tcManager);

        // city stays empty until a location fix succeeds, and then the city section is hidden.
        if (TextUtils.isEmpty(city)){
            tvTc.setVisibility(View.GONE);
            recyTc.setVisibility(View.GONE);
        }else {
            if (typesBean.getBodyContent().getCityData() != null && typesBean.getBodyContent().getCityData().size() > 0){
                tvTc.setVisibility(View.VISIBLE);
                recyTc.setVisibility(View.VISIBLE);
            }else {
                tvTc.setVisibility(View.GONE);
                recyTc.setVisibility(View.GONE);
            }
        }

        // Each section is shown only when its list is non-null and non-empty.
        if (typesBean.getBodyContent().getStatusData() != null && typesBean.getBodyContent().getStatusData().size() > 0){
            tvXl.setVisibility(View.VISIBLE);
            recyXl.setVisibility(View.VISIBLE);
        }else {
            tvXl.setVisibility(View.GONE);
            recyXl.setVisibility(View.GONE);
        }
        if (typesBean.getBodyContent().getWorkExpData() != null && typesBean.getBodyContent().getWorkExpData().size() > 0){
            tvJy.setVisibility(View.VISIBLE);
            recyJy.setVisibility(View.VISIBLE);
        }else {
            tvJy.setVisibility(View.GONE);
            recyJy.setVisibility(View.GONE);
        }

        if (typesBean.getBodyContent().getSalaryData() != null && typesBean.getBodyContent().getSalaryData().size() > 0){
            tvXz.setVisibility(View.VISIBLE);
            recyXz.setVisibility(View.VISIBLE);
        }else {
            tvXz.setVisibility(View.GONE);
            recyXz.setVisibility(View.GONE);
        }
        if (typesBean.getBodyContent().getScoreData() != null && typesBean.getBodyContent().getScoreData().size() > 0){
            tvPj.setVisibility(View.VISIBLE);
            recyPj.setVisibility(View.VISIBLE);
        }else {
            tvPj.setVisibility(View.GONE);
            recyPj.setVisibility(View.GONE);
        }


        TypeXlAdapter typeXlAdapter = new TypeXlAdapter(getActivity(), typesBean.getBodyContent().getStatusData());
        TypeJyAdapter typeJyAdapter = new TypeJyAdapter(getActivity(), typesBean.getBodyContent().getWorkExpData());
        TypeXzAdapter typeXzAdapter = new TypeXzAdapter(getActivity(), typesBean.getBodyContent().getSalaryData());
        TypePjAdapter typePjAdapter = new TypePjAdapter(getActivity(), typesBean.getBodyContent().getScoreData());
        TypeTcAdapter typeTcAdapter = new TypeTcAdapter(getActivity(), typesBean.getBodyContent().getCityData());

        recyXl.setAdapter(typeXlAdapter);
        recyJy.setAdapter(typeJyAdapter);
        recyXz.setAdapter(typeXzAdapter);
        recyPj.setAdapter(typePjAdapter);
        recyTc.setAdapter(typeTcAdapter);

        // Index 0 counts as no choice, so only indices above 0 are restored. Restoring also reads
        // the filter field back from the adapter. For example, eduIndex 2 selects item 2 and sets
        // StatusId from it.
        if (cityIndex > 0){
            typeTcAdapter.changeState(cityIndex);
            // citydata takes the located city only when the chosen entry reads "同城". Otherwise it
            // is empty, and the City parameter goes out empty.
            if (typeTcAdapter.getSelect().equals("同城")){
                citydata = city;
            }else {
                citydata = "";
            }

        }

        if (eduIndex > 0){
            typeXlAdapter.changeState(eduIndex);

            StatusId = typeXlAdapter.getSelectId();
        }

        if (experIndex > 0){
            typeJyAdapter.changeState(experIndex);
            workMin = typeJyAdapter.getSelectMin();
            workMax = typeJyAdapter.getSelectMax();
        }
        if (salaryIndex > 0){
            typeXzAdapter.changeState(salaryIndex);
            salaryMin = typeXzAdapter.getSelectMin();
            salaryMax = typeXzAdapter.getSelectMax();
        }

        if (soreIndex > 0 ){
            typePjAdapter.changeState(soreIndex);
            ScoreId = typePjAdapter.getSelectId();
        }




        // Item clicks only change fields; no request is sent until tvVerify is pressed.
        typeXlAdapter.setOnItemClick(new TypeXlAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.StatusDataBean> xl, int position) {
                typeXlAdapter.changeState(position);

                eduIndex = position;
                StatusId = xl.get(position).getValue();


            }
        });

        // workMin and workMax come from the chosen entry as strings and replace the "-1" defaults.
        typeJyAdapter.setOnItemClick(new TypeJyAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.WorkExpDataBean> jy, int position) {
                typeJyAdapter.changeState(position);
                experIndex = position;
                workMin = jy.get(position).getMin();
                workMax = jy.get(position).getMax();

            }
        });

        typeXzAdapter.setOnItemClick(new TypeXzAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.SalaryDataBean> xz, int position) {
                typeXzAdapter.changeState(position);
                salaryIndex = position;
                salaryMin = xz.get(position).getMin();
                salaryMax = xz.get(position).getMax();

            }
        });

        typePjAdapter.setOnItemClick(new TypePjAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.ScoreDataBean> pj, int position) {
                typePjAdapter.changeState(position);

                soreIndex = position;
                ScoreId = pj.get(position).getValue();

            }
        });

        typeTcAdapter.setOnItemClick(new TypeTcAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.CityDataBean> tc, int position) {
                typeTcAdapter.changeState(position);

                cityIndex = position;
                if (typeTcAdapter.getSelect().equals("同城")){
                    citydata = city;
                }else {
                    citydata = "";
                }

            }
        });



        // Puts every index and filter field back to its starting value and resets each adapter to
        // item 0. It neither queries nor closes the popup.
        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeXlAdapter.changeState(0);
                typeJyAdapter.changeState(0);
                typeXzAdapter.changeState(0);
                typePjAdapter.changeState(0);
                typeTcAdapter.changeState(0);

                eduIndex = 0;
                experIndex = 0;
                salaryIndex = 0;
                soreIndex = 0;
                cityIndex = 0;

                workMin = "-1";
                workMax = "-1";
                educationId = "";
                salaryMin = "0";
                salaryMax = "0";
                ScoreId = "";
                StatusId = "";
                citydata = "";
            }
        });

        // Resets the lyYq arrow and isYq, runs onRefresh so the query starts again from page 0
        // with the current fields, then dismisses the popup.
        tvVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivYq.setImageResource(R.mipmap.select_top);
                isYq = true;
                onRefresh();
                popupWindow.dismiss();
            }
        });


    }

    /**
     * Each index is the chosen position in its section. popupView reads them to restore the choice
     * in new adapters.
     */
    private int eduIndex = 0;
    private int salaryIndex = 0;
    private int positionIndex = 0;
    private int  experIndex = 0;

    private int soreIndex = 0;
    private int cityIndex = 0;


    private String educationId = ""; //学历ID
    /**
     * salaryMin, salaryMax, workMin and workMax start at the values that tvDefault also sets: "0"
     * for salary and "-1" for experience.
     */
    private String salaryMin = "0";//最低薪资
    private String salaryMax = "0";//最高薪资
    private String workMin = "-1";//最低工作经验
    private String workMax = "-1";//最高工作经验
    /**
     * positionId is written by every level of the position popup and sent as the positionId
     * parameter.
     */
    private String  positionId = "";//职位ID
    private  String StatusId = "";
    private String ScoreId = "";
    /**
     * Empty unless the "同城" city entry was chosen after a location fix.
     */
    private  String citydata = "";
    private PopupWindow positionPopupWindow;

    private SelectpositionBean selectpositionBean;

    /**
     * Builds a three-level position picker. recyView lists the top level, recyPos the second
     * level, and recyZw, inside the drawer, the third. Each level's click sets positionId, so the
     * deepest level chosen wins.
     */
    private void positionPopupView(View v) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popview_position, null);
        positionPopupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable cd = new ColorDrawable(0xffffffff);//这是设置背景色
        positionPopupWindow.setBackgroundDrawable(cd);
        positionPopupWindow.showAsDropDown(v);
        backgroundAlpha(1f);
        //添加pop窗口关闭事件
        positionPopupWindow.setOnDismissListener(new popupDismissListener());
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        RecyclerView recyView = (RecyclerView) contentView.findViewById(R.id.recy_view);
        RecyclerView recyPos = (RecyclerView) contentView.findViewById(R.id.recy_pos);
        RecyclerView recyZw = (RecyclerView) contentView.findViewById(R.id.recy_zw);
        LinearLayout right = (LinearLayout) contentView.findViewById(R.id.right);
        DrawerLayout drawerLayout = (DrawerLayout) contentView.findViewById(R.id.drawer_layout);

        // Locked closed means the user cannot swipe the drawer open, but openDrawer in code still
        // opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        LinearLayoutManager typeManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager posManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager zwManager = new LinearLayoutManager(getActivity());
        recyView.setLayoutManager(typeManager);
        recyPos.setLayoutManager(posManager);
        recyZw.setLayoutManager(zwManager);


        // Both lower levels start empty and get their data through UpdateList.
        List<SelectpositionBean.BodyContentBean.SubLevelListBeanX> positionList = new ArrayList<>();
        List<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> jobList = new ArrayList<>();
        TypepositionAdapter typepositionAdapter = new TypepositionAdapter(getActivity(), selectpositionBean.getBodyContent());
        PositionAdapter positionAdapter = new PositionAdapter(getActivity(), positionList);
        JobsAdapter jobsAdapter = new JobsAdapter(getActivity(), jobList);

        recyView.setAdapter(typepositionAdapter);
        recyPos.setAdapter(positionAdapter);
        recyZw.setAdapter(jobsAdapter);

        // A top-level click stores its id and index and restores the rlZn arrow. The entry "全部"
        // refreshes and closes at once; any other entry opens the drawer and loads its sub-list
        // into recyPos.
        typepositionAdapter.setOnItemClick(new TypepositionAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<SelectpositionBean.BodyContentBean> list, int position) {
                typepositionAdapter.changeState(position);

                positionId = list.get(position).getId();
                positionIndex = position;
                ivZn.setImageResource(R.mipmap.select_top);
                isZn = true;

                if (list.get(position).getPositionName().equals("全部")){
                    onRefresh();
                    positionPopupWindow.dismiss();
                }else {
                    drawerLayout.openDrawer(right);
                    if (positionAdapter != null){
                        if (list.get(position).getSubLevelList() != null){
                            positionAdapter.UpdateList(list.get(position).getSubLevelList());
                        }

                    }
                    if (jobsAdapter != null){
                        if (list.get(position).getSubLevelList() == null){
                            return;
                        }
                        if (list.get(position).getSubLevelList().equals("全部")){
                            return;
                        }
                    }
                }

                // The lower-level listeners are set inside the top-level click, so the second and
                // third levels respond only after a top-level choice.
                positionAdapter.setOnItemClick(new PositionAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(List<SelectpositionBean.BodyContentBean.SubLevelListBeanX> list, int position) {
                        positionAdapter.changeState(position);
                        // The second-level choice overwrites the top-level id. For example, top id
                        // a and then second id b send b.
                        positionId = list.get(position).getId();
                        if (list.get(position).getPositionName().equals("全部")){
                            onRefresh();
                            positionPopupWindow.dismiss();
                        }else {

                            if (jobsAdapter != null){
                                if (list.get(position).getSubLevelList().equals("全部")){
                                    return;
                                }
                                // Loads the chosen entry's sub-list into the third level.
                                jobsAdapter.UpdateList(list.get(position).getSubLevelList());
                            }

                        }

                    }
                });

                jobsAdapter.setOnItemClick(new JobsAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(List<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> list, int position) {
                        if (list.get(position).getPositionName().equals("全部")){
                            // "全部"沿用上一级的 positionId,下面统一刷新一次
                        }else {
                            if (jobsAdapter != null){
                                jobsAdapter.changeState(position);
                                drawerLayout.closeDrawer(right);
                                positionId = list.get(position).getId();
                            }
                        }
                        // Every third-level click refreshes with the current positionId and closes
                        // the popup.
                        onRefresh();
                        positionPopupWindow.dismiss();
                    }
                });
            }
        });


    }



    /**
     * The list the adapter starts with; setData adds rows or replaces the data through the
     * adapter.
     */
    private List<PersonnelListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();

    // 获取简历列表
    private void getQueryResumesUtils(int pageIndex) {
        // userInfoId stays "" unless a login with a non-empty id is stored.
        String userInfoId = "";
        if (logingBean == null){
            userInfoId = "";
        }else {
            if (logingBean.getBodyContent() == null){
                userInfoId = "";
            }else {
                if (TextUtils.isEmpty(logingBean.getBodyContent().getId())){
                    userInfoId = "";
                }else {
                    userInfoId = logingBean.getBodyContent().getId();
                }

            }

        }

        // Every parameter is sent as a string. For example, the third page sends pageIndex "2" and
        // pageSize "10". educationId and keyword are always sent as "".
        Map<String, String> map = new HashMap<>();
        map.put("currentUserInfoId", userInfoId);

        map.put("positionId", positionId);
        map.put("educationId", "");
        map.put("Score", ScoreId);
        map.put("UserStatus", StatusId);
        map.put("experienceMin", workMin);
        map.put("experienceMax", workMax);
        map.put("salaryMin", salaryMin);
        map.put("salaryMax", salaryMax);
        map.put("keyword", "");
        map.put("City", citydata);
        map.put("pageSize", PageSize+"");
        map.put("pageIndex", pageIndex + "");

        LoanService.getQueryResumes(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // After onDestroyView the bound views are null and there is no list left to update.
                if (ivShow == null) {
                    return;
                }
                // A failure shows the empty image and marks load-more as failed, so the user can
                // scroll again to retry. It also stops the refresh spinner.
                ivShow.setVisibility(View.VISIBLE);
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(getActivity(), "请检查网络连接....");
                personnellistAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                if (ivShow == null) {
                    return;
                }
                // The spinner is stopped before parsing, whatever the code.
                swipeLayout.setRefreshing(false);
                Log.d(TAG, "onResponse: ");
                PersonnelListBean personnelListBean = new Gson().fromJson(response,PersonnelListBean.class);
                int codeStatus = personnelListBean.getCodeStatus();
                // 20000 is the success code. Rows are copied into a new list before setData.
                if (codeStatus == 20000){

                    if (personnelListBean.getBodyContent() != null){
                        List<PersonnelListBean.BodyContentBean.ListBean> list = new ArrayList<PersonnelListBean.BodyContentBean.ListBean>();
                        list.addAll(personnelListBean.getBodyContent().getList());
                        // isRefrsh is read when the response arrives, so it holds whatever
                        // onRefresh or onLoadMoreRequested set last.
                        setData(isRefrsh, list);
                    }

                }else if (pageIndex > 0) {
                    // Any other code on a later page keeps the list and marks load-more as failed.
                    personnellistAdapter.loadMoreFail();
                }else {
                    // Any other code on the first page clears the list and shows the empty image.
                    personnellistAdapter.getData().clear();
                    personnellistAdapter.notifyDataSetChanged();
                    ivShow.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    @Override
    public void onRefresh() {
        // Starting again at page 0, with isRefrsh true, makes setData replace the rows rather than
        // append.
        page = 0;
        isRefrsh = true;
        getQueryResumesUtils(page);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefrsh = false;
        // Asks for the current page, which the last setData advanced. For example, after the first
        // page page is 1, so pageIndex "1" is requested.
        getQueryResumesUtils(page);
    }
    private void setData(boolean isRefresh, List<PersonnelListBean.BodyContentBean.ListBean> data) {
        // page advances on every successful response, including one with zero rows.
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            personnellistAdapter.setNewData(data);
        } else {
            if (size > 0) {
                personnellistAdapter.addData(data);
            }
        }

        // A page shorter than PageSize is the last page. For example, 7 rows end load-more, while
        // 10 rows leave it on for the next page.
        if (size < PageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            personnellistAdapter.loadMoreEnd(isRefresh);
        } else {
            personnellistAdapter.loadMoreComplete();
        }
        // The empty image follows the adapter's total row count after this update, not the size of
        // this page.
        if (personnellistAdapter.getData().size()>0){
            ivShow.setVisibility(View.GONE);
        }else {
            ivShow.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Both popups share this listener, so any dismissal resets both arrows, both text colours and
     * both toggles, and sets the window alpha back to 1.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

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
     * Changes the alpha of the activity's whole window. Every call here passes 1f, so the window
     * stays opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);

    }

    /**
     * Shows a full-screen popup. Its confirm button opens EnterHomeActivity with isshow set to the
     * string "false" and then closes the popup.
     */
    private void showPop() {

        // Held only in this local, so the timer never closes this popup; only the confirm button
        // or a tap on the root layout dismisses it.
        final BasePopupWindow sharePopupWindow = new BasePopupWindow(getActivity());
        sharePopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.popwin_share, null);
        sharePopupWindow.setContentView(inflate);
        sharePopupWindow.showAtLocation(((ViewGroup) (getActivity().findViewById(android.R.id.content))).getChildAt(0),
                Gravity.CENTER, 0, PopWinPhono.getNavigationBarHeight(getActivity()));
        TextView tvCirfim = (TextView) inflate.findViewById(R.id.tv_cirfim);
        RelativeLayout rootLayout = (RelativeLayout) inflate.findViewById(R.id.rl);
        tvCirfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), EnterHomeActivity.class);
                intent.putExtra("isshow","false");
                startActivity(intent);
                sharePopupWindow.dismiss();
            }
        });

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });



    }


    /**
     * ButterKnife binds this to the iv_red and rl_search views. iv_red needs a logged-in NIM
     * client; otherwise a toast appears and LogingActivity opens. rl_search opens
     * SearchPersonActivity.
     */
    @OnClick({R.id.iv_red, R.id.rl_search})
    public void onViewClicked(View view) {
        // One Intent is shared by both branches, and each branch sets its own target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_red:
                if (NIMClient.getStatus() == StatusCode.LOGINED) {
                    showPop();
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录,不能进行沟通");
                    intent.setClass(getActivity(), LogingActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_search:
                intent.setClass(getActivity(), SearchPersonActivity.class);
                startActivity(intent);



                break;
        }
    }
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly)
    LinearLayout ly;
    /**
     * Set only by a successful location fix, and null before that.
     */
    private String city;
    /**
     * true means the matching popup is closed, so the next header tap opens it.
     */
    private boolean isZn = true;
    private  boolean isYq = true;

    /**
     * Runs for 3000 ms in total; the 1000 ms ticks do nothing. It dismisses only the
     * creditPopupWindow field, which is set by showCreditPop.
     */
    CountDownTimer timer = new CountDownTimer(3000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // creditPopupWindow stays null until showCreditPop has run.
            if (creditPopupWindow != null){
                creditPopupWindow.dismiss();
            }
        }
    };

}
