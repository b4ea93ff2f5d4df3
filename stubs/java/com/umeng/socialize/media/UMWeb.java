/*
 * Stand-in for UMeng share's com.umeng.socialize.media.UMWeb (the UMeng share SDK is not
 * served). Written from the app's callers: a link to share with its title, thumbnail and text.
 */
package com.umeng.socialize.media;

/**
 * A web link to share.
 */
public class UMWeb {

    private final String mUrl;
    private String mTitle;
    private UMImage mThumb;
    private String mDescription;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public void setDescription(String description) {
        mDescription = description;
    }
}
