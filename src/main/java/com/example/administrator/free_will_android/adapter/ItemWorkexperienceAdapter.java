package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历里的工作经历;setShow 后只供查看,不显示编辑箭头
 */
public class ItemWorkexperienceAdapter extends BaseAdapter {
    private Context context;
    private List<ResumeInfoBean.BodyContentBean.WorkExperiencesBean> dataBeans;
    private boolean isShow = false;

    public ItemWorkexperienceAdapter(Context context, List<ResumeInfoBean.BodyContentBean.WorkExperiencesBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    public void UpdateList(List<ResumeInfoBean.BodyContentBean.WorkExperiencesBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }

    /**
     * 只查看(雇主看简历)
     */
    public void setShow() {
        isShow = true;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_workexperience, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ResumeInfoBean.BodyContentBean.WorkExperiencesBean bean = dataBeans.get(position);
        holder.tv_name.setText(bean.getCompanyName());
        holder.tv_position.setText(bean.getJobName());
        holder.tv_time.setText(bean.getStartDate() + " - " + bean.getEndDate());
        holder.tv_content.setText(bean.getJobContent());
        holder.iv_more.setVisibility(isShow ? View.GONE : View.VISIBLE);
        return convertView;
    }

    class ViewHolder {
        TextView tv_name, tv_position, tv_time, tv_content;
        ImageView iv_more;

        ViewHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_position = (TextView) view.findViewById(R.id.tv_position);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            iv_more = (ImageView) view.findViewById(R.id.iv_more);
        }
    }
}
