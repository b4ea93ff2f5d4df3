/*
 * Stand-in for UMeng share's com.umeng.socialize.bean.SHARE_MEDIA (the UMeng share SDK is not
 * served). Written from the app's callers: only the platforms the app uses.
 */
package com.umeng.socialize.bean;

/**
 * Share / sign-in platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
