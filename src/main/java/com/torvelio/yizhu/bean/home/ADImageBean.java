/*
 * Holds a hotel id paired with an image string, both plain fields read and written through
 * unchecked getters and setters.
 */
package com.torvelio.yizhu.bean.home;

public class ADImageBean {

    private String hotel_id;
    private String image;

    public String getHotel_id() {
        return hotel_id;
    }

    public void setHotel_id(String hotel_id) {
        this.hotel_id = hotel_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
