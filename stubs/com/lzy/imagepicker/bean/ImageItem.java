// Stand-in for ImagePicker (com.lzy.widget:imagepicker) bean.ImageItem: one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
