/*
 * Narrows TabLayout's tab indicators by reaching into its private tab container through reflection
 * and resizing each tab view. If the field is missing or has another type, the error is logged and
 * the tabs are left unchanged.
 */
package com.torvelio.yizhu.utils;

import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * TabLayout 指示器宽度：给每个标签左右加外边距，使下划线变短
 */
public class TabLayoutUtils {

    /**
     * 在 setupWithViewPager 之后调用（标签此时才存在）。design 28.0.0 中标签容器是私有字段 slidingTabIndicator
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout llTab;
        try {
            Field tabStrip = TabLayout.class.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (NoSuchFieldException | IllegalAccessException | ClassCastException e) {
            Log.e("TabLayoutUtils", "setIndicator: " + e);
            return;
        }
        int left = DisplayUtil.dip2px(leftDip);
        int right = DisplayUtil.dip2px(rightDip);
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that only the margins set below decide the gap beside each
            // tab.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the row equally, and the margins come out of each
            // share. For example, 10 dp on each side trims 20 dp from every tab.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
