/*
 * Pairs fragments with titles by index for a ViewPager. Page i shows fragments.get(i) with the
 * title titles[i], so titles must have at least as many entries as fragments, and neither may be
 * null.
 */
package com.torvelio.yizhu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页适配器：第 i 页是 fragments[i]，标题是 titles[i]（TabLayout.setupWithViewPager 读取）
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private List<Fragment> mFragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Pages are created from the list by position, so the list order is the tab order.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array directly, so a shorter titles array throws for the extra pages.
        return mTitles[position];
    }
}
