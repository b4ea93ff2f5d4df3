/*
 * One home-page news entry with a cover image, a full and a short title, and a link, all kept as
 * strings.
 */
package com.torvelio.yizhu.bean.home;

/**
 * A home news article.
 */
public class NewsBean {
    private String image;
    private String title;
    private String short_title;
    private String url;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getShort_title() {
        return short_title;
    }

    public String getUrl() {
        return url;
    }
}
