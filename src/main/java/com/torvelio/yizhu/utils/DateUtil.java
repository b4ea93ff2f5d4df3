/*
 * Converts between Unix timestamps in seconds, held as strings, and formatted date text. When no
 * format is given it falls back to DEFAULT_FORMAT.
 */
package com.torvelio.yizhu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳（秒）与日期文字互转
 */
public class DateUtil {

    /**
     * format 为空时使用的格式
     */
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 秒级时间戳转日期文字；时间戳为空或不是数字时返回空串
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (StringUtil.isEmpty(seconds)) {
            return "";
        }
        if (StringUtil.isEmpty(format)) {
            format = DEFAULT_FORMAT;
        }
        try {
            // Seconds become milliseconds. Surrounding spaces are trimmed; any other non-digit
            // ends in the NumberFormatException branch. A new SimpleDateFormat is made on each
            // call and uses the device's default time zone, so nothing is shared between threads.
            long millis = Long.parseLong(seconds.trim()) * 1000L;
            return new SimpleDateFormat(format).format(new Date(millis));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 日期文字转秒级时间戳（文字形式）；解析失败时返回空串
     */
    public static String date2TimeStamp(String date, String format) {
        if (StringUtil.isEmpty(date)) {
            return "";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringUtil.isEmpty(format) ? DEFAULT_FORMAT : format);
            // Milliseconds are divided by 1000, truncating any fraction of a second.
            return String.valueOf(sdf.parse(date).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
}
