package com.torvelio.yizhu.bean.home.hoteldetail;

/**
 * A facility of a hotel or room.
 */
public class HotelAmenBean {
    private String name;

    public String getName() {
        return name;
    }
}
