/*
 * Builds calendar data for nine months: initSelectDate loops i from 0 to 8 and passes the current
 * date with Calendar.MONTH and i to DateUtil.addDate. It labels each month with year and month
 * text and fills it through setCurMonthDay. setCurMonthDay lays out a Sunday-first grid: EMPTY
 * cells up to the weekday of the 1st, then one Days per date. Dates before today become NOT_ENABLE
 * and the rest ENABLE, and three fixed days are then forced to UNSELECT. The static listDate is
 * replaced by a new list on each call and returned.
 */
package com.torvelio.yizhu.calendar.util;

import com.torvelio.yizhu.calendar.bean.DateInfo;
import com.torvelio.yizhu.calendar.bean.Days;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 生成日历显示数据工具类
 */

public class CalendarUtil {

    /**
     * A new list is created on every initSelectDate call, so a list returned earlier is not
     * changed by a later call.
     */
    private static List<DateInfo> listDate;

    /**
     * 计算从本月起的九个月，初始化日期数据
     */
    public static List<DateInfo> initSelectDate() {
        /**
         * 创建9个月的日期数据
         */
        listDate = new ArrayList<>();
        List<DateInfo> list = new ArrayList<>();
        Date date = new Date();
        for (int i = 0; i < 9; i++) { //初始化显示9个月日期
            //获得每个月的日期数据
            DateInfo dateInfo = new DateInfo();
            Date curDate = DateUtil.addDate(date, Calendar.MONTH, i);
            String yyyy = DateUtil.formatYear(curDate);
            String mm = DateUtil.formatMonth(curDate);
            // Header text joins the formatted year and month with the 年 and 月 characters;
            // CalendarListRvAdapter shows it as the month title.
            String strMonth = yyyy + "年" + mm + "月";
            dateInfo.setMonth(strMonth);
            List<Days> listDay = setCurMonthDay(curDate);
            dateInfo.setListDay(listDay);
            list.add(dateInfo);

        }
        listDate.addAll(list);
        return listDate;
    }

    /**
     * 计算每个月的状态
     */
    private static List<Days> setCurMonthDay(Date date) {
        List<Days> listDay = new ArrayList<>();
        String yyyyMM = DateUtil.formatYearMonth(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Moving to the 1st lets DAY_OF_WEEK report the weekday the month starts on.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        //计算月初的前置空白格
        int blankCount = cal.get(Calendar.DAY_OF_WEEK) - 1; //用1号得到空白格子数
        //获得当月的总天数
        int dayNumInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH); //得到当月的天数
        // blankCount is DAY_OF_WEEK minus 1, with Sunday as 1. A month starting on Wednesday (4)
        // gets 3 EMPTY cells, and one starting on Sunday gets none.
        for (int i = 0; i < blankCount; i++) { //设置当月的空格子
            Days days = new Days();
            days.setDay("");
            days.setDisplayDay("");
            days.setType(Days.DayType.EMPTY);
            listDay.add(days);
        }
        // Day j lands at grid index blankCount + j − 1. In the Wednesday example, day 1 is index 3
        // and day 5 is index 7, the start of the second row.
        for (int j = 1; j <= dayNumInMonth; j++) { //设置显示日期的格子
            String strDay = "" + j;
            if (j < 10) {
                strDay = "" + j;
            }
            // The key is the yyyyMM prefix, "-", and the unpadded day. It is stored on the Days,
            // compared with getCurDate, and parsed with the "yyyy-MM-dd" pattern.
            String curDay = yyyyMM + "-" + strDay;
            Days day = DateUtil.newDay(curDay);
            day.setDay(curDay);
            if ((j + blankCount) % 7 == 0) {
            } else if ((j + blankCount - 1) % 7 == 0) {
            }

            if (DateUtil.getCurDate().equals(curDay)) {
            }
            try {
                // Earlier days are NOT_ENABLE, and today and later are ENABLE. On ParseException
                // the type stays as DateUtil.newDay returned it.
                if (StringUtils.Data2LinuxTime(DateUtil.getCurDate().trim(), "yyyy-MM-dd") > StringUtils.Data2LinuxTime(curDay.trim(), "yyyy-MM-dd")) {
                    day.setType(Days.DayType.NOT_ENABLE);
                } else {
                    day.setType(Days.DayType.ENABLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (!StringUtils.isEmpty(curDay)) {
                // This runs after the past/future typing, so UNSELECT wins for the three fixed
                // days even when they fall today or later.
                if (DateUtil.toTimestamp(curDay) == DateUtil.toTimestamp("2018-05-23") || DateUtil.toTimestamp(curDay) == DateUtil.toTimestamp("2018-05-24") || DateUtil.toTimestamp(curDay) == DateUtil.toTimestamp("2018-05-27")) {
                    day.setType(Days.DayType.UNSELECT);
                }
            }

            // The display text is the bare day number, for example "7", which CalendarAdapter
            // shows or combines with a label.
            day.setDisplayDay(strDay);
            listDay.add(day);
        }
        return listDay;
    }
}
