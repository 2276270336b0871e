// Stand-in for ImagePicker (com.lzy.widget:imagepicker) ui.ImageGridActivity: no gallery here. It returns at
// once the one image whose file path the setting imagepicker.result gives (result code RESULT_CODE_ITEMS, an
// ArrayList<ImageItem> under EXTRA_RESULT_ITEMS), or cancels when that is unset.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty("imagepicker.result");
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ImageItem item = new ImageItem();
            item.path = path;
            ArrayList<ImageItem> images = new ArrayList<>();
            images.add(item);
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        }
        finish();
    }
}
