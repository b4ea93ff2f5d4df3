/*
 * Shows short messages through one shared Toast, created on first use with the application context
 * and anchored near the bottom of the screen.
 */
package com.torvelio.yizhu.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.torvelio.yizhu.application.AppContext;

/**
 * toast工具类
 */

public class ToastUtil {
    /**
     * The Toast is reused, so a new message replaces the one on screen instead of queuing behind
     * it.
     */
    private static Toast toast = null;
    private static int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public static void TextToast(String msg) {
        // This overload shows nothing for null or empty messages; the overload with a duration has
        // no such check.
        if (StringUtil.isNotEmpty(msg)) {
            if (toast == null) {
                // The bottom offset of 240 is in pixels and is set only here, when the toast is
                // first built.
                toast = Toast.makeText(AppContext.getContext(),
                        msg, LENGTH_SHORT);
                //toast 的显示位置
                toast.setGravity(Gravity.BOTTOM, 0, 240);
            } else {
                toast.setText(msg);
                toast.setDuration(LENGTH_SHORT);
            }
            toast.show();
        }
    }

    /**
     * 根据需求自定义需要显示的时间长度
     *
     * @param msg     内容
     * @param howlong 时长
     */
    public static void TextToast(String msg,int howlong) {
        if (toast == null) {
            toast = Toast.makeText(AppContext.getContext(),
                    msg, howlong);
            //toast 的显示位置
            toast.setGravity(Gravity.BOTTOM, 0, 240);
        } else {
            toast.setText(msg);
            // howlong is passed to the Toast duration, which takes Toast.LENGTH_SHORT or
            // Toast.LENGTH_LONG.
            toast.setDuration(howlong);
        }
        toast.show();
    }
}
