/*
 * Makes an ExpandableListView report the full height of the rows it shows instead of a height
 * limited by its parent, so the ScrollView around it does the scrolling. The nested adapter seals
 * getChildView and getChildrenCount and sends both straight to the abstract getRealChildView and
 * getRealChildrenCount, which subclasses must supply.
 */
package com.torvelio.yizhu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 放在ScrollView里的ExpandableListView：高度按全部展开的内容测量，自身不滚动。
 * 子项由 AnimatedExpandableListAdapter 的 getRealChildView / getRealChildrenCount 提供，
 * 该适配器也可直接用在普通的 ExpandableListView 上。
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is dropped. AT_MOST with Integer.MAX_VALUE >> 2, a size that
        // still fits the spec's size bits, makes the list add up every row it currently shows:
        // groups plus the children of expanded groups.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 子类实现 getRealChildView 与 getRealChildrenCount，而不是 getChildView 与 getChildrenCount
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
