package com.torvelio.yizhu.bean;

/**
 * An entry of the mine page menu: its title and icon resource.
 */
public class MeItemBean {
    private String name;
    private Integer icon;

    public MeItemBean(String name, Integer icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public Integer getIcon() {
        return icon;
    }
}
