/*
 * Loader handed to the banner library, which calls displayImage for each slide with the path
 * object it was given. Glide then loads that path into the slide's view.
 */
package com.example.administrator.free_will_android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载器:用 Glide 把图片地址载入 ImageView
 */
public class GlideBannerLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
