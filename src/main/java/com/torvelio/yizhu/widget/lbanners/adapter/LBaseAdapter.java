/*
 * Builds the view shown for one banner item, given the banner widget, context, position and item
 * model.
 */
package com.torvelio.yizhu.widget.lbanners.adapter;

import android.content.Context;
import android.view.View;

import com.torvelio.yizhu.widget.lbanners.LMBanners;

/**
 * Banners基类适配器
 */

public interface LBaseAdapter<T> {
    public View getView(LMBanners banners, Context context, int position, T model);
}
