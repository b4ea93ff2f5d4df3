/*
 * Holds one hotel row shared by several lists. Every field is a String read through a getter, so
 * nothing can be changed through the class's own methods.
 */
package com.torvelio.yizhu.bean.home;

/**
 * A hotel in a list (home, search, browse records). distance is in metres, status 2 = under construction.
 */
public class HotelBean {
    private String id;
    private String name;
    private String image;
    private String address;
    private String star;
    private String comment_nums;
    /**
     * start_price is text; parse it before any arithmetic or sorting.
     */
    private String start_price;
    private String distance;
    private String laber_name;
    /**
     * Since status is a String, the under-construction value must be matched as the text "2" or
     * parsed first.
     */
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getAddress() {
        return address;
    }

    public String getStar() {
        return star;
    }

    public String getComment_nums() {
        return comment_nums;
    }

    public String getStart_price() {
        return start_price;
    }

    public String getDistance() {
        return distance;
    }

    public String getLaber_name() {
        return laber_name;
    }

    public String getStatus() {
        return status;
    }
}
