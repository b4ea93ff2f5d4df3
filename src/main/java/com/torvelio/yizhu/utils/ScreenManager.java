/*
 * Applies window and orientation settings to a given BaseActivity through a lazily created
 * singleton that holds no state besides itself. The full-screen and status-bar setters act only
 * when their flag asks for it, while the orientation setter always sets one of two orientations.
 */
package com.torvelio.yizhu.utils;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.WindowManager;

import com.torvelio.yizhu.base.BaseActivity;

/**
 * 屏幕相关设置
 */
public class ScreenManager {

    private static ScreenManager instance;

    private ScreenManager() {
    }

    public static synchronized ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    /**
     * 设置全屏显示
     */
    public void setFullScreen(boolean isFullScreen,BaseActivity mActivity) {
        if (isFullScreen) {
            // Passing false doesn't clear the flag; the window keeps whatever it already had.
            mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 4.4以上设置状态栏为透明色
     */
    public void setStatusBar(boolean isSetStatusBar,BaseActivity mActivity) {
        // KITKAT is API 19, where these translucent flags first exist; on older versions the call
        // does nothing.
        if (isSetStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }


    /**
     * 设置屏幕方向：true为竖屏，false为横屏
     */
    public void setScreenRoate(boolean isScreenRoate,BaseActivity mActivity) {
        // The orientation is fixed rather than sensor-driven: false means landscape and true means
        // portrait.
        if (!isScreenRoate) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
