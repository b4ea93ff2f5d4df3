/*
 * Adds nothing to the retrofit_rx ProgressDrawable it extends; only the package differs.
 */
package com.torvelio.yizhu.widget;

/**
 * 加载中的旋转图形，与 retrofit_rx.widget.ProgressDrawable 相同（setColor、start 由它实现）
 */
public class ProgressDrawable extends com.torvelio.yizhu.retrofit_rx.widget.ProgressDrawable {

    public ProgressDrawable() {
        super();
    }
}
