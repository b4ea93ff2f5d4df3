/*
 * ScrollView that passes each change of scroll offset to one optional listener, after the base
 * class has handled it.
 */
package com.torvelio.yizhu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView
 */
public class MyScrollView extends ScrollView {

    /**
     * Holds at most one listener; a later setOnScrollListener replaces it, and null stops the
     * callbacks.
     */
    private OnScrollListener onScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first, so the base scroll handling is done before the listener sees the new
        // position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScroll(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
