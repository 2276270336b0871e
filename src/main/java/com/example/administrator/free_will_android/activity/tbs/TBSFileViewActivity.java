// 文档渲染组件(腾讯 TBS 文件浏览)在这里无法获得:本页只是一个普通页面,显示已下载文件的名称和大小。
package com.example.administrator.free_will_android.activity.tbs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.base.BaseActivity;

import java.io.File;

/**
 * 查看已下载的附件
 */
public class TBSFileViewActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_size)
    TextView tvSize;

    /**
     * Entry point for callers: it puts the file path and display name into extras and starts this
     * screen from the given context. A null fileName just leaves the title empty.
     */
    public static void viewFile(Context context, String filePath, String fileName) {
        Intent intent = new Intent(context, TBSFileViewActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("fileName", fileName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbs_file_view);
        ButterKnife.bind(this);
        // The "filePath" extra is required, because new File(null) throws NullPointerException.
        File file = new File(getIntent().getStringExtra("filePath"));
        tvTitle.setText(getIntent().getStringExtra("fileName"));
        // File.length() returns 0 for a missing file, so the screen then shows a zero size instead
        // of failing. The size text is formatted for the device locale.
        tvSize.setText(Formatter.formatFileSize(this, file.length()));
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
