/*
 * Records one lodger picked on the booking page; all four values are set in the constructor and
 * can then only be read.
 */
package com.torvelio.yizhu.bean.home;

/**
 * A lodger chosen on the booking page.
 */
public class PeopleBean {
    private String id;
    private String name;
    private String mobile;
    private String idNumber;

    public PeopleBean(String id, String name, String mobile, String idNumber) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.idNumber = idNumber;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The getter is spelled getIDNumber while the field is idNumber, so callers must use this
     * exact name.
     */
    public String getIDNumber() {
        return idNumber;
    }
}
