/*
 * Adds no behaviour: each constructor just passes its arguments to CustomGridView, whose onMeasure
 * sizes the grid to all of its rows.
 */
package com.torvelio.yizhu.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 放在ScrollView里的全高GridView，同 CustomGridView
 */
public class GridViewForScrollView extends CustomGridView {

    public GridViewForScrollView(Context context) {
        super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
