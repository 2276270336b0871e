// Stand-in for Banner 1.x (com.youth.banner) loader.ImageLoader: makes each page's ImageView and loads a path
// into it; the app subclasses it (utils.GlideBannerLoader).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public abstract class ImageLoader implements Serializable {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
