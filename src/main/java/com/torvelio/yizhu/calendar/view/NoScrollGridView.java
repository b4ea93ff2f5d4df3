/*
 * Calendar-package name for CustomGridView. Its three constructors only pass through to the
 * matching superclass constructors, so all measuring comes from CustomGridView, and the
 * AttributeSet forms let the view be inflated from XML.
 */
package com.torvelio.yizhu.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import com.torvelio.yizhu.widget.CustomGridView;

/**
 * 日历每月的日期格子：不滚动、按全部行测量高度的GridView，同 widget.CustomGridView
 */
public class NoScrollGridView extends CustomGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
