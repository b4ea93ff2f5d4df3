/*
 * Converts dp to pixels, sets view margins and reads the status bar height.
 */
package com.torvelio.yizhu.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * dp/px 换算和控件尺寸工具
 */
public class DisplayUtil {

    /**
     * dp 转 px，按系统屏幕密度计算，四舍五入
     */
    public static int dip2px(int dpValue) {
        // Resources.getSystem() uses the system display metrics, not those of any particular
        // Context.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp 转 px，按 context 的屏幕密度计算
     */
    public static int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 同 dip2px(Context, int)
     */
    public static int Dp2Px(Context context, int dp) {
        return dip2px(context, dp);
    }

    /**
     * 设置控件外边距（px）；布局参数不支持外边距时不做任何事
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            // requestLayout makes the new margins take effect in the next layout pass.
            v.requestLayout();
        }
    }

    /**
     * 状态栏高度（px），取不到时为 0
     */
    public static int getStatusBarHight() {
        Resources resources = Resources.getSystem();
        // Looks up the framework dimension by name. An id of 0 means it was not found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
