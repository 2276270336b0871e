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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布服务:所选分类的子类格子,可多选;点一下选中,再点取消
 */
public class SubtypeAdapter extends RecyclerView.Adapter<SubtypeAdapter.ViewHolder> {
    private Context context;
    public List<ReleaseBean.BodyContentBean.ChildBean> dataBeans;
    private SubtypeAdapter.OnItemClickListener listener;
    /**
     * 选中的位置;换一组子类时清空
     */
    private List<Integer> selected = new ArrayList<>();

    public SubtypeAdapter(Context context, List<ReleaseBean.BodyContentBean.ChildBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtype_item, parent, false);
        return new ViewHolder(view);
    }

    public void UpdateList(List<ReleaseBean.BodyContentBean.ChildBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<ReleaseBean.BodyContentBean.ChildBean>();
        } else {
            this.dataBeans = dataBeans;
        }
        selected.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(dataBeans.get(position).getTypeName());
        if (selected.contains(position)) {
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
        if (selected.contains(position)) {
            selected.remove(Integer.valueOf(position));
        } else {
            selected.add(position);
        }
        notifyDataSetChanged();
    }

    /**
     * 选中的子类,按列表顺序,json 数组;没选为 "[]"
     */
    public String getSelectedItem() {
        List<ReleaseBean.BodyContentBean.ChildBean> items = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (selected.contains(i)) {
                items.add(dataBeans.get(i));
            }
        }
        return new Gson().toJson(items);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_type);
        }
    }

    public void setOnItemClick(SubtypeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(List<ReleaseBean.BodyContentBean.ChildBean> dataBeans, int position);
    }
}
