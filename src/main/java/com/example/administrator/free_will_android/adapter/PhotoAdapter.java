/*
 * Each page is inflated from photo_view on demand, tagged with its position and loaded through
 * GlideApp from the matching entry's file URL. getItemPosition answers POSITION_NONE for every
 * page. As a result, each notifyDataSetChanged from UpdaterList makes the ViewPager destroy and
 * rebuild its pages, so they show the current works.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.WorksBean;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages of full-size photos shown inside a popup; tapping a photo closes the popup. The page count
 * comes from works, not from the view list.
 */
public class PhotoAdapter extends PagerAdapter {

    private Context context;// 上下文
    private LayoutInflater inflater;
    private List<View> list;// 需要展示的View列表
    private List<WorksBean.BodyContentBean.ListBean> works;

    private BasePopupWindow basePopupWindow;

    public PhotoAdapter(Context context, List<View> list, List<WorksBean.BodyContentBean.ListBean> works ,BasePopupWindow basePopupWindow) {
        this.list = list;
        this.works = works;
        this.context = context;
        this.basePopupWindow = basePopupWindow;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Pairs with instantiateItem, where the page object is the view itself, so removing that view
     * from the container is the whole cleanup.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return works != null ? works.size() : 0;
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (works.size() < position) {
            return null;
        }
        // Inflated with no parent and attached to the container explicitly further down. The same
        // view is returned as the page key, which isViewFromObject compares by identity.
        View view = inflater.inflate(R.layout.photo_view, null);
        view.setTag(position);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
              // A tap anywhere on the photo closes the owning popup.
              basePopupWindow.dismiss();
            }
        });
        GlideApp.with(context)
                .load(works.get(position).getFileUrl())
                .into(photoView);
        ((ViewPager) container).addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Replaces works, using an empty list for null so that getCount gives 0, then triggers the
     * full page rebuild.
     */
    public void UpdaterList(List<View> list, List<WorksBean.BodyContentBean.ListBean> works){
        if (works == null) {
            this.works = new ArrayList<>();
        } else {
            this.works=works;
        }
        notifyDataSetChanged();

    }
}
