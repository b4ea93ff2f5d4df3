/*
 * Holds one coupon choice on the booking page as mutable fields. select is the only field meant to
 * change while the list is shown, flipped through setSelect. The others carry the coupon's id,
 * label and price as text.
 */
package com.torvelio.yizhu.bean;

/**
 * A coupon offered on the booking page; money is the coupon's price.
 */
public class CouponBean {
    private String id;
    private String title;
    private String money;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
