/*
 * Wraps an activity's content in a SlideBackLayout so the page can be swiped away, keeping the
 * existing content views as they are.
 */
package com.torvelio.yizhu.widget.slideback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.torvelio.yizhu.widget.slideback.widget.SlideBackLayout;

/**
 * 给页面加上左边沿右滑关闭
 */
public class SlideBackHelper {

    /**
     * 在 setContentView 之后调用：把页面内容移进一个 SlideBackLayout，返回它（可 lock）。
     * 原来的内容View不变，已绑定的控件照常可用。
     */
    public static SlideBackLayout attach(Activity activity, ActivityHelper helper, SlideConfig config, OnSlideListener listener) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        SlideBackLayout layout = new SlideBackLayout(activity, helper, config, listener);
        // Always takes index 0, so the children move over in their original order.
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            layout.addContentView(child);
        }
        content.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
