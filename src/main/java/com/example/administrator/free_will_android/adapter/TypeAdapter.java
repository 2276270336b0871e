package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ReleaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布服务:左侧服务分类列表,单选,选中行高亮
 */
public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {
    private Context context;
    public List<ReleaseBean.BodyContentBean> dataBeans;
    private TypeAdapter.OnItemClickListener listener;
    private int selectorPosition;

    public TypeAdapter(Context context, List<ReleaseBean.BodyContentBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.type_item, parent, false);
        return new ViewHolder(view);
    }

    public void UpdateList(List<ReleaseBean.BodyContentBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<ReleaseBean.BodyContentBean>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(dataBeans.get(position).getTypeName());
        if (selectorPosition == position) {
            holder.tv_name.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tv_name.setTextColor(Color.parseColor("#4EB262"));
        } else {
            holder.tv_name.setBackgroundColor(Color.parseColor("#f2f2f2"));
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

    /**
     * 分类还没取到时为 null(ReleaseActivity 在判断所选子类之前就读它)
     */
    public String getSelect() {
        if (selectorPosition >= dataBeans.size()) {
            return null;
        }
        return dataBeans.get(selectorPosition).getTypeName();
    }

    public int getSelectorPosition() {
        return selectorPosition;
    }

    public String getSelectId() {
        if (selectorPosition >= dataBeans.size()) {
            return null;
        }
        return dataBeans.get(selectorPosition).getId();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_type);
        }
    }

    public void setOnItemClick(TypeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(List<ReleaseBean.BodyContentBean> dataBeans, int position);
    }
}
