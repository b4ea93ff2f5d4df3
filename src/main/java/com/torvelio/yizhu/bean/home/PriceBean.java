/*
 * Describes one row of the booking page's price list as values fixed in the constructor and then
 * only read.
 */
package com.torvelio.yizhu.bean.home;

/**
 * A price row of the booking page; hasTitle shows title above it, isVIP adds the VIP price.
 */
public class PriceBean {
    private String name;
    private String count;
    private String price;
    private boolean hasTitle;
    private boolean isVIP;
    private String title;
    private String vipPrice;

    /**
     * Arguments run name, count, price, hasTitle, isVIP, title, vipPrice. Five of them are
     * Strings, so swapping two String arguments still compiles and only shows up as wrong text on
     * screen.
     */
    public PriceBean(String name, String count, String price, boolean hasTitle, boolean isVIP, String title, String vipPrice) {
        this.name = name;
        this.count = count;
        this.price = price;
        this.hasTitle = hasTitle;
        this.isVIP = isVIP;
        this.title = title;
        this.vipPrice = vipPrice;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }

    public boolean isHasTitle() {
        return hasTitle;
    }

    /**
     * The getter for isVIP keeps the field's own name, while the other flag's getter is
     * isHasTitle.
     */
    public boolean isVIP() {
        return isVIP;
    }

    public String getTitle() {
        return title;
    }

    public String getVipPrice() {
        return vipPrice;
    }
}
