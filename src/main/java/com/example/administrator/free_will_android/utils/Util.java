/*
 * Shows a single-column wheel picker in a dialog pinned to the bottom of the screen. The three
 * public methods each turn their input into a String array and pass it to showWheel, which builds
 * the dialog. The chosen index reaches OnWheelViewClick only when confirm is pressed.
 */
package com.example.administrator.free_will_android.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.BaseWork;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部滚轮选择框
 */
public class Util {

    /**
     * postion is an index into the list the caller passed, so the caller looks up the item itself.
     */
    public interface OnWheelViewClick {
        void onClick(View view, int postion);
    }

    /**
     * Starts on the first item with an empty title.
     */
    public static void alertBottomWheelOption(Context context, ArrayList<String> list, OnWheelViewClick onWheelViewClick) {
        showWheel(context, list.toArray(new String[0]), "", 0, onWheelViewClick);
    }

    /**
     * 显示参数项的名称(ParamName)
     */
    public static void alertBottomWheelOption3(Context context, List<BaseWork> list, String title, OnWheelViewClick onWheelViewClick) {
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i).getParamName();
        }
        showWheel(context, items, title, 0, onWheelViewClick);
    }

    /**
     * @param index 初始选中项
     */
    public static void alertBottomWheelOptiontime(Context context, ArrayList<String> list, String title, int index, OnWheelViewClick onWheelViewClick) {
        showWheel(context, list.toArray(new String[0]), title, index, onWheelViewClick);
    }

    private static void showWheel(Context context, String[] items, String title, int index, final OnWheelViewClick onWheelViewClick) {
        // An empty list shows no dialog, and the callback never fires.
        if (items.length == 0) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_option, null);
        final NumberPicker wheel = view.findViewById(R.id.wheel);
        // The range 0..items.length - 1 matches the displayed array one to one; for example, three
        // items give values 0, 1 and 2.
        wheel.setDisplayedValues(items);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        // Without wrapping, scrolling stops at the first and last items.
        wheel.setWrapSelectorWheel(false);
        // NumberPicker clamps an index outside 0..items.length - 1 to the nearest end.
        wheel.setValue(index);
        // Blocking focus on the inner text field keeps the soft keyboard closed, so the value
        // cannot be typed.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom gravity and a full-width layout make the dialog sit like a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is read at tap time, so it is whichever item the wheel shows when
                // confirm is pressed.
                dialog.dismiss();
                onWheelViewClick.onClick(v, wheel.getValue());
            }
        });
        dialog.show();
    }
}
