/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry in list order. getItem
 * returns the instance stored in the list, and getCount is the list's size. FragmentPagerAdapter
 * keeps created pages in the FragmentManager, so the list should not be reordered once the pager
 * has shown it.
 */
package com.example.administrator.free_will_android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 按列表顺序一页一个 Fragment
 */
public class TabViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    public TabViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager has no fragment yet for that
        // position, so the same list instance becomes the page.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
