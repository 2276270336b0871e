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
 * 评分(Score)筛选格子,选中项高亮(与 TypeTcAdapter 相同)
 */
public class TypePjAdapter extends RecyclerView.Adapter<TypePjAdapter.ViewHolder> {
    public List<TypesBean.BodyContentBean.ScoreDataBean> dataBeans;
    private TypePjAdapter.OnItemClickListener listener;
    private int selectorPosition;

    public TypePjAdapter(Context context, List<TypesBean.BodyContentBean.ScoreDataBean> dataBeans) {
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

    public String getSelectId() {
        return dataBeans.get(selectorPosition).getValue();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_type);
        }
    }

    public void setOnItemClick(TypePjAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(List<TypesBean.BodyContentBean.ScoreDataBean> dataBeans, int position);
    }
}
