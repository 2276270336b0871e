/*
 * Base class for ListView adapters that each show one kind of résumé entry. A subclass supplies
 * the layout id, creates its own holder and fills a row. getView handles view recycling, keeps the
 * holder in the view's tag and finally shows or hides the edit arrow. After setShow, every row
 * hides the arrow; no method turns it back on.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历里的一段经历列表的基类;setShow 后只供查看,不显示编辑箭头
 */
public abstract class ResumeEntryAdapter<T, H extends ResumeEntryAdapter.ViewHolder> extends BaseAdapter {
    private Context context;
    private List<T> dataBeans;
    /**
     * Starts false, so rows show the edit arrow until setShow is called.
     */
    private boolean isShow = false;
    private final int layoutId;

    protected ResumeEntryAdapter(Context context, int layoutId, List<T> dataBeans) {
        this.context = context;
        this.layoutId = layoutId;
        this.dataBeans = dataBeans;
    }

    /**
     * Called only when no recycled view is available. The holder it returns is stored in the
     * view's tag and later cast back to H, so it must be of the subclass's holder type.
     */
    protected abstract H createViewHolder(View view);

    /**
     * 把一段经历填进行里(编辑箭头由基类处理)
     */
    protected abstract void bind(H holder, T bean);

    /**
     * A null argument becomes an empty list, so getCount returns 0 instead of failing.
     */
    public void UpdateList(List<T> dataBeans) {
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
        // The id is the position itself, so ids are not stable across UpdateList: after one entry
        // is removed, the entry that was at index 2 reports id 1.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        // A view is inflated, and its holder created and tagged, only once; on later passes the
        // recycled view's tag gives back the holder without calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The unchecked cast holds because every view this adapter inflates gets its tag from
            // createViewHolder, which returns an H.
            holder = (H) convertView.getTag();
        }
        bind(holder, dataBeans.get(position));
        // The arrow is set after bind, so a subclass's bind cannot leave it visible in view-only
        // mode. Both states are set because a recycled view keeps the visibility of the row it
        // showed before.
        holder.iv_more.setVisibility(isShow ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * Holds the views that every entry layout must share; iv_more must exist, because getView
     * dereferences it for every row.
     */
    static class ViewHolder {
        TextView tv_name, tv_time;
        ImageView iv_more;

        ViewHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            iv_more = (ImageView) view.findViewById(R.id.iv_more);
        }
    }
}
