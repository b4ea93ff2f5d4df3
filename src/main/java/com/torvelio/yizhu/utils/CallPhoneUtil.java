/*
 * Opens the system dialer with a number already filled in. The number is appended to "tel:"
 * exactly as given, with no cleanup.
 */
package com.torvelio.yizhu.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 打电话
 */
public class CallPhoneUtil {

    /**
     * 打开拨号界面并填好号码，由用户确认拨出（不需要 CALL_PHONE 权限）
     */
    public static void diallPhone(Activity activity, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        activity.startActivity(intent);
    }
}
