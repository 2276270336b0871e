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
 * 简历里的教育经历;setShow 后只供查看,不显示编辑箭头
 */
public class ItemEductionAdapter extends BaseAdapter {
    private Context context;
    private List<ResumeInfoBean.BodyContentBean.EducationalExperiencesBean> dataBeans;
    private boolean isShow = false;

    public ItemEductionAdapter(Context context, List<ResumeInfoBean.BodyContentBean.EducationalExperiencesBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    public void UpdateList(List<ResumeInfoBean.BodyContentBean.EducationalExperiencesBean> dataBeans) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_education, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ResumeInfoBean.BodyContentBean.EducationalExperiencesBean bean = dataBeans.get(position);
        holder.tv_name.setText(bean.getSchoolName());
        holder.tv_major.setText(bean.getMajorName() + " | " + bean.getEducationText());
        holder.tv_time.setText(bean.getStartDate() + " - " + bean.getEndDate());
        holder.iv_more.setVisibility(isShow ? View.GONE : View.VISIBLE);
        return convertView;
    }

    class ViewHolder {
        TextView tv_name, tv_major, tv_time;
        ImageView iv_more;

        ViewHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_major = (TextView) view.findViewById(R.id.tv_major);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            iv_more = (ImageView) view.findViewById(R.id.iv_more);
        }
    }
}
