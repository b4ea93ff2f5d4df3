/*
 * Stand-in for UMeng share's com.umeng.socialize.UMAuthListener (the UMeng share SDK is not
 * served). Written from the app's callers.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Told how a third-party sign-in (doOauthVerify) or profile request (getPlatformInfo) went.
 */
public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
