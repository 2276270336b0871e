/*
 * Shows the wallet balance and the account record list, and submits withdrawal requests. The
 * account JSON either arrives ready in the response extra or is fetched by getAmount; both paths
 * go through setData, which sets the balance and replaces the list. A successful withdrawal clears
 * the amount field and fetches the account again, so balance and records refresh from the server.
 */
package com.example.administrator.free_will_android.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.AmountBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.WalletBean;
import com.example.administrator.free_will_android.utils.CheckUtil;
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

//我的钱包:余额、账户明细、提现
public class WalletActivity extends BaseActivity {
    private static final String TAG = "WalletActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.btn_cash)
    Button btnCash;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    private LogingBean logingBean;
    /**
     * Starting list handed to the adapter; setData later replaces the adapter's data with the
     * server list.
     */
    private List<AmountBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    private BaseQuickAdapter<AmountBean.BodyContentBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        adapter = new BaseQuickAdapter<AmountBean.BodyContentBean.ListBean, BaseViewHolder>(R.layout.item_wallet, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, AmountBean.BodyContentBean.ListBean item) {
                helper.setText(R.id.tv_text, item.getRecordText());
                // The server time's T separator becomes a space for display.
                helper.setText(R.id.tv_time, item.getCreateDateTime().replace("T", " "));
                // Record type 2 is shown as an outflow with a minus sign, any other type with a
                // plus; e.g. type 2 with amount 12.5 shows -12.50.
                helper.setText(R.id.tv_amount, (item.getRecordType() == 2 ? "-" : "+") + String.format("%.2f", item.getAmount()));
            }
        };
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(adapter);
        // 我的页面已查过账户时直接显示,否则重新查询
        String response = getIntent().getStringExtra("response");
        // An empty or missing extra triggers a network fetch; otherwise the passed JSON is shown
        // without any request.
        if (TextUtils.isEmpty(response)) {
            getAmount();
        } else {
            setData(response);
        }
    }

    private void setData(String response) {
        AmountBean amountBean = new Gson().fromJson(response, AmountBean.class);
        // The balance is shown to two decimals, e.g. 100 becomes 100.00; a non-success code or
        // missing body leaves the current values and shows the server message.
        if (amountBean.getCodeStatus() == 20000 && amountBean.getBodyContent() != null) {
            tvBalance.setText(String.format("%.2f", amountBean.getBodyContent().getBalance()));
            adapter.setNewData(amountBean.getBodyContent().getList());
        } else {
            ToastUtil.showToast(this, amountBean.getMessage());
        }
    }

    private void getAmount() {
        Map<String, String> maps = new HashMap<>();
        maps.put("userInfoId", logingBean.getBodyContent().getId());
        LoanService.getUserInfoAccount(maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(WalletActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                // Network replies go through the same parsing as the intent extra.
                setData(response);
            }
        });
    }

    //提现
    private void getSaveUserInfoCash(String amount) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("Amount", amount);
        LoanService.getSaveUserInfoCash(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(WalletActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                WalletBean walletBean = new Gson().fromJson(response, WalletBean.class);
                // Success needs both the success code and a true body; otherwise the server
                // message is shown and the typed amount stays for another try.
                if (walletBean.getCodeStatus() == 20000 && walletBean.isBodyContent()) {
                    ToastUtil.showToast(WalletActivity.this, "提现申请已提交");
                    etAmount.setText("");
                    // Refetching updates balance and records from the server rather than adjusting
                    // them locally.
                    getAmount();
                } else {
                    ToastUtil.showToast(WalletActivity.this, walletBean.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_cash:
                String amount = etAmount.getText().toString().trim();
                // Only emptiness is checked here; no number check is made, and the trimmed text is
                // sent as Amount.
                if (CheckUtil.isMissing(this, amount, "请输入提现金额")) {
                    return;
                }
                getSaveUserInfoCash(amount);
                break;
        }
    }
}
