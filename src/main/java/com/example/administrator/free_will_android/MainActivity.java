/*
 * Hosts three tab fragments in one container and switches between them by hiding and showing them,
 * not by replacing them. Each tab's fragment is created on its first click and kept afterwards.
 * All three tab labels route their clicks to onViewClicked, which also recolours the labels.
 * onCreate opens the job tab on a fresh start by calling that same method.
 */
package com.example.administrator.free_will_android;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.free_will_android.fragment.JobFragment;
import com.example.administrator.free_will_android.fragment.MineFragment;
import com.example.administrator.free_will_android.fragment.PersonnelFragment;
import com.example.administrator.free_will_android.utils.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 首页:职位、人才、我的 三个标签
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_personnel)
    TextView tvPersonnel;
    @BindView(R.id.tv_mine)
    TextView tvMine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // On a fresh start only. After recreation, the fragment manager restores the fragments
        // with their tags and hidden state, so the first tab is not forced open again.
        if (savedInstanceState == null) {
            onViewClicked(tvJob);
        }
    }

    @OnClick({R.id.tv_job, R.id.tv_personnel, R.id.tv_mine})
    public void onViewClicked(View view) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // 切换时只隐藏已打开的标签,其页面和未返回的请求都保留
        for (Fragment added : manager.getFragments()) {
            // Hides every fragment the manager holds, including the one about to be shown. The
            // later show() in the same transaction overrides that hide.
            transaction.hide(added);
        }
        // The tag is the clicked label's id in decimal. Each label therefore maps to exactly one
        // fragment, and later clicks find that fragment by tag instead of adding a second one.
        String tag = String.valueOf(view.getId());
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            switch (view.getId()) {
                case R.id.tv_job:
                    fragment = new JobFragment();
                    break;
                case R.id.tv_personnel:
                    fragment = new PersonnelFragment();
                    break;
                // Reached only for tv_mine, because only the three ids in @OnClick are wired to
                // this method.
                default:
                    fragment = new MineFragment();
                    break;
            }
            transaction.add(R.id.fl_content, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // The commit is applied asynchronously by the fragment manager. Like any commit(), it
        // throws if it runs after the activity has saved its state.
        transaction.commit();
        // The labels are compared by reference. The clicked label gets the first colour and the
        // other two get the second.
        tvJob.setTextColor(Color.parseColor(view == tvJob ? "#4EB262" : "#666666"));
        tvPersonnel.setTextColor(Color.parseColor(view == tvPersonnel ? "#4EB262" : "#666666"));
        tvMine.setTextColor(Color.parseColor(view == tvMine ? "#4EB262" : "#666666"));
    }
}
