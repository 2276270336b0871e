/*
 * Lets the user pick a service category in two levels before moving on to PublicServiceActivity.
 * onCreate registers the screen with ActivityCollector, binds the views, sets up a one-column type
 * list and a three-column subtype grid, then fetches the categories. A successful reply is kept
 * raw in responseString and fills both adapters, showing the first type's children. Tapping a type
 * marks it and swaps in its children, and tapping a subtype changes its state in the grid adapter.
 * The skip button collects the selection from both adapters and, once every part and
 * responseString are present, forwards them with the raw reply.
 */
package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.SubtypeAdapter;
import com.example.administrator.free_will_android.adapter.TypeAdapter;
import com.example.administrator.free_will_android.bean.ReleaseBean;
import com.example.administrator.free_will_android.utils.ActivityCollector;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ReleaseActivity extends BaseActivity {

    private static final String TAG = "ReleaseActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl_skip)
    RelativeLayout rlSkip;
    @BindView(R.id.type_recy)
    RecyclerView typeRecy;
    @BindView(R.id.subtypes_recy)
    RecyclerView subtypesRecy;
    private TypeAdapter typeAdapter = null;
    private List<ReleaseBean.BodyContentBean> mlist = new ArrayList<>();
    private SubtypeAdapter subtypeAdapter = null;
    private List<ReleaseBean.BodyContentBean.ChildBean> subtypeList = new ArrayList<>();
    /**
     * Raw JSON of the last successful reply; it stays null after an error or an empty body, which
     * blocks the skip button.
     */
    private String responseString = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        initView();
        getServiceType();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(ReleaseActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(ReleaseActivity.this);
    }

    private void initView() {
        // Logs an analytics event once each time the screen is created.
        MobclickAgent.onEvent(this,"xianjiang4");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        typeRecy.setLayoutManager(linearLayoutManager);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        subtypesRecy.setLayoutManager(gridLayoutManager);

        typeAdapter = new TypeAdapter(this, mlist);
        typeRecy.setAdapter(typeAdapter);

        subtypeAdapter = new SubtypeAdapter(this, subtypeList);
        subtypesRecy.setAdapter(subtypeAdapter);
        typeAdapter.setOnItemClick(new TypeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<ReleaseBean.BodyContentBean> types, int position) {
                // Marks the tapped type, then replaces the grid's data with that type's children.
                typeAdapter.changeState(position);
                subtypeAdapter.UpdateList(types.get(position).getChild());
            }
        });
        subtypeAdapter.setOnItemClick(new SubtypeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<ReleaseBean.BodyContentBean.ChildBean> subtypes, int position) {
                // Subtype selection lives in subtypeAdapter; skip reads it back through
                // getSelectedItem.
                subtypeAdapter.changeState(position);
            }
        });
    }

    /**
     * 获取发布服务接口
     */
    private void getServiceType() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        LoanService.getServiceType(stringHashMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Errors are only logged; with responseString still null, a later skip shows the
                // choose-category toast.
                Log.d(TAG, "onError: ");

            }

            @Override
            public void onResponse(String response, int i) {
                Log.d(TAG, "onResponse: " + response);
                ReleaseBean releaseBean = new Gson().fromJson(response, ReleaseBean.class);
                if (releaseBean.getCodeStatus() == 20000) {
                    // Returns before responseString is set, so an empty body counts as no data.
                    if (releaseBean.getBodyContent() == null) {
                        return;
                    }

                    responseString = response;

                    if (typeAdapter != null) {
                        typeAdapter.UpdateList(releaseBean.getBodyContent());
                    }

                    // The emptiness check keeps get(0) from failing on an empty list; the first
                    // type's children show before any tap.
                    if (subtypeAdapter != null && !releaseBean.getBodyContent().isEmpty()) {
                        subtypeAdapter.UpdateList(releaseBean.getBodyContent().get(0).getChild());

                    }
                }
            }
        });

    }

    @OnClick({R.id.back, R.id.rl_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_skip:
                // Each value stays null when its adapter is missing, and the checks below treat
                // that as empty.
                String dataBeans = null;
                String typename = null;
                String typeId = null;
                if (subtypeAdapter != null) {
                    dataBeans = subtypeAdapter.getSelectedItem();
                }
                if (typeAdapter != null) {
                    typename = typeAdapter.getSelect();
                    typeId = typeAdapter.getSelectId();
                }

                // The selection arrives as a string, and "[]" is treated the same as nothing
                // selected.
                if (TextUtils.isEmpty(dataBeans) || dataBeans.equals("[]")) {
                    ToastUtil.showToast(this, "请选择分类");
                    return;
                }

                // A missing type name or type id returns without a toast.
                if (TextUtils.isEmpty(typename)) {
                    return;
                }

                if (TextUtils.isEmpty(typeId)) {
                    return;
                }
                // Reaching here with no stored reply also asks the user to choose a category.
                if (TextUtils.isEmpty(responseString)) {
                    ToastUtil.showToast(this, "请选择分类");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, PublicServiceActivity.class);
                intent.putExtra("dataBeans", dataBeans);
                intent.putExtra("typename", typename);
                intent.putExtra("typeId", typeId);
                intent.putExtra("responseString", responseString);
                // typeAdapter is non-null here, since an empty typename would already have
                // returned above.
                intent.putExtra("selectorPosition", typeAdapter.getSelectorPosition());
                startActivity(intent);
                break;
        }
    }
}
