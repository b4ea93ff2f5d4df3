/*
 * Holds one nearby hotel as read-only strings: id, name, address, distance in metres, and the
 * xpoint and ypoint coordinates. It has no setters, so callers can only read the values.
 */
package com.torvelio.yizhu.bean.near;

/**
 * A hotel found near a position; distance is in metres.
 */
public class NearByHotelBean {
    private String id;
    private String name;
    private String address;
    private String distance;
    private String xpoint;
    private String ypoint;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getXpoint() {
        return xpoint;
    }

    public String getYpoint() {
        return ypoint;
    }
}
