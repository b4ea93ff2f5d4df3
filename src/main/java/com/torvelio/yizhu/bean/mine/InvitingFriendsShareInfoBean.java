package com.torvelio.yizhu.bean.mine;

/**
 * What the invite-a-friend share sends: QR image ewm_url, or the link url with title and describe.
 */
public class InvitingFriendsShareInfoBean {
    private String ewm_url;
    private String avatar;
    private String describe;
    private String url;
    private String title;

    public String getEwm_url() {
        return ewm_url;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescribe() {
        return describe;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
