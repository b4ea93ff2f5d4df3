package com.torvelio.yizhu.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.bumptech.glide.request.target.ViewTarget;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.retrofit_rx.RxRetrofitApp;
import com.torvelio.yizhu.widget.slideback.ActivityHelper;
import com.orhanobut.logger.Logger;

/**
 * 全局Application：全局上下文、屏幕尺寸、网络与版本信息，并初始化网络层、侧滑返回和日志
 */
public class AppContext extends Application {

    /**
     * 网络类型：无网络
     */
    public static final int NETTYPE_NONE = 0;
    /**
     * 网络类型：WiFi
     */
    public static final int NETTYPE_WIFI = 1;
    /**
     * 网络类型：移动网络等其它连接
     */
    public static final int NETTYPE_MOBILE = 2;

    private static AppContext instance;
    private static ActivityHelper activityHelper;

    /**
     * 屏幕宽高（px），onCreate 中读取
     */
    public static int screenWidth;
    public static int screenHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // 侧滑返回需要知道当前页面下面的那个页面
        activityHelper = new ActivityHelper();
        registerActivityLifecycleCallbacks(activityHelper);

        // 网络层从这里取得Application和服务器地址
        RxRetrofitApp.init(this);

        Logger.init("yizhu");

        // GlideUtils puts the last loaded source into the plain View tag, so Glide must keep its
        // request under its own key, or it throws when it later reads that tag back. Glide allows
        // this only once per process (a second Application in the same process, e.g. in tests,
        // finds it already set).
        try {
            ViewTarget.setTagId(R.id.tag_glide);
        } catch (IllegalArgumentException alreadySet) {
            // set by an earlier Application in this process; the id is the same constant
        }
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static ActivityHelper getActivityHelper() {
        return activityHelper;
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkConnected() {
        NetworkInfo ni = getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * 当前网络类型：0 无网络，1 WiFi，2 其它
     */
    public static int getNetworkType() {
        NetworkInfo ni = getActiveNetworkInfo();
        if (ni == null || !ni.isConnected()) {
            return NETTYPE_NONE;
        }
        return ni.getType() == ConnectivityManager.TYPE_WIFI ? NETTYPE_WIFI : NETTYPE_MOBILE;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 版本名，读取失败时为空串
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号，读取失败时为0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
