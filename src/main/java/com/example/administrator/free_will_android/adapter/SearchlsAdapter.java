/*
 * Shows a list of SearchTextBean names in a RecyclerView, one label_item row per entry, with the
 * name in the tv_type TextView. The list is held by reference and swapped as a whole by
 * UpdateList, and the row count always equals its size. A tap on a row goes to the listener set
 * through setOnItemClick, together with the whole list and the tapped index. With no listener set,
 * taps do nothing.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.SearchTextBean;

import java.util.ArrayList;
import java.util.List;

public class SearchlsAdapter extends RecyclerView.Adapter<SearchlsAdapter.ViewHolder> {
    private Context context;
    /**
     * Public and shared with the caller's list, not copied. It must not be null before the first
     * layout, since getItemCount reads size() directly.
     */
    public List<SearchTextBean> dataBeans;
    private OnItemClickListener listener;
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private boolean mIsSelectable = false;
    private int selectorPosition;
    public SearchlsAdapter(Context context, List<SearchTextBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.label_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A null argument becomes an empty list, so getItemCount never sees null. The selection array
     * is replaced as well, and every row is rebound.
     */
    public void UpdateList(List<SearchTextBean> dataBeans){
        if(dataBeans==null){
            this.dataBeans=new ArrayList<SearchTextBean>();
        }else {
            this.dataBeans=dataBeans;
        }
        mSelectedPositions = new SparseBooleanArray();
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_name.setText(dataBeans.get(position).getName());

            // The click handler captures position at bind time. UpdateList's notifyDataSetChanged
            // rebinds each row, so the reported index stays aligned with the current list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.OnItemClick(dataBeans,position);
                    }
                }
            });

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_type);
        }

    }
    public void setOnItemClick(OnItemClickListener listener) {
           this.listener = listener;
        }

    public interface OnItemClickListener {
        void OnItemClick(List<SearchTextBean> dataBeans ,int position);
    }
}
