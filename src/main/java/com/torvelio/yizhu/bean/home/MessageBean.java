/*
 * Holds one user message: its title, the time it was added and a url, all as strings.
 */
package com.torvelio.yizhu.bean.home;

/**
 * A message of the user.
 */
public class MessageBean {
    private String title;
    private String add_time;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getUrl() {
        return url;
    }
}
