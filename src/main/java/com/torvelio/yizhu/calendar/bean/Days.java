/*
 * Holds one calendar cell. day is the date key in "yyyy-MM-d" form, or an empty string for a blank
 * cell before the month starts; displayDay is the text drawn on the cell.
 */
package com.torvelio.yizhu.calendar.bean;

import java.io.Serializable;

/**
 * 日历中的一个格子。day 为"yyyy-MM-d"形式的日期（日不补零，空白格为""），displayDay 为格子上显示的文字。
 */
public class Days implements Serializable {

    private String day;
    private String displayDay;
    /**
     * The state decides how the cell looks and whether it can be picked. DateUtil.newDay starts
     * every cell as ENABLE, and the caller changes the state afterwards.
     */
    private DayType type;

    public Days() {
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDisplayDay() {
        return displayDay;
    }

    public void setDisplayDay(String displayDay) {
        this.displayDay = displayDay;
    }

    public DayType getType() {
        return type;
    }

    public void setType(DayType type) {
        this.type = type;
    }

    /**
     * 格子状态
     */
    public enum DayType {
        /** 月初空白格 */
        EMPTY,
        /** 今天 */
        TODAY,
        /** 明天 */
        TOMORROW,
        /** 后天 */
        T_D_A_T,
        /** 可选 */
        ENABLE,
        /** 入住与离店之间 */
        PERIOD,
        /** 入住日 */
        LIVE,
        /** 离店日 */
        LEAVE,
        /** 已过去，不可选 */
        NOT_ENABLE,
        /** 不可预订 */
        UNSELECT
    }
}
