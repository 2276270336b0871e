/*
 * Shows TypesBean city entries as single-choice chips in a RecyclerView, one subtype_item row per
 * entry showing getText(). selectorPosition marks one row: it gets the type_focus background and
 * white text, and every other row gets type_bg with dark grey text. Taps only report the list and
 * index to the listener. The highlight moves only when the caller passes that index to
 * changeState, which rebinds all rows. getSelect, getSelectId and getSelectorPosition then read
 * the marked entry's text, value and index.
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
import com.example.administrator.free_will_android.bean.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class TypeTcAdapter extends RecyclerView.Adapter<TypeTcAdapter.ViewHolder> {
    private Context context;
    public List<TypesBean.BodyContentBean.CityDataBean> dataBeans;
    private TypeTcAdapter.OnItemClickListener listener;
    /**
     * Defaults to 0, so the first row is marked before any changeState call.
     */
    private int selectorPosition;
    private int mRecyclerViewWidth = 0;
    public TypeTcAdapter(Context context, List<TypesBean.BodyContentBean.CityDataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtype_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A null list is replaced by an empty one. selectorPosition is kept, so it may point past the
     * end of a shorter list.
     */
    public void UpdateList(List<TypesBean.BodyContentBean.CityDataBean> dataBeans){
        if(dataBeans==null){
            this.dataBeans=new ArrayList<TypesBean.BodyContentBean.CityDataBean>();
        }else {
            this.dataBeans=dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_name.setText(dataBeans.get(position).getText());
        if (selectorPosition == position){
            holder.tv_name.setBackgroundResource(R.drawable.type_focus);
            holder.tv_name.setTextColor(Color.parseColor("#ffffff"));
        }else {
            holder.tv_name.setBackgroundResource(R.drawable.type_bg);
            holder.tv_name.setTextColor(Color.parseColor("#3c3c3c"));
        }
            // The listener is attached to the TextView, not the whole row, so only taps on the
            // label are reported.
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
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

    /**
     * The index is stored as given, with no range check. notifyDataSetChanged repaints every row,
     * so the old highlight is cleared.
     */
    public void changeState(int position) {

        this.selectorPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Needs 0 <= selectorPosition < size. On an empty list, for example, get(0) throws
     * IndexOutOfBoundsException. getSelectId has the same precondition.
     */
    public String getSelect(){
        return dataBeans.get(selectorPosition).getText();
    }
    public int getSelectorPosition(){
        return selectorPosition;
    }
    public String getSelectId(){
        return dataBeans.get(selectorPosition).getValue();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_type);
        }

    }
    public void setOnItemClick(TypeTcAdapter.OnItemClickListener listener) {
           this.listener = listener;
        }

    public interface OnItemClickListener {
        void OnItemClick(List<TypesBean.BodyContentBean.CityDataBean> dataBeans ,int position);
    }
}
