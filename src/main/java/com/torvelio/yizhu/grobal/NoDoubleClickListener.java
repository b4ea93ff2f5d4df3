/*
 * Subclasses implement onNoDoubleClick, and onClick gates it with a timestamp held per instance. A
 * listener instance shared by several views therefore throttles them together.
 */
package com.torvelio.yizhu.grobal;

import android.view.View;

/**
 * 防重复点击：距上次有效点击不到 1 秒的点击被忽略，其余转给 onNoDoubleClick
 */
public abstract class NoDoubleClickListener implements View.OnClickListener, NoDoubleClick {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * It starts at 0, so the first click always passes.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    @Override
    public abstract void onNoDoubleClick(View view);
}
