package com.torvelio.yizhu.bean;

/**
 * A lodger (StayPerso_List_Api list[]); select is the pick state, not sent by the server.
 */
public class StayPersonBean {
    private String id;
    private String name;
    private String mobile;
    private String idcard;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
