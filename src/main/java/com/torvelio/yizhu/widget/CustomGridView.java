/*
 * Replaces the parent's height limit in onMeasure so the grid is as tall as all of its rows.
 */
package com.torvelio.yizhu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 显示全部行的GridView：放在ScrollView、RecyclerView的行里时，高度按全部内容测量，自身不滚动。
 * GridViewForScrollView 与 calendar.view.NoScrollGridView 都继承它。
 */
public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size the spec can hold makes GridView add up the height of
        // every row. The incoming height spec is not used, whatever its mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
