/*
 * Holds one price row of an order detail as a fixed name and price pair, plus a title meant to be
 * shown above the row only when hasTitle is true. The constructor sets all four values, and they
 * cannot change afterwards.
 */
package com.torvelio.yizhu.bean.order;

/**
 * A price row of the order detail; hasTitle shows title above it.
 */
public class OrderPeiceBean {
    private String name;
    private String price;
    private boolean hasTitle;
    private String title;

    public OrderPeiceBean(String name, String price, boolean hasTitle, String title) {
        this.name = name;
        this.price = price;
        this.hasTitle = hasTitle;
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public boolean isHasTitle() {
        return hasTitle;
    }

    public String getTitle() {
        return title;
    }
}
