/*
 * Stand-in for UMeng share's com.umeng.socialize.UMShareAPI (the UMeng share SDK is not served
 * and no WeChat/QQ client can be reached here). Written from the app's callers: isInstall asks
 * the PackageManager whether the WeChat (com.tencent.mm) or QQ (com.tencent.mobileqq) app is
 * installed; sign-in calls answer through the listener's onError, as when the client is missing.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party sign-in entry point.
 */
public class UMShareAPI {

    /** UMeng's action numbers given to UMAuthListener. */
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** Whether the platform's client app is installed on the device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(clientPackage(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Signs in: answers onStart, then onError (the client cannot be reached). */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerNotInstalled(platform, ACTION_AUTHORIZE, listener);
    }

    /** Fetches the user's profile: answers onStart, then onError (the client cannot be reached). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerNotInstalled(platform, ACTION_GET_PROFILE, listener);
    }

    /** Nothing to do: no client activity ever answers. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static String clientPackage(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE
                ? "com.tencent.mobileqq" : "com.tencent.mm";
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new IllegalStateException("没有安装应用: the " + platform + " client ("
                + clientPackage(platform) + ") is not installed");
    }

    private static void answerNotInstalled(final SHARE_MEDIA platform, final int action,
                                           final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, action, notInstalled(platform));
            }
        });
    }
}
