package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.TypesBean;

import java.util.List;

/**
 * 薪资(salaryMin/Max)筛选格子,选中项高亮(与 TypeTcAdapter 相同)
 */
public class TypeXzAdapter extends RecyclerView.Adapter<TypeXzAdapter.ViewHolder> {
    public List<TypesBean.BodyContentBean.SalaryDataBean> dataBeans;
    private TypeXzAdapter.OnItemClickListener listener;
    private int selectorPosition;

    public TypeXzAdapter(Context context, List<TypesBean.BodyContentBean.SalaryDataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtype_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(dataBeans.get(position).getText());
        if (selectorPosition == position) {
            holder.tv_name.setBackgroundResource(R.drawable.type_focus);
            holder.tv_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.type_bg);
            holder.tv_name.setTextColor(Color.parseColor("#3c3c3c"));
        }
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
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

    public String getSelectMin() {
        return dataBeans.get(selectorPosition).getMin();
    }

    public String getSelectMax() {
        return dataBeans.get(selectorPosition).getMax();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_type);
        }
    }

    public void setOnItemClick(TypeXzAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(List<TypesBean.BodyContentBean.SalaryDataBean> dataBeans, int position);
    }
}
