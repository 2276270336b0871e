/*
 * Shows the signed-in user's profile tab and routes its rows to other screens. Each time the tab
 * resumes, it reads the saved login JSON from Preferences, fills the name and avatar when the NIM
 * client is logged in, and fires three independent server lookups: account, credit count and
 * enterprise status. The enterprise lookup stores the raw verified reply in BodyContent and
 * enterpriseId, which the posting rows check later; the account lookup stores its raw reply in
 * Response for the wallet row. A single ButterKnife click handler dispatches every row, mostly
 * gated by the same login test, and some rows first ask the server and pick a screen from the
 * reply. Network callbacks can arrive after the view or host activity is gone, so several of them
 * return early on a null view or null getActivity() before touching the UI.
 */
package com.example.administrator.free_will_android.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.MyevaluationActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.FollowActivity;
import com.example.administrator.free_will_android.activity.IntegralActivity;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.activity.Loging.UserDataActivity;
import com.example.administrator.free_will_android.activity.ReleaseActivity;
import com.example.administrator.free_will_android.activity.RemoteResumeActivity;
import com.example.administrator.free_will_android.activity.StartVideoActivity;
import com.example.administrator.free_will_android.activity.WalletActivity;
import com.example.administrator.free_will_android.activity.enterprise.AuditfailureActivity;
import com.example.administrator.free_will_android.activity.enterprise.EnterHomeActivity;
import com.example.administrator.free_will_android.activity.enterprise.EnterpriseActivity;
import com.example.administrator.free_will_android.activity.enterprise.MyemployeesActivity;
import com.example.administrator.free_will_android.activity.enterprise.MyemployerActivity;
import com.example.administrator.free_will_android.activity.enterprise.PositionListActivity;
import com.example.administrator.free_will_android.activity.enterprise.PublicpositionActivity;
import com.example.administrator.free_will_android.activity.enterprise.RemoteAsmActivity;
import com.example.administrator.free_will_android.activity.enterprise.WorksActivity;
import com.example.administrator.free_will_android.activity.serviceui.AuthenActivity;
import com.example.administrator.free_will_android.activity.serviceui.EditorActivity;
import com.example.administrator.free_will_android.activity.serviceui.GetAuthenActivity;
import com.example.administrator.free_will_android.bean.AmountBean;
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.bean.GetAuthenBean;
import com.example.administrator.free_will_android.bean.LaberBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ScoreBean;
import com.example.administrator.free_will_android.bean.TotalIntegralBean;
import com.example.administrator.free_will_android.utils.CheckApp;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.yunxin.LogoutHelper;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//我的页面
public class MineFragment extends Fragment {
    private static final String TAG = "MineFragment";
    @BindView(R.id.rl_my)
    RelativeLayout rlMy;
    Unbinder unbinder;
    @BindView(R.id.rl_zp)
    RelativeLayout rlZp;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @BindView(R.id.ly_my)
    LinearLayout lyMy;
    @BindView(R.id.ly_wallet)
    LinearLayout lyWallet;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_using)
    RelativeLayout rlUsing;
    @BindView(R.id.rl_sing)
    RelativeLayout rlSing;
    @BindView(R.id.rl_pj)
    RelativeLayout rlPj;
    @BindView(R.id.rl_fb)
    RelativeLayout rlFb;
    @BindView(R.id.rl_mfb)
    RelativeLayout rlMfb;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.rl_app)
    RelativeLayout rlApp;
    @BindView(R.id.rl_xt)
    RelativeLayout rlXt;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.iv_my1)
    ImageView ivMy1;
    @BindView(R.id.iv_my3)
    ImageView ivMy3;
    @BindView(R.id.iv_my8)
    ImageView ivMy8;
    @BindView(R.id.iv_my9)
    ImageView ivMy9;
    /**
     * The inflated root layout, replaced on every onCreateView; ButterKnife binds the fields below
     * into it.
     */
    private View view;
    @BindView(R.id.iv_certification)
    ImageView ivCertification;
    @BindView(R.id.rl_certification)
    RelativeLayout rlCertification;
    @BindView(R.id.rl_lc)
    RelativeLayout rlLc;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.rl_yc)
    RelativeLayout rlYc;
    @BindView(R.id.ly_like)
    LinearLayout lyLike;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Login data parsed afresh from Preferences in each initData. The request helpers read the
     * user id from this field, so they depend on initData having found a logged-in bean with an id
     * before they run.
     */
    private LogingBean logingBean;
    /**
     * Last credit count from a successful getGetUserInfoCredit reply, passed to IntegralActivity
     * by the rl_lc row; it stays 0 until such a reply arrives.
     */
    private int count;
    /**
     * Raw enterprise reply JSON, set to the whole response only in the verify-status 2 branch of
     * either enterprise lookup and set to null in their other handled branches. The rl_fb and
     * rl_mfb rows treat an empty value as meaning enterprise verification has not been completed.
     */
    private String BodyContent;
    /**
     * Set only by getEnterUtil's status-2 branch and not cleared by its other branches; the rl_fb
     * row needs both this and BodyContent to be non-empty.
     */
    private String enterpriseId;
    /**
     * Latest raw reply from getAmount, handed unparsed to WalletActivity; null until the first
     * reply arrives.
     */
    private String Response;
    /**
     * These three strings are forwarded as extras to EditorActivity when getLaberUtils finds that
     * the user has no label.
     */
    private String Introduction;
    private String CoverPhoto;
    private String Laber;
    @BindView(R.id.iv_fb)
    ImageView ivFb;
    @BindView(R.id.iv_mfb)
    ImageView ivMfb;
    @BindView(R.id.iv_pj)
    ImageView ivPj;
    @BindView(R.id.iv_sing)
    ImageView ivSing;
    @BindView(R.id.iv_using)
    ImageView ivUsing;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        view = inflater.inflate(R.layout.mine_fragment, container, false);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // Binding must follow inflation, so that every @BindView field and the @OnClick handler
        // attach to this layout's views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Refreshing in onResume rather than once in onCreateView means that returning from the login,
     * profile or enterprise screens shows current data, at the cost of up to three requests on
     * every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Two inputs decide the tab's state: the NIM client status and the stored login bean. Any
     * status other than LOGINED shows the sign-in prompt and the default avatar, whatever the bean
     * holds. When logged in with a bean, the name and avatar are each set only if non-empty, so a
     * blank field keeps what the view already showed. The three lookups run only when the bean
     * also has a non-empty id.
     */
    private void initData() {
        // Gson returns null for a null or empty JSON string, which is why each use below checks
        // logingBean for null.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            if(logingBean != null) {
                if (!TextUtils.isEmpty(logingBean.getBodyContent().getNickName())) {
                    tvName.setText(logingBean.getBodyContent().getNickName());
                }
                if (!TextUtils.isEmpty(logingBean.getBodyContent().getProfilePicture())) {
                    // Glide.with(this) ties the load to this fragment's lifecycle, so the request
                    // is dropped when the fragment stops; circleCropTransform crops the avatar
                    // into a circle.
                    Glide.with(this).load(logingBean.getBodyContent().getProfilePicture())
                            .apply(RequestOptions.circleCropTransform())
                            .into(ivHead);
                }
            }
            // The id check protects the three helpers, because each one puts this id into its
            // request map.
            if(logingBean != null&&!TextUtils.isEmpty(logingBean.getBodyContent().getId())){
            //查询账户余额和信息完善度
                  getAmount();
                  getGetUserInfoCredit();
                  getEnterUtil();
            }
        } else {
            // Resets the visible header so a previous user's name and avatar are not left showing
            // after logout.
            tvName.setText("点击登录");
            ivHead.setImageResource(R.mipmap.head_def);
        }
    }

    /**
     * Fetches the credit count for the user id, shows it in tvCount with the 包 suffix and keeps it
     * in count for the rl_lc row. Errors are only logged, so the previously shown value stays.
     */
    private void getGetUserInfoCredit() {
        Map<String,String> maps = new HashMap<>();
        maps.put("UserInfoId",logingBean.getBodyContent().getId());
        LoanService.getGetUserInfoCredit(maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // Once onDestroyView has unbound the views there is no count left to show.
                if (tvCount == null) {
                    return;
                }
                // Only a code status of 20000 with a non-null body updates anything. For example,
                // a body with CreditCount 35 shows "35包" and sets count to 35; any other reply
                // leaves both unchanged.
                TotalIntegralBean totalIntegralBean = new Gson().fromJson(response,TotalIntegralBean.class);
                if(totalIntegralBean.getCodeStatus() == 20000){
                    if(totalIntegralBean.getBodyContent() != null){
                        tvCount.setText(totalIntegralBean.getBodyContent().getCreditCount()+"包");
                        count = totalIntegralBean.getBodyContent().getCreditCount();
                    }
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here, while the fragment object may outlive its view inside the tab host,
        // nulls the bound views so later code can detect that the layout is gone.
        unbinder.unbind();
    }

    /**
     * Re-parses the stored login instead of using the field, so it reflects whatever was saved
     * most recently, even between resumes. It returns true only when the NIM status is LOGINED and
     * a bean parses. Unlike initData, it does not require a non-empty id.
     */
    private boolean isLoging() {
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);
        if (NIMClient.getStatus() != StatusCode.LOGINED || logingBean == null) {
            return false;
        }
        return true;
    }

    //身份验证
    private void getVerifiedStaus() {
        // Asks for the user's real-name verification status and opens ReleaseActivity only for
        // verify status 2. A missing body, any other status or a network error all show the same
        // prompt to submit verification.
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", logingBean.getBodyContent().getId());
        LoanService.getUserInfoVerified(maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getActivity(), "使用完整功能须实名认证，请提交认证");
            }

            @Override
            public void onResponse(String response, int id) {
                // Once the tab has left its activity there is no screen to open or tell.
                if (getActivity() == null) {
                    return;
                }
                GetAuthenBean getAuthenBean = new Gson().fromJson(response, GetAuthenBean.class);
                if (getAuthenBean.getBodyContent() == null) {
                    ToastUtil.showToast(getActivity(), "使用完整功能须实名认证，请提交认证");
                } else {
                    if (getAuthenBean.getBodyContent().getVerifyStatus() == 2) {
                        //认证成功
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ReleaseActivity.class);
                        startActivity(intent);

                    } else {
                        //其他状态一律显示需要实名认证
                        ToastUtil.showToast(getActivity(), "使用完整功能须实名认证，请提交认证");
                    }
                }
            }
        });

    }

    //判断标签是否存在
    private void getLaberUtils() {
        // Checks whether the user already has a label. A 20000 reply with a true body opens
        // ReleaseActivity. A false body opens EditorActivity with the three profile extras and
        // also toasts the server's message. Any other code only toasts the message.
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", logingBean.getBodyContent().getId());
        LoanService.getCheckUserLabelIsExists(maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Once the tab has left its activity there is no screen to open or tell.
                if (getActivity() == null) {
                    return;
                }
                Log.d(TAG, "onError: ");
                Toast.makeText(getActivity(), "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Once the tab has left its activity there is no screen to open or tell.
                if (getActivity() == null) {
                    return;
                }
                Log.d(TAG, "onResponse: ");
                LaberBean laberBean = new Gson().fromJson(response, LaberBean.class);
                // A single intent is created up front and given a target only in the branches that
                // start a screen; the message-only branch leaves it unused.
                Intent intent = new Intent();
                if (laberBean.getCodeStatus() == 20000) {
                    if (laberBean.isBodyContent()) {
                        intent.setClass(getActivity(), ReleaseActivity.class);
                        startActivity(intent);
                    } else {
                        intent.putExtra("Introduction", Introduction);
                        intent.putExtra("CoverPhoto", CoverPhoto);
                        intent.putExtra("Laber", Laber);
                        intent.setClass(getActivity(), EditorActivity.class);
                        startActivity(intent);
                        Toast.makeText(getActivity(), laberBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), laberBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //判断是否有企业
    private void getEnterUtil() {
        // Background refresh of enterprise status, run on every resume. It opens no screen; it
        // only syncs BodyContent, enterpriseId and the copy saved through
        // Preferences.saveEntenrPrise. Status 2 stores the raw reply. Statuses 0, 1, 3 and 4, a
        // non-20000 code, or a network error store an empty string and null. A 20000 reply with a
        // null body, or a status outside 0 to 4, leaves the earlier values unchanged.
        Map<String, String> maps = new HashMap<>();
        maps.put("userInfoId", logingBean.getBodyContent().getId());
        LoanService.getEnterpriseInfoByUserInfoId(maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                BodyContent = null;
                Preferences.saveEntenrPrise("");
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                EnterAuthenBean bean = new Gson().fromJson(response, EnterAuthenBean.class);
                if (bean.getCodeStatus() == 20000) {
                    if (bean.getBodyContent() != null) {
                        switch (bean.getBodyContent().getVerifyStatus()) {
                            case 0:
                                BodyContent = null;
                                Preferences.saveEntenrPrise("");
                                break;
                            case 1:
                                BodyContent = null;
                                Preferences.saveEntenrPrise("");
                                break;
                            case 2:
                                // The whole reply, not only its body, is kept; rl_mfb later hands
                                // this string to PublicpositionActivity as the BodyContent extra.
                                BodyContent = response;
                                enterpriseId = bean.getBodyContent().getId();
                                Preferences.saveEntenrPrise(BodyContent);
                                break;
                            case 3:
                                BodyContent = null;
                                Preferences.saveEntenrPrise("");
                                break;
                            case 4:
                                BodyContent = null;
                                Preferences.saveEntenrPrise("");
                                break;

                        }

                    }
                } else {
                    BodyContent = null;
                    Preferences.saveEntenrPrise("");
                }
            }
        });
    }

    /**
     * Runs the same lookup as getEnterUtil, but is triggered by the rl_guide tap, so each status
     * maps to a screen or message. Status 0 opens EnterpriseActivity, 1 toasts that review is in
     * progress, 2 toasts that an enterprise is already linked, and 3 opens AuditfailureActivity
     * with the server's Reason. A non-20000 code also opens EnterpriseActivity. It updates
     * BodyContent but changes neither enterpriseId nor the saved Preferences copy.
     */
    private void getEnterUtils() {
        Map<String, String> maps = new HashMap<>();
        maps.put("userInfoId", logingBean.getBodyContent().getId());
        LoanService.getEnterpriseInfoByUserInfoId(maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                BodyContent = null;
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                // Once the tab has left its activity there is no screen to open or tell.
                if (getActivity() == null) {
                    return;
                }
                Log.d(TAG, "onResponse: ");
                EnterAuthenBean bean = new Gson().fromJson(response, EnterAuthenBean.class);
                if (bean.getCodeStatus() == 20000) {
                    if (bean.getBodyContent() != null) {
                        // The intent is created before the switch and only given a target by the
                        // cases that start a screen; the toast-only cases leave it unused.
                        Intent intent = new Intent();
                        switch (bean.getBodyContent().getVerifyStatus()) {
                            case 0:
                                BodyContent = null;
                                intent.setClass(getActivity(), EnterpriseActivity.class);
                                startActivity(intent);
                                break;
                            case 1:
                                BodyContent = null;
                                Toast.makeText(getActivity(), "正在审核中...", Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                BodyContent = response;
                                Toast.makeText(getActivity(), "您已关联企业，请勿重复操作", Toast.LENGTH_SHORT).show();
                                break;
                            case 3:
                                BodyContent = null;
                                intent.setClass(getActivity(), AuditfailureActivity.class);
                                intent.putExtra("Reason", bean.getBodyContent().getReason());
                                startActivity(intent);
                                break;

                        }

                    }
                } else {
                    BodyContent = null;
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), EnterpriseActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Drives the certification row. A 20000 reply with no body, or with status 0, opens
     * AuthenActivity with type "add". Statuses 1 to 3 open GetAuthenActivity and pass the unparsed
     * reply as the response extra. A non-20000 code toasts the server's message, and a network
     * error toasts a connection hint.
     */
    private void getUserInfoVerified() {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", logingBean.getBodyContent().getId());
        LoanService.getUserInfoVerified(maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Once the tab has left its activity there is no screen to open or tell.
                if (getActivity() == null) {
                    return;
                }
                Log.d(TAG, "onError: ");
                Toast.makeText(getActivity(), "请检查网络连接.....", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Once the tab has left its activity there is no screen to open or tell.
                if (getActivity() == null) {
                    return;
                }
                Log.d(TAG, "onResponse: " + response);
                Intent intent = new Intent();
                GetAuthenBean bean = new Gson().fromJson(response, GetAuthenBean.class);
                if (bean.getCodeStatus() == 20000) {
                    if (bean.getBodyContent() == null) {
                        intent.putExtra("type", "add");
                        intent.setClass(getActivity(), AuthenActivity.class);
                        startActivity(intent);
                    } else {
                        switch (bean.getBodyContent().getVerifyStatus()) {
                            case 0://未认证
                                intent.putExtra("type", "add");
                                intent.setClass(getActivity(), AuthenActivity.class);
                                startActivity(intent);
                                break;
                            case 1://认证中
                                intent.putExtra("response", response);
                                intent.setClass(getActivity(), GetAuthenActivity.class);
                                startActivity(intent);
                                break;
                            case 2://认证成功
                                intent.putExtra("response", response);
                                intent.setClass(getActivity(), GetAuthenActivity.class);
                                startActivity(intent);
                                break;
                            case 3://未通过
                                intent.putExtra("response", response);
                                intent.setClass(getActivity(), GetAuthenActivity.class);
                                startActivity(intent);
                                break;
                        }

                    }
                } else {
                    Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * ButterKnife calls this for each listed id. Rows that depend on server state either read
     * fields filled by initData's lookups (rl_fb, rl_mfb, rl_lc, rl_wallet) or start a fresh
     * request whose reply picks the screen (rl_yc, rl_guide, rl_certification). rl_app and rl_xt
     * work without logging in, rl_userinfo sends logged-out users to LogingActivity, and the other
     * rows show a not-logged-in toast when isLoging() is false.
     */
    @OnClick({R.id.rl_my, R.id.rl_video, R.id.rl_userinfo, R.id.rl_zp, R.id.rl_using, R.id.rl_sing,
            R.id.rl_pj, R.id.rl_fb, R.id.rl_mfb, R.id.rl_guide, R.id.rl_wallet, R.id.rl_lc, R.id.rl_certification, R.id.tv_logout,
            R.id.rl_app, R.id.rl_xt, R.id.ly_like, R.id.rl_yc})
    public void onViewClicked(View view) {
        // This local shadows the field, so rl_userinfo checks the freshly read bean; the request
        // helpers called from other rows still use the field set by initData.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);
        Intent intent = new Intent();
        switch (view.getId()) {
            // A logged-in user with a nickname goes to UserDataActivity with isFirstLogin "0". A
            // missing nickname, a missing bean or a logged-out state all lead to LogingActivity.
            case R.id.rl_userinfo:
                if (isLoging()) {
                    if (logingBean != null) {
                        if (TextUtils.isEmpty(logingBean.getBodyContent().getNickName())) {
                            intent.setClass(getActivity(), LogingActivity.class);
                            startActivity(intent);
                        } else {
                            intent.setClass(getActivity(), UserDataActivity.class);
                            intent.putExtra("isFirstLogin", "0");
                            startActivity(intent);
                        }
                    } else {
                        intent.setClass(getActivity(), LogingActivity.class);
                        startActivity(intent);
                    }
                }else{
                    intent.setClass(getActivity(), LogingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_zp:
                if (isLoging()) {
                    intent.setClass(getActivity(), WorksActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_yc:
                if(isLoging()){
                     getUserInfoTestScore();
                }else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_video:
                if (isLoging()) {
                    intent.setClass(getActivity(), StartVideoActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }

                break;
            case R.id.rl_my:
                if (isLoging()) {
                    intent.setClass(getActivity(), EnterHomeActivity.class);
                    intent.putExtra("isshow", "false");
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_lc:
                if (isLoging()) {
                    intent.setClass(getActivity(), IntegralActivity.class);
                    // Passes whatever the last credit reply stored, or 0 if no reply has arrived
                    // yet.
                    intent.putExtra("count", count);
                    startActivity(intent);

                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_using:
                if (isLoging()) {
                    intent.setClass(getActivity(), MyemployeesActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }

                break;
            case R.id.rl_sing:
                if (isLoging()) {

                    intent.setClass(getActivity(), MyemployerActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_app:
                // When CheckApp reports that the work package is installed, its launch intent is
                // started with an extra added. Otherwise the download page is opened through any
                // handler of ACTION_VIEW.
                PackageManager packageManager = getActivity().getPackageManager();
                if (CheckApp.checkPackInfo(getActivity(), "com.example.developer.freewill_work_android")) {
                    Intent launchIntent = packageManager.getLaunchIntentForPackage("com.example.developer.freewill_work_android");
                    launchIntent.putExtra("offer", "offer");//添加自定义参数
                    startActivity(launchIntent);
                } else {
                    Uri uri = Uri.parse("https://www.portal.example/m/downloadForWork");
                    Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(downloadIntent);
                }


                break;
            case R.id.rl_xt:
                // Opens the site through ACTION_VIEW; no login is needed.
                Uri uri = Uri.parse("https://www.portal.example");
                Intent siteIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(siteIntent);
                break;
            case R.id.rl_fb:
                if (isLoging()) {
                    // getEnterUtils can set BodyContent while only getEnterUtil sets enterpriseId,
                    // so both are checked before PositionListActivity receives the id. Each return
                    // exits the whole handler, which is fine because nothing follows the switch.
                    if(TextUtils.isEmpty(BodyContent)){
                        Toast.makeText(getActivity(),"请先进行企业认证",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(TextUtils.isEmpty(enterpriseId)){
                        Toast.makeText(getActivity(),"请先进行企业认证",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent.setClass(getActivity(), PositionListActivity.class);
                    intent.putExtra("enterpriseId", enterpriseId);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }

                break;
            case R.id.rl_guide:


                if (isLoging()) {

                    // The screen is chosen only when the enterprise reply arrives, so a tap opens
                    // nothing if the tab has left its activity by then.
                    getEnterUtils();

                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }

                break;
            case R.id.rl_mfb:
                if (isLoging()) {
                    // Only BodyContent is checked here, because the raw enterprise reply itself is
                    // what PublicpositionActivity receives.
                    if(TextUtils.isEmpty(BodyContent)){
                        Toast.makeText(getActivity(),"请先进行企业认证",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent.setClass(getActivity(), PublicpositionActivity.class);
                    intent.putExtra("BodyContent",BodyContent);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }

                break;
            case R.id.rl_pj:
                if (isLoging()) {
                    intent.setClass(getActivity(), MyevaluationActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }

                break;
            case R.id.rl_certification:
                if (isLoging()) {
                    getUserInfoVerified();
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.ly_like:
                if (isLoging()) {
                    intent.setClass(getActivity(), FollowActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_wallet:
                if (isLoging()) {


                    intent.setClass(getActivity(), WalletActivity.class);
                    // Response is still null if getAmount's reply has not come back yet, in which
                    // case the extra is null.
                    intent.putExtra("response", Response);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }

                break;
            case R.id.tv_logout:
                // The steps run in this order: clear the stored token, call LogoutHelper.logout(),
                // open the login screen, then finish the host activity. The WEIXIN authorization
                // is revoked last, and only while FreewillApplication.isAuth is set; authListener
                // clears that flag on success.
                if (isLoging()) {
                    Preferences.saveUserToken("");
                    LogoutHelper.logout();
                    intent.setClass(getActivity(), LogingActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    if(FreewillApplication.isAuth) {
                        UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
                    }

                } else {

                    ToastUtil.showToast(getActivity(), "暂未登录，不能退出登录");
                }
                break;
        }
    }

    /**
     * Fetches the user's test score with testType "1" and routes on it. A score below 12 opens
     * RemoteAsmActivity with the user id, and 12 or more opens RemoteResumeActivity; for example,
     * 11 goes to RemoteAsmActivity and 12 to RemoteResumeActivity. A non-20000 code also opens
     * RemoteAsmActivity, while a 20000 reply without a body opens nothing.
     */
    private void getUserInfoTestScore() {
        Map<String,String> maps = new HashMap<>();
        maps.put("userInfoId",logingBean.getBodyContent().getId());
        maps.put("testType","1");
        LoanService.getUserInfoTestScore(maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(getActivity(),"请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                // Once the tab has left its activity there is no screen to open or tell.
                if (getActivity() == null) {
                    return;
                }
                Log.d(TAG, "onResponse: ");
                ScoreBean scoreBean = new Gson().fromJson(response,ScoreBean.class);
                if(scoreBean.getCodeStatus() == 20000){
                    if(scoreBean.getBodyContent() != null){
                        Intent intent = new Intent();
                        if(scoreBean.getBodyContent().getScore() < 12){//不合格跳转至远程面试

                            intent.setClass(getActivity(), RemoteAsmActivity.class);
                            intent.putExtra("Userid",logingBean.getBodyContent().getId());
                            startActivity(intent);
                        }else{//合格可以直接录入简历
                            intent.setClass(getActivity(), RemoteResumeActivity.class);
                            startActivity(intent);
                        }
                    }
                }else{
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), RemoteAsmActivity.class);
                    intent.putExtra("Userid",logingBean.getBodyContent().getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Receives the result of revoking the WEIXIN authorization at logout. Only onComplete clears
     * FreewillApplication.isAuth, so after an error or a cancel the flag stays set and the next
     * logout calls deleteOauth again.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            FreewillApplication.isAuth = false;
            Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getActivity(), "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Stores the raw account reply in Response before parsing it and whatever its code status, so
     * that is the string WalletActivity later receives. A network error is only logged, and
     * Response keeps its earlier value.
     */
    private void getAmount() {
        Map<String,String> maps = new HashMap<>();
        maps.put("userInfoId",logingBean.getBodyContent().getId());
        LoanService.getUserInfoAccount(maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: "+response);
                Response = response;
                AmountBean amountBean = new Gson().fromJson(response,AmountBean.class);
                amountBean.getCodeStatus();

            }
        });
    }
}
