/*
 * Screen-size helpers for the calendar layout. Width and height come from the display metrics of
 * the given activity's window, and dip2px forwards to the app-wide DisplayUtil.
 */
package com.torvelio.yizhu.calendar.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 日历用的尺寸工具；dp 换算交给 utils.DisplayUtil
 */
public class DisplayUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getMobileWidth(Activity activity) {
        // Both getters fill a fresh DisplayMetrics on every call, so they report the current
        // rotation.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getMobileHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int dip2px(int dpValue) {
        return com.torvelio.yizhu.utils.DisplayUtil.dip2px(dpValue);
    }
}
