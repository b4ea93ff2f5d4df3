/*
 * Holds one calendar month: the heading text and its list of day cells, leading blank cells
 * included. It is Serializable, so a whole month can be written with Java serialization.
 */
package com.torvelio.yizhu.calendar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个月的日历数据：月份标题（如"2018年05月"）与当月的格子（含月初的空白格）
 */
public class DateInfo implements Serializable {

    private String month;
    private List<Days> listDay;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<Days> getListDay() {
        return listDay;
    }

    public void setListDay(List<Days> listDay) {
        this.listDay = listDay;
    }
}
