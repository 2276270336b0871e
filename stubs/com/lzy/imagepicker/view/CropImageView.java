// Stand-in for ImagePicker (com.lzy.widget:imagepicker) view.CropImageView: only its crop frame Style is used.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        CIRCLE
    }
}
