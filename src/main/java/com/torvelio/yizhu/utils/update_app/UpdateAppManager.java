/*
 * Downloads an APK described by an UpdateAppBean, shows progress in an ongoing notification, and
 * opens the system installer when done. download first runs its guards: already running, missing
 * URL or HTTP manager, and Wi-Fi only. It then derives the file name and directory and installs at
 * once if a file with the expected MD5 is already there. Otherwise it starts the bean's
 * HttpManager, whose callbacks update the notification, forward to the optional DownloadCallback
 * and clear the static running flag.
 */
package com.torvelio.yizhu.utils.update_app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.torvelio.yizhu.application.AppContext;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.update_app.utils.Md5Util;

import java.io.File;

/**
 * 下载新版本安装包（通知栏显示进度），下载完成后打开安装界面。同一时间只下载一个
 */
public class UpdateAppManager {

    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFY_ID = 0x1200;
    /**
     * Set just before the HTTP download starts and cleared in both the response and the error
     * callback. It is volatile so a check on another thread sees the current value.
     */
    private static volatile boolean isRunning = false;

    /**
     * 是否正在下载
     */
    public static boolean checkIsRunning() {
        return isRunning;
    }

    /**
     * 按 bean 下载并安装；callback 可为 null
     */
    public static void download(Context context, final UpdateAppBean bean, final DownloadCallback callback) {
        final Context appContext = context.getApplicationContext();
        if (isRunning) {
            ToastUtil.TextToast("App正在更新中，请稍后...");
            return;
        }
        if (bean == null || StringUtil.isEmpty(bean.getApkFileUrl()) || bean.getHttpManager() == null) {
            ToastUtil.TextToast("下载地址为空");
            return;
        }
        if (bean.isOnlyWifi() && AppContext.getNetworkType() != AppContext.NETTYPE_WIFI) {
            ToastUtil.TextToast("当前不是WiFi网络，暂不下载");
            return;
        }
        String url = bean.getApkFileUrl();
        // Takes the last path segment and drops any query, so ".../app-release.apk?v=2" gives
        // "app-release.apk". A segment that does not end in ".apk" falls back to "yizhu.apk".
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        int query = fileName.indexOf('?');
        if (query >= 0) {
            fileName = fileName.substring(0, query);
        }
        if (!fileName.endsWith(".apk")) {
            fileName = "yizhu.apk";
        }
        String path = StringUtil.isNotEmpty(bean.getTargetPath())
                ? bean.getTargetPath() : appContext.getExternalCacheDir() + "/download/";

        // 本地已有同一个安装包（MD5 相同）时直接安装
        File existing = new File(path, fileName);
        if (existing.exists() && StringUtil.isNotEmpty(bean.getNewMd5())
                && bean.getNewMd5().equalsIgnoreCase(Md5Util.getFileMD5(existing))) {
            // This path calls onFinish without onStart or onProgress and never sets the running
            // flag.
            installApp(appContext, existing);
            if (callback != null) {
                callback.onFinish(existing);
            }
            return;
        }

        final NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        final NotificationCompat.Builder builder = createNotification(appContext, nm);
        isRunning = true;
        bean.getHttpManager().download(url, path, fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                if (callback != null) {
                    callback.onStart();
                }
                notifyProgress(0);
            }

            @Override
            public void onProgress(float progress, long total) {
                if (callback != null) {
                    callback.onProgress(progress, total);
                }
                // Progress arrives as a fraction, so 0.456 becomes 46%.
                notifyProgress(Math.round(progress * 100));
            }

            @Override
            public void onResponse(File file) {
                // The flag is cleared and the notification removed before the callback runs, so a
                // callback that starts another download is not refused.
                isRunning = false;
                cancelNotification();
                if (callback != null) {
                    callback.onFinish(file);
                }
                installApp(appContext, file);
            }

            @Override
            public void onError(String error) {
                isRunning = false;
                cancelNotification();
                ToastUtil.TextToast("更新下载失败：" + error);
                if (callback != null) {
                    callback.onError(error);
                }
            }

            private void notifyProgress(int percent) {
                if (bean.isDismissNotificationProgress() || nm == null) {
                    return;
                }
                builder.setContentText("正在下载：" + percent + "%").setProgress(100, percent, false);
                nm.notify(NOTIFY_ID, builder.build());
            }

            private void cancelNotification() {
                if (nm != null) {
                    nm.cancel(NOTIFY_ID);
                }
            }
        });
    }

    private static NotificationCompat.Builder createNotification(Context context, NotificationManager nm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm != null) {
            // Android 8.0 and later need a channel for a notification. Creating a channel again
            // with the same ID does not duplicate it, so repeated downloads are fine.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(channel);
        }
        // Ongoing stops the user from swiping the notification away mid-download, and
        // only-alert-once stops each progress update from alerting again. The app icon is used
        // unless it is 0.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setOngoing(true)
                .setOnlyAlertOnce(true);
    }

    /**
     * 打开系统安装界面。7.0 起通过 FileProvider（授权 包名.fileProvider）共享文件
     */
    public static void installApp(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may be the application context, which cannot start an
        // activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared for this app, and the file must lie
            // under a path that provider exposes, or getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 下载过程回调（可选）
     */
    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onFinish(File file);

        void onError(String msg);
    }
}
