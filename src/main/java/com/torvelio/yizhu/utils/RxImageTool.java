/*
 * Converts dp to pixels by delegating to DisplayUtil.dip2px.
 */
package com.torvelio.yizhu.utils;

/**
 * 图片相关尺寸工具；dp 换算交给 DisplayUtil
 */
public class RxImageTool {

    public static int dp2px(int dpValue) {
        return DisplayUtil.dip2px(dpValue);
    }
}
