/*
 * Single-method callback that receives only the view whose action is reported.
 */
package com.torvelio.yizhu.grobal;

import android.view.View;

public interface NoDoubleClick {

    /**
     * 控件禁止快速点击
     */
    void onNoDoubleClick(View view);
}
