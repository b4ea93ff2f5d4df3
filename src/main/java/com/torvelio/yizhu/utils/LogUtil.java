/*
 * Writes an info-level log line with the message prefixed by the method name.
 */
package com.torvelio.yizhu.utils;

import android.util.Log;

/**
 * 带方法名的日志
 */
public class LogUtil {

    public static void log(String tag, String method, String msg) {
        Log.i(tag, method + ": " + msg);
    }
}
