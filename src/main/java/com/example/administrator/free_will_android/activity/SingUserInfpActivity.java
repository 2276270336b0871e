/*
 * Displays a service contract passed in as JSON and shows a header title once the content is
 * scrolled. onCreate binds the views, registers the activity as the scroll view's touch listener
 * and fills the text fields from the "dataBeans" extra. Clicks close the screen, open or close the
 * unit description with a matching arrow icon, or open the base contract as a web page. Apart from
 * the views, the only state is the isShow flag for the description.
 */
package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.bean.SingInfoBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;

public class SingUserInfpActivity extends BaseActivity  implements View.OnTouchListener{

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_partyname)
    TextView tvPartyname;
    @BindView(R.id.tv_sertitle)
    TextView tvSertitle;
    @BindView(R.id.tv_sercontent)
    TextView tvSercontent;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.ly_cirfim)
    LinearLayout lyCirfim;
    @BindView(R.id.scr_view)
    ScrollView scrView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.ly_moneyinfo)
    LinearLayout lyMoneyinfo;
    @BindView(R.id.tv_unitDes)
    TextView tvUnitDes;
    /**
     * True while the unit description is shown; it starts false, so the first tap takes the else
     * branch and expands it.
     */
    private boolean isShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing_user_infp);
        ButterKnife.bind(this);
        // Must come after bind, because scrView is only set by the binding.
        scrView.setOnTouchListener(this);
        initData();
    }

    private void initData() {
        String dataBeans = getIntent().getStringExtra("dataBeans");
        // Nothing is filled when the extra is missing, empty or the literal text "[]", so the
        // layout's own text stays.
        if (!TextUtils.isEmpty(dataBeans) && !dataBeans.equals("[]")) {
            // Parsed as a single contract object.
            SingInfoBean.BodyContentBean contract = new Gson().fromJson(dataBeans, SingInfoBean.BodyContentBean.class);
            tvName.setText("甲方： " + contract.getParty_B_NickName());
            tvPartyname.setText("乙方： " + contract.getParty_A_NickName());
            tvSertitle.setText(contract.getServiceTitle());
            tvSercontent.setText(contract.getServiceContent());
            tvMoney.setText(contract.getPrice()+contract.getUnit());
            tvUnitDes.setText(contract.getUnitDes());
            // The same heading goes to the body title and to the header title that onTouch shows
            // and hides.
            tvTitle.setText("闲将"+contract.getParentServiceTypeName()+"服务合同");
            title.setText("闲将"+contract.getParentServiceTypeName()+"服务合同");

        }
    }

    @OnClick({R.id.ly_moneyinfo, R.id.tv_xy,R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ly_moneyinfo:
                // Each tap flips the state: shown becomes hidden with the s_top icon, hidden
                // becomes shown with s_bottom.
                if (isShow) {
                    ivType.setImageResource(R.mipmap.s_top);
                    tvUnitDes.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    ivType.setImageResource(R.mipmap.s_bottom);
                    tvUnitDes.setVisibility(View.VISIBLE);
                    isShow = true;
                }
                break;
            case R.id.tv_xy:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "闲将服务基础合同");
                intent.putExtra("url", "https://files.example/docs/service-base-contract.html");
                startActivity(intent);
                break;

        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:

                //getScrollY()方法就是当前屏幕滚动的位置，
                //getHeight()方法是当前ScrollView的可见高度
                //getChildAt(0).getMeasuredHeight()的意思就是获取在ScrollView完全显示
                //的情况下内容的实际高度

                int scrollY = view.getScrollY();
                int height = view.getHeight();
                int scrollViewMeasuredHeight = scrView.getChildAt(0).getMeasuredHeight();
                // Checked only while a finger moves, not during a fling after release. At scrollY
                // 11 the header title appears; at 10 or less it is hidden.
                if (scrollY > 10) {
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }

                break;
            case MotionEvent.ACTION_UP:

                break;
            default:
                break;
        }
        return false;
    }

}
