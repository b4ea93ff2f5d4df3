/*
 * Read-only star row that reuses StarBar's drawing with smaller defaults: 0 stars of 12dp with 2dp
 * gaps. The mark always equals the star count.
 */
package com.torvelio.yizhu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 只读的星级显示：画 setStarCount 颗实心星（酒店星级、评价分数），0 颗时不占宽度
 */
public class StarBarLayout extends StarBar {

    public StarBarLayout(Context context) {
        this(context, null);
    }

    public StarBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0, 12, 2);
        // Fills all the stars, including a count taken from the starCount attribute.
        showFullStars(getStarCount());
    }

    public void setStarCount(int starCount) {
        showFullStars(Math.max(0, starCount));
    }

    /** Read-only: a touch gives no mark. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
