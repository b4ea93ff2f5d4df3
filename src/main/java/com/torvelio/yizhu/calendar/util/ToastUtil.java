package com.torvelio.yizhu.calendar.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 *         Toast统一管理类
 */
public class ToastUtil {

    /**
     * One shared Toast: a new call replaces the shown text instead of queuing another toast. It
     * keeps the application Context of the first call.
     */
    private static Toast toast = null;
    private static int LENGTH_SHORT = Toast.LENGTH_SHORT;

    /**
     * 最常用
     * 短时间显示Toast
     */

    public static void TextToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, LENGTH_SHORT);
            // Shown 240 px above the bottom edge.
            toast.setGravity(Gravity.BOTTOM, 0, 240);
        } else {
            toast.setText(msg);
            toast.setDuration(LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 指定时长显示Toast
     */

    public static void TextToast(Context context, String msg, int howlong) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, howlong);
            toast.setGravity(Gravity.BOTTOM, 0, 240);
        } else {
            toast.setText(msg);
            toast.setDuration(howlong);
        }
        toast.show();
    }

}
