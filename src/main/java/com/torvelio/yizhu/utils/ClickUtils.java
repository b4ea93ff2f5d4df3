/*
 * Throttles clicks across the whole app through one static timestamp.
 */
package com.torvelio.yizhu.utils;

/**
 * 防止连续快速点击
 */
public class ClickUtils {

    /**
     * 两次有效点击的最小间隔（毫秒）
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 返回 true 表示这次点击可以执行（距上次有效点击已超过 1 秒），false 表示是快速重复点击
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Only accepted clicks update lastClickTime. Clicks at 0, 500 and 1000 ms give true,
        // false, true, and the very first call is always accepted.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
