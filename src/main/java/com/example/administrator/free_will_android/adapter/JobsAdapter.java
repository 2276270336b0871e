package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.SelectpositionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位筛选弹窗的第三级(抽屉右列),选中项文字变绿(与 TypepositionAdapter 相同)
 */
public class JobsAdapter extends RecyclerView.Adapter<JobsAdapter.ViewHolder> {
    public List<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> dataBeans;
    private JobsAdapter.OnItemClickListener listener;
    private int selectorPosition;

    public JobsAdapter(Context context, List<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.position_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * null 视为空列表
     */
    public void UpdateList(List<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(dataBeans.get(position).getPositionName());
        if (selectorPosition == position) {
            holder.tv_name.setTextColor(Color.parseColor("#4EB262"));
        } else {
            holder.tv_name.setTextColor(Color.parseColor("#666666"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClick(dataBeans, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public void changeState(int position) {
        this.selectorPosition = position;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_type);
        }
    }

    public void setOnItemClick(JobsAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(List<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> dataBeans, int position);
    }
}
