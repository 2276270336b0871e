/*
 * Shows work thumbnails in a RecyclerView grid. UpdateList replaces the data and rebinds every
 * cell. Each cell loads its image URL with Glide. Tapping an image passes the whole list and the
 * tapped index to the listener, so it can open the chosen work with its neighbours.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.WorksBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品缩略图网格,点击把整个列表和位置交给监听
 */
public class WorksAdapter extends RecyclerView.Adapter<WorksAdapter.ViewHolder> {
    private Context context;
    /**
     * This is the list last given to the constructor or to UpdateList; the listener receives this
     * same reference.
     */
    private List<WorksBean.BodyContentBean.ListBean> dataBeans;
    private WorksAdapter.OnItemClickListener listener;

    public WorksAdapter(Context context, List<WorksBean.BodyContentBean.ListBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    /**
     * A null argument becomes an empty list, so getItemCount returns 0 instead of failing.
     */
    public void UpdateList(List<WorksBean.BodyContentBean.ListBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while images load with the constructor's context;
        // both must still be valid when cells are created.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.works_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Loads each URL into the cell's ImageView. A recycled cell is pointed at the new URL
        // every time it is bound.
        Glide.with(context).load(dataBeans.get(position).getFileUrl()).into(holder.iv_work);
        // The click is attached to the image, not the whole cell, so only taps on the thumbnail
        // reach the listener.
        holder.iv_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position captured when this cell was last bound; UpdateList
                    // rebinds every cell, so the index is refreshed after each list change.
                    listener.OnItemClick(dataBeans, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_work;

        public ViewHolder(View view) {
            super(view);
            iv_work = (ImageView) view.findViewById(R.id.iv_work);
        }
    }

    public void setOnItemClick(WorksAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The listener receives the whole list and an index, so it can open the tapped work and also
     * page through the others.
     */
    public interface OnItemClickListener {
        void OnItemClick(List<WorksBean.BodyContentBean.ListBean> dataBeans, int position);
    }
}
