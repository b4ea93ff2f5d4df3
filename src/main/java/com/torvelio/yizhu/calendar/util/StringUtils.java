/*
 * String helpers for the calendar: isEmpty forwards to the app's StringUtil, and Data2LinuxTime
 * converts a date string to whole seconds.
 */
package com.torvelio.yizhu.calendar.util;

import com.torvelio.yizhu.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 日历用的字符串工具
 */
public class StringUtils {

    /**
     * 与 utils.StringUtil.isEmpty 相同
     */
    public static boolean isEmpty(String str) {
        return StringUtil.isEmpty(str);
    }

    /**
     * 按 pattern 解析日期，返回秒级（Linux）时间戳
     */
    public static long Data2LinuxTime(String date, String pattern) throws ParseException {
        // Integer division drops the milliseconds, so 1525305600123 ms becomes 1525305600 s. A
        // string the pattern cannot parse throws ParseException to the caller.
        return new SimpleDateFormat(pattern).parse(date).getTime() / 1000;
    }
}
