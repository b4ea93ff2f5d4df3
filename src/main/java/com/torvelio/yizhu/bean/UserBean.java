/*
 * Carries the stored user's id, profile, auth flag and location as strings, exposed through
 * getters only, so nothing can be changed through this class's own methods. if_auth stays raw
 * text, so any check on it compares strings.
 */
package com.torvelio.yizhu.bean;

/**
 * The user data UserUtils stores.
 */
public class UserBean {
    private String uid;
    private String avatar;
    private String nickname;
    private String mobile;
    private String if_auth;
    private String province;
    private String city;
    private String county;
    /**
     * Longitude and latitude are text as well and need parsing before use as numeric coordinates.
     */
    private String longitude;
    private String latitude;
    private String address;

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIf_auth() {
        return if_auth;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }
}
