/*
 * Fills each evaluation row with the commenter's nickname, a circular avatar (head_def as
 * placeholder), the comment text and the time. It then shows the integer score on a read-only
 * five-star bar. On every bind, convert turns the score into a percentage and setRang configures
 * the bar with it.
 */
package com.example.administrator.free_will_android.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.EvaluationModeBean;
import com.example.administrator.free_will_android.utils.DensityUtils;
import com.example.administrator.free_will_android.utils.GlideUtils;

import java.util.List;

public class MyevalutionAdapter extends BaseQuickAdapter<EvaluationModeBean.BodyContentBean.ListBean,BaseViewHolder> {
    public MyevalutionAdapter(int layoutResId, List<EvaluationModeBean.BodyContentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationModeBean.BodyContentBean.ListBean item) {
        helper.setText(R.id.tv_nick,item.getNickName());
        GlideUtils.GildeCircle(mContext,item.getProfilePicture(), R.mipmap.head_def, (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_content,item.getCommentContent());
        helper.setText(R.id.tv_time,item.getCreateDateTime_Text());
        CBRatingBar cbRatingBar = helper.getView(R.id.rating_bar);
        // Multiplying before dividing keeps integer precision. A score of 3 gives 3*100/5 = 60,
        // which against the maximum progress of 100 fills three of the five stars; dividing first
        // would give 3/5 = 0.
        int xingRang = item.getScore() *100/5;
        setRang(cbRatingBar,xingRang);
    }
    /**
     * Runs on every bind and sets both style and progress, so a recycled row's bar shows the
     * current item's value. Touch is turned off, which makes the bar display-only.
     */
    private void setRang(CBRatingBar cbRatingBar, int xingRang) {
        cbRatingBar
                .setStarSize(DensityUtils.dp2px(mContext, 9))
                .setStarCount(5)
                .setStarSpace(DensityUtils.dp2px(mContext, 5))
                .setShowStroke(false)
                .setStarStrokeColor(Color.parseColor("#00ff00"))
                .setStarStrokeWidth(5)
                .setStarFillColor(Color.parseColor("#e0e9ec"))
                .setStarCoverColor(Color.parseColor("#ff733c"))
                .setStarMaxProgress(100)
                .setStarProgress(xingRang)
                .setUseGradient(false)
                .setStartColor(Color.parseColor("#000000"))
                .setEndColor(Color.parseColor("#ffffff"))
                .setCanTouch(false);
    }
}
