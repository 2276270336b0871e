/*
 * Binds a list of CommunicationBean.BodyContentBean entries to RecyclerView rows inflated from
 * comm_item, each row showing the entry's tips text. UpdateList swaps the backing list and redraws
 * every row. A click on a row goes to the listener set through setOnItemClick, together with the
 * whole list and the row's position.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.CommunicationBean;

import java.util.ArrayList;
import java.util.List;

public class CommunicationAdapter extends
        RecyclerView.Adapter<CommunicationAdapter.ViewHolder> {
	private Context context;
	private int mRecyclerViewWidth = 0;
	/**
	 * Replaced wholesale by UpdateList, and getItemCount reads its size directly. UpdateList turns
	 * a null argument into an empty list, so the adapter shows zero rows instead of calling size()
	 * on null.
	 */
	public List<CommunicationBean.BodyContentBean> dataBeans;
	private boolean isFirst = false;
	private int selectorPosition;

	public CommunicationAdapter(Context context,
								List<CommunicationBean.BodyContentBean> dataBeans) {
		this.context = context;
		this.dataBeans = dataBeans;
	}
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.comm_item, parent, false);
		return new ViewHolder(view);
	}

	public void UpdateList( List<CommunicationBean.BodyContentBean> dataBeans){
		if (dataBeans == null) {
			this.dataBeans = new ArrayList<>();
		} else {
			this.dataBeans=dataBeans;
		}
		notifyDataSetChanged();
	}
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		// The click listener is rebuilt on every bind and captures the position of that bind. The
		// callback passes the full list, so the receiver looks the entry up itself.
		holder.tvContent.setText(dataBeans.get(position).getTipsText());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener!=null){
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
		TextView tvContent;
		public ViewHolder(View view) {
			super(view);
			tvContent= (TextView) view.findViewById(R.id.tv_content);
		}
	}
	public void changeState(int pos) {
		isFirst = true;
		this.selectorPosition = pos;
		notifyDataSetChanged();
	}

	public void setOnItemClick(OnItemClickListener listener){
		this.listener=listener;
	}

	private OnItemClickListener listener;

	public interface  OnItemClickListener{
		void OnItemClick(List<CommunicationBean.BodyContentBean>dataBeans,int position);
	}

}
