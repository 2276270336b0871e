/*
 * Collects a service's title, price, description, up to nine uploaded pictures and an optional
 * video address, submits them with the subtypes and parent type chosen before, then starts a
 * WeChat payment for the publishing fee. The intent supplies the subtype list as JSON, the parent
 * type id and name, the full category response and the chosen category's position. The publish
 * button first creates the service and stores its id in serviceId, then asks for a payment order;
 * once serviceId is set, later taps skip creation and only ask for payment again. The payment
 * outcome arrives as an EventBus event, and a successful one closes every page held by
 * ActivityCollector.
 */
package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.adapter.SubtypeAdapter;
import com.example.administrator.free_will_android.bean.JumpInfoBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ReleaseBean;
import com.example.administrator.free_will_android.bean.ResumePayBean;
import com.example.administrator.free_will_android.utils.ActivityCollector;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.GlideImageLoader;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.WxUtils;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.ExpandGridView;
import com.example.administrator.free_will_android.utils.wxpay.WXPayUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 发布服务第二步:填写标题、价格、内容、图片和视频,同意协议后提交(Post_AddService),
 * 再付发布费(微信支付);支付成功后关闭发布的各页
 */
public class PublicServiceActivity extends BaseActivity {

    private static final String TAG = "PublicServiceActivity";
    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    private static final int IMAGE_PICKER = 100;
    /**
     * Cap on stored pictures; once images holds this many, ImageAdapter stops showing the add
     * cell.
     */
    private static final int MAX_IMAGES = 9;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_parmtype)
    TextView tvParmtype;
    @BindView(R.id.types_recy)
    RecyclerView typesRecy;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.select)
    LinearLayout select;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.btn_preview)
    Button btnPreview;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.et_ivtitle)
    EditText etIvtitle;
    @BindView(R.id.iv_grid)
    ExpandGridView ivGrid;
    @BindView(R.id.et_video)
    EditText etVideo;
    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.video)
    JzvdStd video;
    @BindView(R.id.ry_grid)
    RecyclerView ryGrid;
    @BindView(R.id.video_delect)
    ImageView videoDelect;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Login data restored from preferences in onCreate; its body id is sent as UserInfoId in both
     * requests.
     */
    private LogingBean logingBean;
    /**
     * Raw JSON of the chosen subtypes, parsed for display in typesRecy and sent unchanged as
     * ServiceTypeIds.
     */
    private String dataBeans;
    private String typeId;
    /**
     * Price unit label built from the chosen category's first unit, e.g. a first unit 小时 gives
     * 元/小时; it stays empty when the category lists no units and is sent as Unit either way.
     */
    private String unit = "";
    /**
     * 同意发布协议
     */
    private boolean isSelect = false;
    /**
     * Uploaded picture URLs in upload order; sent as Images and drawn by ImageAdapter, one cell
     * per URL.
     */
    private List<String> images = new ArrayList<>();
    private ImageAdapter imageAdapter;
    /**
     * Video address accepted by the iv_fm tap; an empty string means no video and is sent as an
     * empty VideoUrl.
     */
    private String videoUrl = "";
    /**
     * 已提交的服务 Id:再点发布只重新发起支付,不再新建服务
     */
    private String serviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_service);
        // Registering here puts this page among those ActivityCollector.finishAll closes after a
        // successful payment.
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        // 支付结果在微信返回时才到,这时本页已不可见,所以整个生命期都收
        EventBus.getDefault().register(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        dataBeans = intent.getStringExtra("dataBeans");
        typeId = intent.getStringExtra("typeId");
        tvParmtype.setText(intent.getStringExtra("typename"));
        // 上一步选的子类,只显示
        List<ReleaseBean.BodyContentBean.ChildBean> children = new Gson().fromJson(dataBeans,
                new TypeToken<List<ReleaseBean.BodyContentBean.ChildBean>>() {
                }.getType());
        typesRecy.setLayoutManager(new GridLayoutManager(this, 3));
        typesRecy.setAdapter(new SubtypeAdapter(this, children));
        // 计价单位取所选分类的第一个单位
        ReleaseBean releaseBean = new Gson().fromJson(intent.getStringExtra("responseString"), ReleaseBean.class);
        // selectorPosition falls back to 0 when the extra is missing; the index must fall inside
        // the category list parsed from responseString.
        List<String> units = releaseBean.getBodyContent().get(intent.getIntExtra("selectorPosition", 0)).getUnits();
        // With no units the label and the sent Unit both stay empty.
        if (units != null && !units.isEmpty()) {
            unit = "元/" + units.get(0);
        }
        tvUnit.setText(unit);

        // The picker singleton is set for one photo at a time, no crop and a camera entry, which
        // is why onActivityResult reads only the first returned item.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(false);
        imageAdapter = new ImageAdapter();
        ivGrid.setAdapter(imageAdapter);
        // Taps on picture cells do nothing; only the add cell, present while fewer than nine
        // pictures exist, opens the picker.
        ivGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 最后一格是添加
                if (position == images.size()) {
                    startActivityForResult(new Intent(PublicServiceActivity.this, ImageGridActivity.class), IMAGE_PICKER);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares against the picker's own result code rather than RESULT_OK, and ignores other
        // request codes and a missing intent.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == IMAGE_PICKER) {
            ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // The picture enters images and the grid refreshes only inside the upload callback, so
            // the grid shows a picture only after Aliyun hands back its URL.
            Aliyun.upPicFile(this, new File(items.get(0).path), new Aliyun.OnUploadListener() {
                @Override
                public void onUploaded(String url) {
                    images.add(url);
                    imageAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @OnClick({R.id.back, R.id.select, R.id.btn_preview, R.id.tv_info, R.id.iv_fm, R.id.video_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select:
                // Each tap flips the agreement flag; btn_preview refuses to submit while it is
                // false.
                isSelect = !isSelect;
                ivSelect.setImageResource(isSelect ? R.mipmap.selected : R.mipmap.unselected);
                break;
            case R.id.tv_info:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "服务发布协议");
                intent.putExtra("url", "https://files.example/docs/service-publish-agreement.html");
                startActivity(intent);
                break;
            case R.id.iv_fm:
                // 添加视频:填写的视频地址
                String url = etVideo.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.showToast(this, "请输入视频地址");
                    return;
                }
                // The address is only stored and handed to the player here; it reaches the server
                // as VideoUrl when the service is submitted.
                videoUrl = url;
                // The player uses the title text as it is at this moment for its caption.
                video.setUp(videoUrl, tvTitle.getText().toString());
                rlVideo.setVisibility(View.VISIBLE);
                ivFm.setVisibility(View.GONE);
                break;
            case R.id.video_delect:
                // Playback is stopped before the address is cleared and the player hidden.
                Jzvd.releaseAllVideos();
                videoUrl = "";
                etVideo.setText("");
                rlVideo.setVisibility(View.GONE);
                ivFm.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_preview:
                // After a successful create serviceId is set, so a repeat tap, e.g. after a failed
                // payment, only requests a new payment order and does not create a second service.
                if (!TextUtils.isEmpty(serviceId)) {
                    getPostPay();
                    return;
                }
                // The || chain stops at the first field isMissing reports, checking title, then
                // price, then content, so later fields are not checked on that tap.
                if (CheckUtil.isMissing(this, tvTitle.getText().toString().trim(), "请输入服务标题")
                        || CheckUtil.isMissing(this, etMoney.getText().toString().trim(), "请输入服务价格")
                        || CheckUtil.isMissing(this, etInfo.getText().toString().trim(), "请输入服务内容")) {
                    return;
                }
                // Agreement is checked only after all three text fields pass.
                if (!isSelect) {
                    ToastUtil.showToast(this, "请阅读并同意《服务发布协议》");
                    return;
                }
                getAddService();
                break;
        }
    }

    /**
     * Sends every form value, including the possibly empty picture title and video address; on a
     * success code with a body it stores the returned id and goes straight on to getPostPay,
     * otherwise it shows the server message.
     */
    private void getAddService() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("ParentServiceTypeId", typeId);
        map.put("ServiceTypeIds", dataBeans);
        map.put("ServiceTitle", tvTitle.getText().toString().trim());
        map.put("Price", etMoney.getText().toString().trim());
        map.put("Unit", unit);
        map.put("ServiceContent", etInfo.getText().toString().trim());
        map.put("ImagesTitle", etIvtitle.getText().toString().trim());
        // Images goes as a list of URL strings in upload order; the other values are single
        // strings.
        map.put("Images", images);
        map.put("VideoUrl", videoUrl);
        LoanService.getAddService(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(PublicServiceActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                // 回复的 BodyContent 是新服务,这里只用它的 Id
                JumpInfoBean bean = new Gson().fromJson(response, JumpInfoBean.class);
                // A missing body is handled like a failure code, so serviceId stays null and the
                // next tap submits the service again.
                if (bean.getCodeStatus() == 20000 && bean.getBodyContent() != null) {
                    serviceId = bean.getBodyContent().getId();
                    getPostPay();
                } else {
                    ToastUtil.showToast(PublicServiceActivity.this, bean.getMessage());
                }
            }
        });
    }

    /**
     * 付发布费
     */
    private void getPostPay() {
        // Relies on serviceId set by getAddService; the reply carries the fields of a WeChat
        // payment order.
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("ServiceId", serviceId);
        LoanService.getPostPay(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(PublicServiceActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                ResumePayBean payBean = new Gson().fromJson(response, ResumePayBean.class);
                // Three outcomes: a failure code shows the server message; success with WeChat
                // installed starts payment; success without WeChat shows an install prompt,
                // leaving serviceId set so a later tap retries payment only.
                if (payBean.getCodeStatus() != 20000) {
                    ToastUtil.showToast(PublicServiceActivity.this, payBean.getMessage());
                } else if (WxUtils.isWeChatAppInstalled(PublicServiceActivity.this)) {
                    // App id, partner id, prepay id, nonce, timestamp and signature all come from
                    // the server; only the package value is fixed here, and the result comes back
                    // later through onMessageEvent.
                    new WXPayUtils.WXPayBuilder()
                            .setAppId(payBean.getBodyContent().getAppid())
                            .setPartnerId(payBean.getBodyContent().getPartnerId())
                            .setPrepayId(payBean.getBodyContent().getPrepayId())
                            .setPackageValue("Sign=WXPay")
                            .setNonceStr(payBean.getBodyContent().getNonceStr())
                            .setTimeStamp(payBean.getBodyContent().getTimeStamp())
                            .setSign(payBean.getBodyContent().getSign())
                            .build().toWXPayNotSign(PublicServiceActivity.this);
                } else {
                    ToastUtil.showToast(PublicServiceActivity.this, "请先安装好微信");
                }
            }
        });
    }

    /**
     * 微信支付结果(type 5):成功则发布完成,关闭发布的各页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        // Bus events of any other response type are ignored.
        if (resp.getType() == 5) {
            // errCode 0 closes all collected pages; any other code keeps this page open with
            // serviceId still set, so tapping publish again retries payment only.
            if (resp.errCode == 0) {
                ToastUtil.showToast(this, "发布成功");
                ActivityCollector.finishAll();
            } else {
                ToastUtil.showToast(this, "支付失败");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen player takes the back press first; the page closes only when the player
        // does not use it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is released whenever the page leaves the foreground, including when WeChat
        // opens for payment.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering to this page once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 服务图片格子:已上传的图片,后面一格添加(满 9 张不再显示)
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Example: 3 pictures give 4 cells, the last being add; 9 pictures give exactly 9
            // cells and no add cell.
            return images.size() < MAX_IMAGES ? images.size() + 1 : images.size();
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no item and returns null.
            return position < images.size() ? images.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when the grid offers no view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_image, parent, false);
            }
            ImageView ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            if (position < images.size()) {
                Glide.with(PublicServiceActivity.this).load(images.get(position)).into(ivImage);
            } else {
                // Clearing cancels any Glide load left from when this reused view showed a
                // picture, which could otherwise replace the add icon when it finished.
                Glide.with(PublicServiceActivity.this).clear(ivImage);
                ivImage.setImageResource(R.mipmap.add_image);
            }
            return convertView;
        }
    }
}
