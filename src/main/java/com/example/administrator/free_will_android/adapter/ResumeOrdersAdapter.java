/*
 * Shows resume orders as rows with the employee's avatar, a name line, contact number, fee, time
 * range, a status icon and up to two action buttons. The buttons' labels and visibility depend on
 * order type and status. A button click opens a confirmation dialog, starts a WeChat payment or
 * opens the evaluation screen. Confirmed actions call the server through LoanService and, on
 * success, remove the item or change its status locally and redraw the list. Each server call
 * first parses the logged-in user from Preferences and stops when that user's id is empty.
 */
package com.example.administrator.free_will_android.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.enterprise.EvaluationActivity;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ResumeOrderBean;
import com.example.administrator.free_will_android.bean.ResumePayBean;
import com.example.administrator.free_will_android.bean.TradingBean;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.example.administrator.free_will_android.utils.WxUtils;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.wxpay.WXPayUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ResumeOrdersAdapter extends BaseQuickAdapter<ResumeOrderBean.BodyContentBean.ListBean,BaseViewHolder>{
    public ResumeOrdersAdapter(int layoutResId, List<ResumeOrderBean.BodyContentBean.ListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ResumeOrderBean.BodyContentBean.ListBean item) {
        GlideUtils.GildeCircle(mContext,item.getEmployee_Profile(), R.mipmap.head_def, (ImageView) helper.getView(R.id.iv_head));
        // Gender "0" leaves gender out of the name line, "1" inserts 男 (male) and any other value
        // inserts 女 (female), each part joined with a middle dot. For example, gender "1" gives
        // Name·男·Position.
        if (item.getEmployee_Gender().equals("0")){
            helper.setText(R.id.tv_name,item.getEmployee_Name()+"·"+item.getEmployee_JobPositionText());
        }else if (item.getEmployee_Gender().equals("1")){
            helper.setText(R.id.tv_name,item.getEmployee_Name()+"·"+"男"+"·"+item.getEmployee_JobPositionText());

        }else {
            helper.setText(R.id.tv_name,item.getEmployee_Name()+"·"+"女"+"·"+item.getEmployee_JobPositionText());

        }
        helper.setText(R.id.tv_phonenumber,item.getContactNumber());
        helper.setText(R.id.tv_money, TimeUtils.getNumberFormat(item.getTotalFee()));
        helper.setText(R.id.tv_time,item.getTimeRange());
        //订单类型
        if (item.getOrderType()==1){
            helper.setText(R.id.tv_unit,"元/月");
            // Each case sets the visibility of both buttons explicitly, because a recycled row may
            // still carry the visibility set for a different status.
            switch (item.getOrderStatus()) {
                case 0:
                    //未支付
                    helper.setImageResource(R.id.iv_type,R.mipmap.iv_npay);
                    helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_pay,"去支付");
                    helper.setText(R.id.tv_delect,"删除订单");
                    break;
                // A running monthly order offers both completing and dismissing, which the click
                // handlers below map to dialog actions "1" and "2".
                case 1:
                    //执行中
                    helper.setImageResource(R.id.iv_type,R.mipmap.iv_execution);
                    helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_pay,"完成");
                    helper.setText(R.id.tv_delect,"解雇");
                    break;
                case 2:
                    //完成
                    helper.setImageResource(R.id.iv_type,R.mipmap.iv_complete);
                    helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                    // Once the order has a comment (IsComment not 0), the pay button is hidden as
                    // well, which leaves the row with no actions.
                    if (item.getIsComment()==0) {
                        helper.setText(R.id.tv_pay,"去评价");
                        helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                    }else {
                        helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    //解雇
                    helper.setImageResource(R.id.iv_type,R.mipmap.iv_jg);
                    if (item.getIsComment()==0) {
                        helper.setText(R.id.tv_pay,"去评价");
                        helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                    }
                    else {
                        helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                    }

                    helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                    break;
            }
        }else {
            helper.setText(R.id.tv_unit,"元/次");
            switch (item.getOrderStatus()) {
                case 0:
                    //未支付
                    helper.setImageResource(R.id.iv_type,R.mipmap.iv_npay);
                    helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_pay,"去支付");
                    helper.setText(R.id.tv_delect,"删除订单");
                    break;
                // A running per-occurrence order can only be confirmed as complete; its delete
                // button is hidden, so dismissal is not offered here.
                case 1:
                    //执行中
                    helper.setImageResource(R.id.iv_type,R.mipmap.iv_execution);
                    helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                    helper.setText(R.id.tv_pay,"确认完成");
                    break;
                case 2:
                    //完成
                    helper.setImageResource(R.id.iv_type,R.mipmap.iv_complete);
                    helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                    if (item.getIsComment()==0) {
                        helper.setText(R.id.tv_pay,"去评价");
                        helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                    }else {
                        helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                    }

                    break;
                // For per-occurrence orders, status 3 is the expired state with its own icon. The
                // pay button still offers evaluation while no comment exists, as for dismissed
                // monthly orders.
                case 3:
                    //失效
                    helper.setImageResource(R.id.iv_type,R.mipmap.iv_sx);

                    if (item.getIsComment()==0) {
                        helper.setText(R.id.tv_pay,"去评价");
                        helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                    }else {
                        helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                    }
                    helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                    break;
            }
        }

        // Status is read at click time, not bind time, so a status changed by getUpdateOrderStatus is
        // followed even before the row is rebound.
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getOrderStatus()){
                    case 0:
                        // The gap between total fee and order amount picks the SelectVIP code
                        // described in getWxPay: a gap of 0 sends 2, exactly 499 sends 1 and
                        // anything else sends 0. For example, TotalFee 999 with OrderAmount 500
                        // gives 499 and so selectVip 1.
                        if (item.getTotalFee()-item.getOrderAmount()==0){
                            //去支付会员
                            getWxPay(item,2);
                        }else if (item.getTotalFee()-item.getOrderAmount()==499){
                            getWxPay(item,1);
                        }else {
                            getWxPay(item,0);
                        }

                        //未支付去支付订单
                        break;
                    case 1:
                        //执行中去完成
                        showConfirmDialog("确认完成吗？您将支付订单全部时长的酬劳。详情参看->平台使用规则",helper,item,"1");
                        break;
                    case 2:
                        //完成去评价
                        Intent intent = new Intent(mContext, EvaluationActivity.class);
                        intent.putExtra("bodyContent", new Gson().toJson(item));
                        mContext.startActivity(intent);
                        ((Activity) mContext).finish();
                        break;
                    case 3:
                        //解雇去评价
                        Intent intent2 = new Intent(mContext, EvaluationActivity.class);
                        intent2.putExtra("bodyContent", new Gson().toJson(item));
                        mContext.startActivity(intent2);
                        ((Activity) mContext).finish();
                        break;
                }
            }
        });
        // Only statuses 0 and 1 react, since both order types hide this button for statuses 2 and
        // 3. Status 0 deletes through action "0" and status 1 dismisses through action "2".
        helper.getView(R.id.tv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getOrderStatus()){
                    case 0:
                        showConfirmDialog("确认删除订单吗？",helper,item,"0");
                        break;
                    case 1:
                        showConfirmDialog("1小时试用期内解雇订单金额和管理费全部退还，试用期后将支付已工作时长的酬劳，剩余退还。详情参看->平台使用规则",helper,item,"2");
                        break;
                }
            }
        });
    }
    /***
     * 支付订单或会员
     * @param selectVip
     */
    private void getWxPay(ResumeOrderBean.BodyContentBean.ListBean item, int selectVip){
        // Login data is kept as JSON in Preferences and parsed on each call; an empty user id
        // stops the payment before any request is made.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(logingBean.getBodyContent().getId())){
            return;
        }
        Map<String,Object> map = new HashMap<>();
        // The payment is described by resume, duration, work time and type rather than an order
        // id. The contact number sent is the logged-in user's, not the row's.
        map.put("UserInfoId",logingBean.getBodyContent().getId());
        map.put("ResumeInfoId",item.getResumeInfoId());
        map.put("ContactNumber",logingBean.getBodyContent().getMobileNumber());
        map.put("Time",item.getTime());
        map.put("WorkTime",item.getWorkTime());
        map.put("OrderType",item.getOrderType());
        map.put("OrderAmount",item.getOrderAmount());
//        0代表下单支付，1代表下单支付+会员，2单纯支付会员
        map.put("SelectVIP",selectVip);
        // The server prepares the WeChat order, and a CodeStatus of 20000 marks success. Only then
        // are the returned appid, partner id, prepay id, nonce, timestamp and sign passed to
        // WXPayUtils, with the package value fixed to "Sign=WXPay". Request errors only log, other
        // codes do nothing, and a missing WeChat app shows a toast.
        LoanService.getWxpay(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                ResumePayBean resumePayBean = new Gson().fromJson(response, ResumePayBean.class);
                if (resumePayBean.getCodeStatus()==20000){
                    if (WxUtils.isWeChatAppInstalled(mContext)) {
                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                        /**
                         * 下面的信息，都是从服务器获取的订单信息，不可写死进去
                         */
                        builder.setAppId(resumePayBean.getBodyContent().getAppid())
                                .setPartnerId(resumePayBean.getBodyContent().getPartnerId())
                                .setPrepayId(resumePayBean.getBodyContent().getPrepayId())
                                .setPackageValue("Sign=WXPay")
                                .setNonceStr(resumePayBean.getBodyContent().getNonceStr())
                                .setTimeStamp(resumePayBean.getBodyContent().getTimeStamp())
                                .setSign(resumePayBean.getBodyContent().getSign()).build().toWXPayNotSign(mContext);
                    } else {
                        Toast.makeText(mContext, "请先安装好微信", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Confirm dialog for an order action. The action code is not the order status: "0" deletes,
     * "1" completes (posts status "2") and "2" dismisses (posts status "3").
     * Any other code only closes the dialog.
     */
    public void showConfirmDialog(String promptContent, BaseViewHolder helper, ResumeOrderBean.BodyContentBean.ListBean item, String action) {
        // The builder supplies only the cancelable behaviour; the visible content is the custom
        // delete_comment layout.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setCancelable(true);
        final AlertDialog dialog = alertDialog.create();
        View view = View.inflate(mContext, R.layout.delete_comment, null);
        TextView prompt_content= (TextView) view.findViewById(R.id.prompt_content);
        prompt_content.setText(promptContent);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btn_comfirm = (TextView) view.findViewById(R.id.btn_comfirm);
        // The dialog closes right after the request is sent, without waiting for the reply. The
        // list changes later, from that request's callback.
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (action){
                    case "0":
                        getdelectOrder(helper,item);
                        break;
                    case "1":
                        //完成
                        getUpdateOrderStatus(helper,item,"2");
                        break;
                    case "2":
                        //解雇
                        getUpdateOrderStatus(helper,item,"3");
                        break;
                }
                dialog.dismiss();

            }
        });



        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // show() must run before setContentView, because AlertDialog installs its default layout
        // when first shown and that layout would otherwise replace the custom view.
        dialog.show();
        dialog.getWindow().setContentView(view);

    }

    /**
     * 删除未支付订单
     * @param helper
     * @param item
     */
    private void getdelectOrder(BaseViewHolder helper, ResumeOrderBean.BodyContentBean.ListBean item) {
        // Stops without a message when the user or the order has no id, so no request goes out.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(logingBean.getBodyContent().getId())){
            return;
        }
        if (TextUtils.isEmpty(item.getId())){
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("OrderId",item.getId());
        map.put("CurrentUserInfoId",logingBean.getBodyContent().getId());
        LoanService.getDeleteResumeOrder(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                TradingBean tradingBean = new Gson().fromJson(response, TradingBean.class);
                if (tradingBean.getCodeStatus()==20000){
                    // Only a 20000 code with a true body removes the row. A 20000 code with a
                    // false body leaves the list unchanged and shows nothing, while any other code
                    // shows the server's message as a toast.
                    if (tradingBean.isBodyContent()){
                        // The item is removed from the adapter's own data list and the whole list
                        // is redrawn, so every later row moves up by one position.
                        getData().remove(item);
                        notifyDataSetChanged();
                    }
                }else {
                    Toast.makeText(mContext, tradingBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /***
     * 改变OrderStauets 状态值
     * @param helper
     * @param item
     * @param OrderStatus
     */
    private void getUpdateOrderStatus(BaseViewHolder helper, ResumeOrderBean.BodyContentBean.ListBean item, final String  OrderStatus){
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
            return;

        }
        // OrderStatus is sent as a string: "2" for complete or "3" for dismissal, as chosen by
        // showConfirmDialog.
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", item.getId());
        map.put("CurrentUserInfoId", logingBean.getBodyContent().getId());
        map.put("OrderStatus",OrderStatus);
        LoanService.getUpdateResumeOrderStatus(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                TradingBean tradingBean = new Gson().fromJson(response, TradingBean.class);
                if (tradingBean.getCodeStatus() == 20000) {

                    // Any accepted value other than "3" is stored locally as status 2. This keeps
                    // the row's status in step with the server, so the next bind and the next
                    // click follow the new state.
                    if (OrderStatus.equals("3")){
                        //订单状态=解雇
                        item.setOrderStatus(3);
                        notifyDataSetChanged();
                    }else {
                        //订单状态=完成
                        item.setOrderStatus(2);
                        notifyDataSetChanged();

                    }

                } else {
                    Toast.makeText(mContext, tradingBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        }

}
