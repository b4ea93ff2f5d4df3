/*
 * Checks, requests and reports Android runtime permissions. requestPermissions either reports
 * success at once, shows a rationale dialog, or asks the system directly. The system's answer must
 * then be fed to onRequestPermissionsResult, which splits it into granted and denied lists. Both
 * paths end in notifyGranted or notifyDenied, which call only receivers implementing
 * FcPermissionsCallbacks or one of the two listener interfaces and ignore any other object.
 * checkDeniedPermissionsNeverAskAgain is a separate step for a denied list and offers the app's
 * settings page.
 */
package com.torvelio.yizhu.fcpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.torvelio.yizhu.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.yizhu.fcpermission.impl.OnPermissionsDeniedListener;
import com.torvelio.yizhu.fcpermission.impl.OnPermissionsGrantedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限（EasyPermissions 风格）：申请、分发结果、永久拒绝时引导到设置
 */
public class FcPermissions {

    /**
     * 是否已有全部权限
     */
    public static boolean hasPermissions(Context context, String... perms) {
        // Stops at the first permission not granted; an empty list returns true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限。已全部授予时直接回调 onPermissionsGranted；曾被拒绝过时先用 rationale 说明原因，
     * 用户取消则回调 onPermissionsDenied。结果经 onRequestPermissionsResult 分发。
     */
    public static void requestPermissions(final Activity activity, String rationale, final int requestCode,
                                          final String... perms) {
        // Nothing is requested when all permissions are held; the activity is notified directly,
        // which has effect only if it implements one of the callback interfaces.
        if (hasPermissions(activity, perms)) {
            notifyGranted(activity, requestCode, Arrays.asList(perms));
            return;
        }
        // Becomes true as soon as any one permission calls for a rationale, so one of two is
        // enough to show the dialog.
        boolean shouldShowRationale = false;
        for (String perm : perms) {
            shouldShowRationale = shouldShowRationale
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (shouldShowRationale) {
            // The dialog is not cancelable, so the user must pick OK, which makes the system
            // request, or Cancel, which reports every permission as denied without asking the
            // system.
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, perms, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            notifyDenied(activity, requestCode, Arrays.asList(perms));
                        }
                    })
                    .show();
        } else {
            // Without a rationale the system prompt is shown directly, and its result arrives
            // through the activity's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    /**
     * 在 Activity.onRequestPermissionsResult 中调用：全部授予时回调 onPermissionsGranted，
     * 否则以被拒绝的权限回调 onPermissionsDenied
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // A permission with no matching grantResults entry counts as denied: permissions [A, B]
        // with results [GRANTED] give granted [A] and denied [B].
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            // All-or-nothing: one denied permission means receivers get only the denied list and
            // the granted ones go unreported, while an empty permissions array yields a grant with
            // an empty list.
            if (denied.isEmpty()) {
                notifyGranted(receiver, requestCode, granted);
            } else {
                notifyDenied(receiver, requestCode, denied);
            }
        }
    }

    /**
     * 有权限被永久拒绝（不再询问）时弹窗，可跳到本应用的设置页，返回 true；否则返回 false
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Activity activity, String rationale,
                                                              int positiveButton, int negativeButton,
                                                              List<String> deniedPerms) {
        // Shows at most one dialog: the first denied permission for which no rationale is
        // suggested opens it and ends the loop with true.
        for (String perm : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's own details page in system settings, built from
                                // the package name.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                            }
                        })
                        .setNegativeButton(negativeButton, null)
                        .create()
                        .show();
                return true;
            }
        }
        return false;
    }

    /**
     * FcPermissionsCallbacks is checked first, so an object implementing both it and the listener
     * gets one call, not two.
     */
    private static void notifyGranted(Object receiver, int requestCode, List<String> perms) {
        if (receiver instanceof FcPermissionsCallbacks) {
            ((FcPermissionsCallbacks) receiver).onPermissionsGranted(requestCode, perms);
        } else if (receiver instanceof OnPermissionsGrantedListener) {
            ((OnPermissionsGrantedListener) receiver).onPermissionsGranted(requestCode, perms);
        }
    }

    /**
     * Same dispatch order for denial; other receiver types are silently skipped.
     */
    private static void notifyDenied(Object receiver, int requestCode, List<String> perms) {
        if (receiver instanceof FcPermissionsCallbacks) {
            ((FcPermissionsCallbacks) receiver).onPermissionsDenied(requestCode, perms);
        } else if (receiver instanceof OnPermissionsDeniedListener) {
            ((OnPermissionsDeniedListener) receiver).onPermissionsDenied(requestCode, perms);
        }
    }
}
