/*
 * Lists SelectpositionBean entries by position name in a RecyclerView of position_item rows. The
 * row at selectorPosition (0 until changed) gets a green text colour and the rest get grey. Row
 * taps go to the listener with the list and index, and the caller moves the mark by calling
 * changeState, which repaints every row. The getters then read the marked entry's name, id and
 * index, so they need a non-empty list and an index inside it.
 */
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

public class TypepositionAdapter extends RecyclerView.Adapter<TypepositionAdapter.ViewHolder> {
    private Context context;
    public List<SelectpositionBean.BodyContentBean> dataBeans;
    private TypepositionAdapter.OnItemClickListener listener;
    /**
     * Starts at 0 and survives UpdateList. After a list swap it still points at the same index,
     * which may now hold a different entry or be out of range.
     */
    private int selectorPosition;
    private int mRecyclerViewWidth = 0;
    private boolean isFirst = false;
    public TypepositionAdapter(Context context, List<SelectpositionBean.BodyContentBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.position_item, parent, false);
        return new ViewHolder(view);
    }

    public void UpdateList(List<SelectpositionBean.BodyContentBean> dataBeans){
        if(dataBeans==null){
            this.dataBeans=new ArrayList<SelectpositionBean.BodyContentBean>();
        }else {
            this.dataBeans=dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only the text colour changes with selection; the background is left as the layout sets
        // it.
        holder.tv_name.setText(dataBeans.get(position).getPositionName());
        if (selectorPosition == position){
            holder.tv_name.setTextColor(Color.parseColor("#4EB262"));
        }else {
            holder.tv_name.setTextColor(Color.parseColor("#666666"));
        }

            // Unlike TypeTcAdapter, this makes the whole itemView clickable. The index reported is
            // the one captured when this row was bound.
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

    public void changeState(int position) {
        isFirst = true;
        this.selectorPosition = position;
        notifyDataSetChanged();
    }

    public String getSelect(){
        return dataBeans.get(selectorPosition).getPositionName();
    }
    public int getSelectorPosition(){
        return selectorPosition;
    }
    /**
     * Returns getId() of the marked entry. Throws IndexOutOfBoundsException when the list is empty
     * or shorter than selectorPosition + 1.
     */
    public String getSelectId(){
        return dataBeans.get(selectorPosition).getId();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_type);
        }

    }
    public void setOnItemClick(TypepositionAdapter.OnItemClickListener listener) {
           this.listener = listener;
        }

    public interface OnItemClickListener {
        void OnItemClick(List<SelectpositionBean.BodyContentBean> dataBeans , int position);
    }
}
