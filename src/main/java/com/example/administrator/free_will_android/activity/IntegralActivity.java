/*
 * Shows the user's credit total and the individual credit entries. onCreate first shows the total
 * passed in the "count" extra so the header is not blank while loading. It then requests the
 * user's credit record. A successful reply overwrites the total and replaces the list in one step.
 * A failed reply only shows a toast and leaves the initial total in place.
 */
package com.example.administrator.free_will_android.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.IntegralBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.TotalIntegralBean;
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

//我的粮草:总数和明细
public class IntegralActivity extends BaseActivity {
    private static final String TAG = "IntegralActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    /**
     * Only the adapter's initial backing list. setNewData later swaps in the response's list.
     */
    private List<IntegralBean.BodyContentBean> mlist = new ArrayList<>();
    private BaseQuickAdapter<IntegralBean.BodyContentBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        // getIntExtra falls back to 0, so without the extra the header reads "0包" until the reply
        // arrives.
        tvCount.setText(getIntent().getIntExtra("count", 0) + "包");
        adapter = new BaseQuickAdapter<IntegralBean.BodyContentBean, BaseViewHolder>(R.layout.item_integral, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralBean.BodyContentBean item) {
                // Runs for each bound row, including recycled ones, so every text is set each
                // time.
                helper.setText(R.id.tv_text, item.getDetailText());
                // Only the date/time separator changes, so yyyy-MM-ddTHH:mm:ss is shown as
                // yyyy-MM-dd HH:mm:ss.
                helper.setText(R.id.tv_time, item.getCreateDateTime().replace("T", " "));
                // detailType 1 gets "+" and any other value gets "-". For example, type 1 with
                // count 5 shows "+5包", and type 2 with count 5 shows "-5包".
                helper.setText(R.id.tv_amount, (item.getDetailType() == 1 ? "+" : "-") + item.getCount() + "包");
            }
        };
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(adapter);
        getGetUserInfoCredit();
    }

    private void getGetUserInfoCredit() {
        // The saved login JSON is parsed on each call. A login must have been saved for
        // getBodyContent() to yield the id.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Map<String, String> maps = new HashMap<>();
        maps.put("UserInfoId", logingBean.getBodyContent().getId());
        LoanService.getGetUserInfoCredit(maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(IntegralActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply is parsed as TotalIntegralBean, whose body carries both the total and
                // the entries. Its list type must match IntegralBean.BodyContentBean for
                // setNewData to accept it.
                TotalIntegralBean bean = new Gson().fromJson(response, TotalIntegralBean.class);
                // Success means codeStatus 20000 with a non-null body. Any other reply shows the
                // server message and changes nothing.
                if (bean.getCodeStatus() == 20000 && bean.getBodyContent() != null) {
                    tvCount.setText(bean.getBodyContent().getCreditCount() + "包");
                    adapter.setNewData(bean.getBodyContent().getList());
                } else {
                    ToastUtil.showToast(IntegralActivity.this, bean.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
