/*
 * Static helpers that build and compare the calendar's date keys. getCurDate writes a key
 * directly, and callers build one by joining formatYearMonth with "-" and a day number. newDay
 * wraps a key in an ENABLE cell, and toTimestamp turns a key back into milliseconds. Each call
 * creates its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.torvelio.yizhu.calendar.util;

import com.torvelio.yizhu.calendar.bean.Days;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日历用的日期工具。日历里的日期写作"yyyy-MM-d"（月补零，日不补零），例如"2018-05-3"。
 */
public class DateUtil {

    /**
     * 在 date 上按 calendarField（如 Calendar.MONTH）加 amount
     */
    public static Date addDate(Date date, int calendarField, int amount) {
        // Calendar.add carries over into larger fields and clamps the day: adding 1 MONTH to
        // 2018-12-15 gives 2019-01-15, and adding 1 MONTH to Jan 31 gives the last day of
        // February.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(calendarField, amount);
        return cal.getTime();
    }

    /**
     * 年，如"2018"
     */
    public static String formatYear(Date date) {
        return new SimpleDateFormat("yyyy").format(date);
    }

    /**
     * 月，补零，如"05"
     */
    public static String formatMonth(Date date) {
        return new SimpleDateFormat("MM").format(date);
    }

    /**
     * 年月，如"2018-05"，调用处再拼上"-"+日
     */
    public static String formatYearMonth(Date date) {
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    /**
     * 新建某一天的格子数据，状态由调用处再设
     */
    public static Days newDay(String day) {
        Days days = new Days();
        days.setDay(day);
        days.setDisplayDay(day);
        days.setType(Days.DayType.ENABLE);
        return days;
    }

    /**
     * 今天，与日历格子同样的写法，如"2018-05-3"
     */
    public static String getCurDate() {
        return new SimpleDateFormat("yyyy-MM-d").format(new Date());
    }

    /**
     * "yyyy-MM-dd"形式的日期（日可不补零）转成毫秒时间戳；空或无法解析时返回 0
     */
    public static long toTimestamp(String day) {
        if (StringUtils.isEmpty(day)) {
            return 0;
        }
        try {
            // Parsing ignores the width of the dd pattern, so "2018-05-3" parses the same as
            // "2018-05-03". The result is local midnight of that day in the default time zone.
            return new SimpleDateFormat("yyyy-MM-dd").parse(day.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
