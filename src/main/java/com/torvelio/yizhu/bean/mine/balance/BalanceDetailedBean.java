/*
 * Carries four string fields for one balance record, each read and written through a plain getter
 * and setter.
 */
package com.torvelio.yizhu.bean.mine.balance;

public class BalanceDetailedBean {

    /**
     * No field has an initializer, so each getter returns null until its setter runs; the amount
     * and time stay unparsed strings.
     */
    private String id;
    private String lg_type;
    private String add_time;
    private String av_amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLg_type() {
        return lg_type;
    }

    public void setLg_type(String lg_type) {
        this.lg_type = lg_type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAv_amount() {
        return av_amount;
    }

    public void setAv_amount(String av_amount) {
        this.av_amount = av_amount;
    }
}
