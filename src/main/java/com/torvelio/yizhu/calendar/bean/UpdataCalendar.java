/*
 * Plain event object that carries a chosen stay. Subscribers read the dates and the count through
 * the getters.
 */
package com.torvelio.yizhu.calendar.bean;

/**
 * EventBus事件：日历选好的入住、离店日期（"yyyy-MM-d"）与所含天数（含首尾两天）
 */
public class UpdataCalendar {

    /**
     * The number of days from inTime to outTime, counting both ends: in 2018-05-1 and out
     * 2018-05-3 gives 3.
     */
    private int count;
    private String inTime;
    private String outTime;

    public UpdataCalendar() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }
}
