/*
 * Lists the users that the signed-in user follows and lets the user unfollow any of them. The user
 * id comes from the login JSON saved in preferences. onCreate parses that JSON once into
 * logingBean, and both requests reuse it. The list loads once in onCreate. Each row's cancel
 * button sends an unfollow request, and on success the whole list is fetched again and replaces
 * the adapter's data.
 */
package com.example.administrator.free_will_android.activity;

import android.os.Bundle;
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
import com.example.administrator.free_will_android.bean.FollowBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.ActionCallback;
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

//我的关注
public class FollowActivity extends BaseActivity {
    private static final String TAG = "FollowActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    /**
     * The screen assumes a login has been saved, because both requests read the user id from this
     * object.
     */
    private LogingBean logingBean;
    /**
     * Only the initial backing list. After the first successful load, setNewData makes the adapter
     * hold the response's list instead.
     */
    private List<FollowBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    private BaseQuickAdapter<FollowBean.BodyContentBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // convert runs each time a row is bound, including when a recycled row is reused for
        // another item.
        adapter = new BaseQuickAdapter<FollowBean.BodyContentBean.ListBean, BaseViewHolder>(R.layout.item_follow, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, final FollowBean.BodyContentBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getNickName());
                GlideUtils.GildeCircle(mContext, item.getProfilePicture(), R.mipmap.head_def, (ImageView) helper.getView(R.id.iv_head));
                // The listener is set on every bind, so a recycled row's button always targets the
                // item it currently shows. item is final so the listener can capture it.
                helper.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDeleteUserInfoFollow(item.getFollowUserInfoId());
                    }
                });
            }
        };
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(adapter);
        getUserInfoFollowList();
    }

    private void getUserInfoFollowList() {
        Map<String, String> maps = new HashMap<>();
        maps.put("userInfoId", logingBean.getBodyContent().getId());
        // One fixed page of 100 is requested, so at most 100 followed users are shown. There is no
        // further paging here.
        maps.put("pageIndex", "0");
        maps.put("pageSize", "100");
        LoanService.getUserInfoFollowList(maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a transport failure the screen only shows a toast, and the list keeps
                // whatever it showed before.
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(FollowActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                FollowBean followBean = new Gson().fromJson(response, FollowBean.class);
                // Success requires both codeStatus 20000 and a non-null body. For example, a 20000
                // reply with a null bodyContent falls to the else branch, shows the server message
                // and leaves the list unchanged.
                if (followBean.getCodeStatus() == 20000 && followBean.getBodyContent() != null) {
                    adapter.setNewData(followBean.getBodyContent().getList());
                } else {
                    ToastUtil.showToast(FollowActivity.this, followBean.getMessage());
                }
            }
        });
    }

    //取消关注,成功后重新读取列表
    private void getDeleteUserInfoFollow(String followUserInfoId) {
        Map<String, Object> map = new HashMap<>();
        // These keys are capitalised (UserInfoId), unlike the list request's userInfoId. Each
        // request keeps its own key names.
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("FollowUserInfoId", followUserInfoId);
        // The reload runs from onDone. The unfollowed row therefore disappears only after a fresh
        // list arrives; nothing is removed locally.
        LoanService.getDeleteUserInfoFollow(map, new ActionCallback(this, "已取消关注") {
            @Override
            protected void onDone() {
                getUserInfoFollowList();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
