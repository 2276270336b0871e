/*
 * Shows the logged-in user's resume page. It reads the stored login record, fetches the resume by
 * user id, and fills the header, the work and education lists and an open/closed toggle from the
 * reply. A background thread parses a bundled city.json into three parallel lists for a
 * province/city/district picker, and the main-thread Handler starts that parse and marks it done
 * through isLoaded. Clicks lead to edit and add screens, which receive the raw reply JSON, to a QR
 * scanner once permissions are granted, or to an attachment download. A "reshEnterprise" EventBus
 * message received while started refetches the resume; loading or toggling the resume also posts a
 * credit record, which for an open resume may show a short "+50" popup.
 */
package com.example.administrator.free_will_android.fragment.enterprise;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.ScaninfoActivity;
import com.example.administrator.free_will_android.activity.enterprise.AddEducationActivity;
import com.example.administrator.free_will_android.activity.enterprise.AddJobActivity;
import com.example.administrator.free_will_android.activity.enterprise.EditUserHomeActivity;
import com.example.administrator.free_will_android.activity.enterprise.ExpectedpositionActivity;
import com.example.administrator.free_will_android.activity.serviceui.ShareWebActivity;
import com.example.administrator.free_will_android.activity.tbs.TBSFileViewActivity;
import com.example.administrator.free_will_android.adapter.ItemEductionAdapter;
import com.example.administrator.free_will_android.adapter.ItemWorkexperienceAdapter;
import com.example.administrator.free_will_android.bean.IntegralBean;
import com.example.administrator.free_will_android.bean.JsonBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MessageEvent;
import com.example.administrator.free_will_android.bean.QrcodeBean;
import com.example.administrator.free_will_android.bean.QrcodeResumeBean;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.bean.ResumeUserBean;
import com.example.administrator.free_will_android.utils.GetJsonDataUtil;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.example.administrator.free_will_android.utils.view.NoScrollListview;
import com.example.administrator.free_will_android.utils.view.PopWinPhono;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 描述:个人简历信息类
 */
public class UserinfoFragment extends Fragment {
    private static final String TAG = "UserinfoFragment";
    @BindView(R.id.scrool_view)
    ScrollView scroolView;
    /**
     * Set in onCreateView and released in onDestroyView; bound views are unusable after that,
     * which is why the network callbacks check getView() before touching them.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    private View view;
    /**
     * Holds the last value seen by setUserVisibleHint; only that method writes it.
     */
    private boolean isVisible;
    @BindView(R.id.recy_job)
    NoScrollListview recyJob;
    @BindView(R.id.add_work)
    RelativeLayout addWork;
    /**
     * Starts empty and is handed to the work adapter in initData; later replies reach the adapter
     * through UpdateList, not through this field.
     */
    private List<ResumeInfoBean.BodyContentBean.WorkExperiencesBean> workExperiences = new ArrayList<>();
    private ItemWorkexperienceAdapter itemWorkexperienceAdapter = null;
    @BindView(R.id.recy_education)
    NoScrollListview recyEducation;
    @BindView(R.id.add_education)
    RelativeLayout addEducation;
    /**
     * Starts empty and is handed to the education adapter in initData; later replies reach it
     * through UpdateList.
     */
    private List<ResumeInfoBean.BodyContentBean.EducationalExperiencesBean> educationalExperiences = new ArrayList<>();
    /**
     * The last accepted resume reply, null until the first code-20000 reply with a body. Click
     * handlers and scan steps check it first, and setIsopen changes its IsOpen value in place
     * after the server confirms a toggle.
     */
    private ResumeInfoBean resumeInfoBean = null;
    private ItemEductionAdapter itemEductionAdapter = null;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.tv)
    ImageView tv;
    @BindView(R.id.add_job)
    RelativeLayout addJob;
    @BindView(R.id.ly2)
    LinearLayout ly2;
    @BindView(R.id.tv1)
    ImageView tv1;
    @BindView(R.id.ly_work)
    LinearLayout lyWork;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.tv2)
    ImageView tv2;
    @BindView(R.id.ly3)
    LinearLayout ly3;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.tv_ss)
    TextView tvSs;
    @BindView(R.id.v_l)
    View vL;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.view_s)
    View viewS;
    @BindView(R.id.view_s1)
    View viewS1;
    /**
     * Three parallel picker levels built by initJsonData: options2Items.get(p) lists the cities of
     * province p, and options3Items.get(p).get(c) lists the districts of city c in that province;
     * every city has at least one district entry, so any index triple from the picker resolves.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Written by the picker's selection callback just before getLocate reads them, so getLocate
     * expects all three to be set.
     */
    private String Province,City,District,Address;
    /**
     * Raw JSON of the last accepted resume reply, passed unparsed as the "Response" extra to the
     * edit and add screens; it stays empty until getResumeInfo succeeds, and the navigation guards
     * return silently while it is.
     */
    private String Response;
    /**
     * Empty hooks called from setUserVisibleHint when the hint turns on or off.
     */
    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    /**
     * What codes for mHandler: LOAD_DATA starts the parse thread, LOAD_SUCCESS marks the picker as
     * ready, and LOAD_FAILED is received but changes nothing.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set to true only on the handler's thread, after initJsonData posts MSG_LOAD_SUCCESS; rl_city
     * clicks are ignored while it is false.
     */
    private boolean isLoaded = false;
    /**
     * Created at most once per fragment instance, so a recreated view that posts MSG_LOAD_DATA
     * again reuses the lists built the first time and does not parse again.
     */
    private Thread thread;
    /**
     * Deserialized from preferences in initData; every request method reads its id, so initData
     * must run before any of them.
     */
    private LogingBean logingBean = null;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        // The thread reads the asset through getActivity(), so the fragment must
                        // still be attached when the thread starts reading.
                        thread.start();
                    }
                    break;

                // Posted at the end of initJsonData even after parseData has hit an error, so a
                // failed parse still sets isLoaded, with whatever partial lists were built.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself.
        view = inflater.inflate(R.layout.user_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData uses the bound views, so it has to run after ButterKnife.bind.
        initData();
        scroolView.scrollTo(0,0);
        return view;
    }
    /**
     * Runs on the parse thread. It walks each province, then each of its cities, and appends one
     * entry per province to the second and third levels, which keeps them index-aligned with
     * options1Items.
     */
    private void initJsonData() {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(getActivity(), "city.json");//获取assets目录下的json文件数据
        // parseData returns an empty or partial list on failure, never null, so the loops below
        // always have a list to walk.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Example: a province with city A (districts x, y) and city B (no area data) adds [A, B]
        // to options2Items and [[x, y], [""]] to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }


        // Posting this message, rather than setting isLoaded here, keeps the flag write on the
        // handler's thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }
    /**
     * Requires isLoaded, so the three lists are complete; they are handed to the picker through
     * setPicker after build.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
               // The picker returns only indexes, so the names are read back from the same lists
               // it was given; for a city with no area data, District is "".
               Province = options1Items.get(options1).getPickerViewText();
              City = options2Items.get(options1).get(options2);
              District = options3Items.get(options1).get(options2).get(options3);
                tvCity.setText(tx);
                // The label is updated before the request is sent, so it shows the choice even if
                // the save fails.
                getLocate();
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setCancelColor(Color.parseColor("#4EB262"))
                .setSubmitColor(Color.parseColor("#4EB262"))
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Saves the chosen region for the logged-in user, with longitude and latitude sent as 0 and a
     * local timestamp.
     */
    private void getLocate() {
        Date date = new Date();
        // The local time is formatted with milliseconds, and its date and time halves are then
        // joined with "T", giving an ISO-8601-style local timestamp with no zone offset.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String time=dateFormat.format(date);
        String[] dateAndTime=time.split(" ");
        String CodeDate=dateAndTime[0]+"T"+dateAndTime[1];
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("Longitude", 0);
        map.put("Latitude", 0);
        map.put("Province", Province);
        // When the chosen city equals the literal "市辖区", the province name is sent as City
        // instead; District is always sent as chosen.
        if (City.equals("市辖区")){
            map.put("City", Province);
        }else {
            map.put("City", City);
        }
        map.put("District", District);
        map.put("CreateDateTime", CodeDate);

        // The success callback only logs; the reply's content is not checked.
        LoanService.getSaveUserInfoLocate(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(getActivity(), "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);

            }
        });
    }
    /**
     * Each array element is converted to a JsonBean separately through Gson. On an exception, the
     * elements parsed so far are kept and MSG_LOAD_FAILED is posted, so the result is never null.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * The login record must be loaded first, because the header, the resume request and all later
     * requests use its id and name. The resume request comes last, after both list adapters and
     * their click handlers exist.
     */
    private void initData() {
        Gson gson = new Gson();
        // Requires a stored login record in preferences; the next line dereferences the result at
        // once.
        logingBean = gson.fromJson(Preferences.getLogiongBean(), LogingBean.class);
        tvName.setText(logingBean.getBodyContent().getNickName());
        // Starts the city parse asynchronously; it runs independently of the resume request below.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Shows the login record's picture first; setData replaces it with the resume's profile
        // image once the resume arrives.
        GlideUtils.GildeCircle(getActivity(), logingBean.getBodyContent().getProfilePicture(), R.mipmap.head_def, ivLogo);
        // The adapters are attached before getResumeInfo runs, so the response can fill them through
        // UpdateList.
        itemWorkexperienceAdapter = new ItemWorkexperienceAdapter(getActivity(), workExperiences);
        recyJob.setAdapter(itemWorkexperienceAdapter);
        recyJob.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both guards pass only after a code-20000 reply with a body. The detail screen
                // then gets the whole reply, edit mode "true" and the tapped index under the key
                // "positon", from which it picks the entry.
                if (TextUtils.isEmpty(Response)) {
                    return;
                }
                if (resumeInfoBean == null) {

                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), AddJobActivity.class);
                intent.putExtra("Response", Response);
                intent.putExtra("isDelect", "true");
                intent.putExtra("positon", i);
                startActivity(intent);
            }
        });
        itemEductionAdapter = new ItemEductionAdapter(getActivity(), educationalExperiences);
        recyEducation.setAdapter(itemEductionAdapter);
        // Works like the work-list handler, but opens AddEducationActivity for the tapped
        // education entry.
        recyEducation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (TextUtils.isEmpty(Response)) {
                    return;
                }
                if (resumeInfoBean == null) {

                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), AddEducationActivity.class);
                intent.putExtra("Response", Response);
                intent.putExtra("isDelect", "true");
                intent.putExtra("positon", i);
                startActivity(intent);
            }
        });
        getResumeInfo();
        scroolView.smoothScrollTo(0,0);

        // The intro popup appears on each view creation until one of its dismiss targets stores a
        // show type.
        if (TextUtils.isEmpty(Preferences.getShowType())){
            showPop();
        }

    }

    /**
     * Only a codeStatus 20000 reply with a body replaces resumeInfoBean and Response, which the
     * navigation guards check; any other reply keeps the last loaded resume.
     */
    private void getResumeInfo() {
        // The request is keyed by the login record's id, not by a resume id, because the resume id
        // is only known from this reply.
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", logingBean.getBodyContent().getId());

        LoanService.getResumeInfoByUserInfoId(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                // Drops replies that arrive after the view was destroyed, because the bound views
                // would be unusable.
                if (getView() == null) return;
                Log.d(TAG, "onResponse: ");
                Gson gson = new Gson();
                ResumeInfoBean bean = gson.fromJson(response, ResumeInfoBean.class);
                if (bean.getCodeStatus() == 20000) {
                   if (bean.getBodyContent()==null){
                       return;
                   }
                    resumeInfoBean = bean;
                    Response=response;
                    // setData fills the header before the section visibility and the list contents
                    // are updated below.
                    setData(resumeInfoBean);

                   // Every accepted reply posts a credit record matching the current state, 1 for
                   // open and 0 otherwise, so an event-triggered refetch posts one again.
                   if (resumeInfoBean.getBodyContent().getIsOpen() == 1) {
                       ivOpen.setImageResource(R.mipmap.iv_open);

                       getSaveUserInfoCreditDetail(1);
                   } else {
                       ivOpen.setImageResource(R.mipmap.iv_down);
                       getSaveUserInfoCreditDetail(0);
                   }

                    // A null skills list leaves both views as they were; a non-empty list shows
                    // the summary and hides the add button, and an empty list does the reverse.
                    if (resumeInfoBean.getBodyContent().getSkills() != null) {
                        if (resumeInfoBean.getBodyContent().getSkills().size() > 0) {
                            lyWork.setVisibility(View.VISIBLE);
                         addWork.setVisibility(View.GONE);
                        } else {
                            addWork.setVisibility(View.VISIBLE);
                            lyWork.setVisibility(View.GONE);
                        }
                    }
                    // Each divider is shown only when its list has entries; a null list leaves
                    // that divider unchanged.
                    if (resumeInfoBean.getBodyContent()!=null){
                        if (resumeInfoBean.getBodyContent().getWorkExperiences()!=null){
                            if (resumeInfoBean.getBodyContent().getWorkExperiences().size()>0){
                                viewS.setVisibility(View.VISIBLE);
                            }else {
                                viewS.setVisibility(View.GONE);
                            }
                        }
                        if (resumeInfoBean.getBodyContent().getEducationalExperiences()!=null){
                            if (resumeInfoBean.getBodyContent().getEducationalExperiences().size()>0){
                                viewS1.setVisibility(View.VISIBLE);
                            }else {
                                viewS1.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Both adapters exist once initData has run; UpdateList receives the reply's
                    // lists directly.
                    if (itemWorkexperienceAdapter != null) {
                        itemWorkexperienceAdapter.UpdateList(resumeInfoBean.getBodyContent().getWorkExperiences());
                    }
                    if (itemEductionAdapter != null) {
                        itemEductionAdapter.UpdateList(resumeInfoBean.getBodyContent().getEducationalExperiences());
                    }

                    if (resumeInfoBean.getBodyContent().getIsOpen() == 1) {
                        if (resumeInfoBean.getBodyContent().getIsComplete() == 1) {
                            resumeInfoBean.getBodyContent().getIsShare();
                        }

                    }
                }
            }
        });
    }
    /**
     * Posts a credit record of type 1 with DetailType set to the resume's open state. Only a
     * code-20000 reply for DetailType 1 shows the popup; a successful DetailType 0 post changes
     * nothing on screen.
     */
    private void getSaveUserInfoCreditDetail(final int DetailType) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("DetailType", DetailType);
        map.put("CreditType", 1);
        LoanService.getSaveUserInfoCreditDetail(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                // Prevents the popup from being shown over a page whose view is already gone.
                if (getView() == null) return;
                Log.d(TAG, "onResponse: ");
                Gson gson = new Gson();
                IntegralBean baseBean = gson.fromJson(response, IntegralBean.class);
                if (baseBean.getCodeStatus() == 20000) {
                    if (DetailType == 1) {
                        // The popup amount is always 50; the reply's content is not read.
                        showCreditPop(50);
                    }
                }
            }
        });
    }

    /**
     * Holds the most recent credit popup, so the next call or the timer can close it.
     */
    private BasePopupWindow creditPopupWindow;
    /**
     * Closed by the shared timer after 3000 ms, or by the next one, which closes the one before.
     */
    private void showCreditPop(int jf) {
        if (creditPopupWindow != null) {
            creditPopupWindow.dismiss();
        }

        creditPopupWindow = new BasePopupWindow(getActivity());
        creditPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        creditPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popwin_lc, null);
        creditPopupWindow.setContentView(popView);
        // Anchored to the first child of the activity's content view and centered, with a vertical
        // offset equal to the navigation bar height.
        creditPopupWindow.showAtLocation(((ViewGroup) this.getActivity().findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, PopWinPhono.getNavigationBarHeight(getActivity()));
       TextView textView=(TextView)popView.findViewById(R.id.tv_lc);
       textView.setText("+"+jf);
        // The timer is the shared field below, so closing is tied to its finish rather than to
        // this particular popup.
        timer.start();
    }

    /**
     * One timer instance is shared by all showCreditPop(int) calls: 3000 ms in total with 1000 ms
     * ticks, and onTick does nothing.
     */
    CountDownTimer timer=new CountDownTimer(3000,1000) {

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Guards against a timer that finishes before any credit popup has been created.
            if (creditPopupWindow!=null){
                creditPopupWindow.dismiss();
            }
        }
    };

    /**
     * First-run intro popup. Tapping either the confirm image or the full-screen background stores
     * "SHOW" as the show type, so later initData calls skip it, and then closes it.
     */
    private void showPop() {

        final BasePopupWindow basePopupWindow = new BasePopupWindow(getActivity());
        basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.popwin_info, null);
        basePopupWindow.setContentView(v);
        basePopupWindow.showAtLocation(((ViewGroup) this.getActivity().findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0,  PopWinPhono.getNavigationBarHeight(getActivity()));
        ImageView tv_cirfim = (ImageView) v.findViewById(R.id.tv_cirfim);
        RelativeLayout rl=(RelativeLayout)v.findViewById(R.id.rl);
        tv_cirfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Preferences.saveShowType("SHOW");
                basePopupWindow.dismiss();
            }
        });
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Preferences.saveShowType("SHOW");
                basePopupWindow.dismiss();
            }
        });



    }

    /**
     * A full-screen popup whose confirm text opens ShareWebActivity before closing, and whose
     * background only closes it; neither click stores a preference.
     */
    private void showPop1() {

        final BasePopupWindow basePopupWindow = new BasePopupWindow(getActivity());
        basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.popwin_red, null);
        basePopupWindow.setContentView(v);
        basePopupWindow.showAtLocation(((ViewGroup) this.getActivity().findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0,  PopWinPhono.getNavigationBarHeight(getActivity()));
        TextView tv_cirfim = (TextView) v.findViewById(R.id.tv_cirfim);
        RelativeLayout rl=(RelativeLayout)v.findViewById(R.id.rl);
        tv_cirfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), ShareWebActivity.class);
                startActivity(intent);
                basePopupWindow.dismiss();
            }
        });
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                basePopupWindow.dismiss();
            }
        });



    }


    /**
     * Fills the header from a resume body. A field with empty text keeps its current label, for
     * example the nickname set from the login record in initData.
     */
    private void setData(ResumeInfoBean resumeInfoBean) {
        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getName())) {
            tvName.setText(resumeInfoBean.getBodyContent().getName());
        }
        GlideUtils.GildeCircle(getActivity(), resumeInfoBean.getBodyContent().getProfile(), R.mipmap.head_def, ivLogo);
        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getSelfIntroduction())) {
            tvInfo.setText(resumeInfoBean.getBodyContent().getSelfIntroduction());
        }
        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getJobPositionText())) {

            // Example: JobPositionText "Designer" and HourlySalary 80 render a dark "Designer  "
            // followed by a green "80元/小时"; the salary part is built only when the position text
            // is not empty.
            String html = "<font color='#ff222222'>" +
                    resumeInfoBean.getBodyContent().getJobPositionText() +
                    "  </font><font color='#4EB262'>" +
                    resumeInfoBean.getBodyContent().getHourlySalary() + "元/小时" +
                    "</font>";
            tvAddress.setText(Html.fromHtml(html));
        }
        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getJobModeText())) {
            // Example: JobModeText "Part-time" and WorkTime 40 give "Part-time | 40小时/月".
            tvWork.setText( resumeInfoBean.getBodyContent().getJobModeText()+" | "+(resumeInfoBean.getBodyContent().getWorkTime()+"小时/月"));
        }
        // WorkingYears 0 shows "应届生", a positive value such as 3 shows "3年经验", and a negative
        // value leaves the label unchanged.
        if (resumeInfoBean.getBodyContent().getWorkingYears() == 0) {
            tvExperience.setText("应届生");
        } else if (resumeInfoBean.getBodyContent().getWorkingYears() > 0) {
            tvExperience.setText(resumeInfoBean.getBodyContent().getWorkingYears() + "年经验");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first. Only a pending MSG_LOAD_DATA is dropped: a running parse thread
        // is not stopped, and its MSG_LOAD_SUCCESS still sets isLoaded for a recreated view.
        unbinder.unbind();
        if (mHandler != null)
            mHandler.removeMessages(MSG_LOAD_DATA);
    }

    /**
     * After super stores the hint, it is read back through getUserVisibleHint and passed to the
     * matching empty hook.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * The isRegistered check keeps EventBus from throwing on a second register. Registration lasts
     * from start to stop, so events posted while stopped are not received and do not refetch the
     * resume.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so every stop removes the subscription that start added.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only "reshEnterprise" refetches the resume; any other message
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String eventStr = event.getMessage();
        switch (eventStr) {
            case "reshEnterprise":
                getResumeInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Edit and add branches check in this order: no resumeInfoBean shows the network toast, an empty
     * resume id shows the edit-profile toast, and an empty Response returns silently. rl_edit
     * skips the id check, so the profile editor opens even for a resume without an id.
     */
    @OnClick({R.id.tv_ck,R.id.add_education, R.id.add_job, R.id.add_work,R.id.rl_edit,R.id.iv_open,R.id.tv_ss,R.id.rl_city,R.id.ly_work})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_city:
                // The picker opens only once the parse thread has filled the three lists.
                if (!isLoaded) {
                    return;
                }
                showPickerView();
                break;
                //个人信息
            case R.id.rl_edit:
                if (resumeInfoBean == null) {
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(Response)) {
                    return;
                }
                intent.setClass(getActivity(), EditUserHomeActivity.class);
                intent.putExtra("Response", Response);
                startActivity(intent);
                break;

            // The skills summary and the add-skills button share one branch, and both open
            // ExpectedpositionActivity with the reply.
            case R.id.ly_work:
            case R.id.add_work:
                if (resumeInfoBean == null) {
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(resumeInfoBean.getBodyContent().getId())) {
                    Toast.makeText(getActivity(), "请先编辑个人资料", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(Response)) {
                    return;
                }
                intent.setClass(getActivity(), ExpectedpositionActivity.class);
                intent.putExtra("Response", Response);
                startActivity(intent);
                break;
            case R.id.add_job:
                if (resumeInfoBean == null) {
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(resumeInfoBean.getBodyContent().getId())) {
                    Toast.makeText(getActivity(), "请先编辑个人资料", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(Response)) {
                    return;
                }
                intent.setClass(getActivity(), AddJobActivity.class);
                intent.putExtra("Response", Response);
                // "false" opens the screen in add mode; the list item handlers pass "true"
                // together with a position to edit an existing entry.
                intent.putExtra("isDelect", "false");
                startActivity(intent);
                break;
            case R.id.add_education:
                if (resumeInfoBean == null) {
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(resumeInfoBean.getBodyContent().getId())) {
                    Toast.makeText(getActivity(), "请先编辑个人资料", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(Response)) {
                    return;
                }
                intent.setClass(getActivity(), AddEducationActivity.class);
                intent.putExtra("Response", Response);
                intent.putExtra("isDelect", "false");
                startActivity(intent);
                break;
                //简历附件
            case R.id.tv_ck:
                if (resumeInfoBean == null) {
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(resumeInfoBean.getBodyContent().getId())) {
                    Toast.makeText(getActivity(), "请先编辑个人资料", Toast.LENGTH_SHORT).show();
                }
                // In this branch the empty-id toast does not return, so this attachment step still
                // runs: an empty FileUrl shows a toast, and otherwise the file is downloaded and
                // opened.
                if (TextUtils.isEmpty(resumeInfoBean.getBodyContent().getFileUrl())){
                    ToastUtil.showToast(getActivity(),"Ta没有上传简历附件哟~");
                }else {
                    downFile(resumeInfoBean.getBodyContent().getFileUrl(), resumeInfoBean.getBodyContent().getFileName());
                }

                break;
                //扫码登陆
            case R.id.tv_ss:
                // Scanning goes through the permission request first; navigation to the scanner
                // happens in onBasicPermissionSuccess.
                requestBasicPermission();
                break;
               //切换简历开启状态
            case R.id.iv_open:
                if (resumeInfoBean == null) {
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(resumeInfoBean.getBodyContent().getId())) {
                    Toast.makeText(getActivity(), "请先编辑个人资料", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Requests the opposite of the cached state; the cached IsOpen value and the icon
                // change only after the server confirms, in setIsopen.
                if (resumeInfoBean.getBodyContent().getIsOpen() == 1) {
                    setIsopen(0);
                } else {
                    setIsopen(1);
                }
                break;
        }
    }

    /**
     * 基本权限管理
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 112;

    /**
     * MPermission reports the outcome to the methods annotated with the same request code below.
     */
    private void requestBasicPermission() {
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    /**
     * Forwards the system result so MPermission can call the annotated grant or denial handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Storage and camera permissions are requested together under one request code.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    /**
     * An empty stored scan flag opens ScaninfoActivity with the resume id; otherwise the scanner
     * opens for a result that onActivityResult handles. As in the tv_ck branch, the empty-id toast
     * does not stop the flow.
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        Toast.makeText(getActivity(), "授权成功", Toast.LENGTH_SHORT).show();
        if (resumeInfoBean == null) {
            Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(resumeInfoBean.getBodyContent().getId())) {
            Toast.makeText(getActivity(), "请先编辑个人资料", Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent();
        if (TextUtils.isEmpty(Preferences.getScan())) {
            intent.setClass(getActivity(), ScaninfoActivity.class);
            intent.putExtra("ResumeId", resumeInfoBean.getBodyContent().getId());
            startActivity(intent);
        } else {
            intent.setClass(getActivity(), CaptureActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * Denial and never-ask-again lead to the same toast.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the image-viewer popup created by InitPop, so its tap listener can close it; each
     * InitPop call replaces it.
     */
    private BasePopupWindow basePopupWindow = null;

    /**
     * Fetches the attachment by resume id. The type is chosen by substring matching on the file
     * name: "cv.jpeg" fails the ".jpg" test and passes the ".jpeg" one, both open in the image
     * viewer, and "cv.pdf" is downloaded instead. A name such as "a.jpg.pdf" also matches ".jpg".
     */
    private void getResumeInfoAttachment() {
        Map<String, String> map = new HashMap<>();
        map.put("resumeInfoId", resumeInfoBean.getBodyContent().getId());
        LoanService.getResumeInfoAttachment(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                Gson gson = new Gson();
                QrcodeResumeBean qrcodeResumeBean = gson.fromJson(response, QrcodeResumeBean.class);
                if (qrcodeResumeBean.getCodeStatus() == 20000) {
                    if (qrcodeResumeBean.getBodyContent() != null) {
                        if (TextUtils.isEmpty(qrcodeResumeBean.getBodyContent().getFileUrl())) {
                            return;
                        }
                        if (qrcodeResumeBean.getBodyContent().getFileName().indexOf(".jpg") != -1) {
                            InitPop(qrcodeResumeBean.getBodyContent().getFileUrl());
                        } else if (qrcodeResumeBean.getBodyContent().getFileName().indexOf(".jpeg") != -1) {
                            InitPop(qrcodeResumeBean.getBodyContent().getFileUrl());
                        } else if (qrcodeResumeBean.getBodyContent().getFileName().indexOf(".png") != -1) {
                            InitPop(qrcodeResumeBean.getBodyContent().getFileUrl());
                        } else {
                            downFile(qrcodeResumeBean.getBodyContent().getFileUrl(),qrcodeResumeBean.getBodyContent().getFileName());
                        }
                    }

                } else {
                    ToastUtil.showToast(getActivity(), qrcodeResumeBean.getMessage());
                }
            }
        });
    }

    /**
     * Shows the image at url full screen, anchored to tvCk; a tap on the image closes it, and
     * Glide shows a placeholder while it loads.
     */
    private void InitPop(String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getActivity(), "暂未上传附件", Toast.LENGTH_SHORT).show();
            return;
        }
        basePopupWindow = new BasePopupWindow(getActivity());
        basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popview = LayoutInflater.from(getActivity()).inflate(R.layout.photo_view, null);
        basePopupWindow.setContentView(popview);
        basePopupWindow.showAtLocation(tvCk, Gravity.CENTER, 0, 0);
        PhotoView photoView = (PhotoView) popview.findViewById(R.id.photoView);
        LinearLayout show = (LinearLayout) popview.findViewById(R.id.show);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                basePopupWindow.dismiss();
            }
        });

        // 加载网络图片
        GlideApp.with(getActivity()).load(url).placeholder(R.mipmap.zp_bg).into(photoView);
    }
    /**
     * Saves into xianjiang_offer under external storage when it is mounted, otherwise under the
     * app's files directory. A failed download shows the network toast. A completed file opens in
     * the TBS viewer under the given file name, unless the page has been left.
     */
    private void downFile(String URL,String fileName) {
        String state = Environment.getExternalStorageState();
        String filePath = "";
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            filePath = Environment.getExternalStorageDirectory() + "/xianjiang_offer";
        } else {
            filePath = getActivity().getFilesDir() + "/xianjiang_offer";
        }

        File file = new File(filePath);
        if (!file.exists()) {
            // Creates the folder and any missing parents before the download writes into it.
            file.mkdirs();
        }
        OkHttpUtils//
                .get()//
                .url(URL)
                .build()//
                .execute(new FileCallBack(filePath, fileName)//
                {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getActivity(), "请检查网络连接...");
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // The file is opened only while the fragment is still attached, because
                        // the viewer is started from getActivity().
                        if (getActivity() == null) return;
                        Log.d(TAG, "onResponse: " + response.getAbsolutePath());
                        openFileWithTbs(response.getAbsolutePath(),fileName);
                    }
                });
    }
    /**
     * Passes the downloaded file's local path as url, and fileName as the name to display.
     */
    private void openFileWithTbs(String url, String fileName) {
        Log.d(TAG, "Open File: " + url);
        TBSFileViewActivity.viewFile(getActivity(), url, fileName);
    }
    /**
     * Used only when starting CaptureActivity.
     */
    private int REQUEST_CODE = 1;
    /**
     * The scanner's result code for a read QR code (0xA1, 161); only this result is handled here.
     * requestCode is not checked.
     */
    private int RESULT_CODE_QR_SCAN = 0xA1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (resultCode == RESULT_CODE_QR_SCAN) {
            // Expects the scanner's extras to contain the "qr_scan_result" string.
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("qr_scan_result");
            Log.d(TAG, "onActivityResult: " + scanResult);
            // Only results containing "job_" are accepted, and every occurrence of it is removed:
            // "job_123" becomes the id "123".
            if (scanResult.indexOf("job_") != -1) {
                scanResult = scanResult.replace("job_", "");
                getScanUtils(scanResult);
            } else {
                ToastUtil.showToast(getActivity(), "二维码识别错误");
            }

        }
    }

    /**
     * Sends the scanned id, the user id and the resume id as ExtField. resumeInfoBean must be
     * loaded, which onBasicPermissionSuccess checks before the scanner opens.
     */
    private void getScanUtils(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("ExtField", resumeInfoBean.getBodyContent().getId());
        LoanService.getUpdateQRCode(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(getActivity(), "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                Gson gson = new Gson();
                QrcodeBean qrcodeBean = gson.fromJson(response, QrcodeBean.class);
                if (qrcodeBean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(getActivity(), "登录成功");
                } else {
                    ToastUtil.showToast(getActivity(), qrcodeBean.getMessage());
                }
            }
        });
    }

    /**
     * Only a code-20000 reply whose body is true updates the cached IsOpen value and the icon,
     * then posts a credit record with the new state; for state 1 this can show the +50 popup. Any
     * other code shows the server's message.
     */
    private void setIsopen(final int Isopen) {
        Map<String, Object> map = new HashMap<>();
        map.put("Id", resumeInfoBean.getBodyContent().getId());
        map.put("IsOpen", Isopen);

        LoanService.getResumeInfoIsOpen(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(getActivity(), "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                Log.d(TAG, "onResponse: ");
                Gson gson = new Gson();
                ResumeUserBean resumeUserBean = gson.fromJson(response, ResumeUserBean.class);
                if (resumeUserBean.getCodeStatus() == 20000) {
                    if (resumeUserBean.isBodyContent()) {
                        if (Isopen == 0) {
                            resumeInfoBean.getBodyContent().setIsOpen(0);
                            ivOpen.setImageResource(R.mipmap.iv_down);
                            getSaveUserInfoCreditDetail(0);
                        } else {
                            resumeInfoBean.getBodyContent().setIsOpen(1);
                            getSaveUserInfoCreditDetail(1);
                            ivOpen.setImageResource(R.mipmap.iv_open);

                            if (resumeInfoBean.getBodyContent().getIsComplete() == 1) {
                                resumeInfoBean.getBodyContent().getIsShare();
                            }
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), resumeUserBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
