/*
 * Pages through a list of prebuilt views. The page object is the view itself: isViewFromObject
 * compares by identity, and destroyItem removes that view from the container. A subclass's
 * instantiateItem must therefore add mLists.get(position) to the container and return that same
 * view.
 */
package com.torvelio.yizhu.activity.photo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以一组现成的View为页面的PagerAdapter；子类实现 instantiateItem（把第 position 个View加进容器）
 */
public abstract class YangPagerAdapter extends PagerAdapter {

    protected List<View> mLists;

    protected Context mContext;

    public YangPagerAdapter(Context context, List<View> mLists) {
        this.mContext = context;
        this.mLists = mLists;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
