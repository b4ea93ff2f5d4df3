/*
 * Builds one child view per adapter item and keeps the selected positions in mSelectedView, which
 * refreshSelected copies into each child's selected state. Every adapter notification rebuilds all
 * the children and resets the selection to the adapter's pre-checked set. onTouchEvent treats a
 * down and an up on the same child as a tap, toggles selection within the limit, then calls the
 * click listener.
 */
package com.torvelio.yizhu.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 由 TagAdapter 填充标签的流式布局。
 * setMaxSelectCount：0（默认）不可选，1 单选，n 最多选 n 个，-1 不限；选中的标签 View 处于 selected 状态
 * （标签布局用 state_selected 的 selector 显示选中样式）。
 * 设了点击监听或可选时才接手触摸，点中标签时先改选中状态，再回调 OnTagClickListener；
 * 否则触摸照常交给外层（如列表行的点击）。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    /**
     * Any negative value means no limit, not only -1.
     */
    private int mSelectedMax = 0;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;
    /**
     * The child under the finger at ACTION_DOWN; a tap counts only if ACTION_UP lands on the same
     * child.
     */
    private View mDownChild;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter must be non-null. It is registered before the first build so that later
        // notifyDataChanged calls reach this layout.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public void setMaxSelectCount(int count) {
        // Lowering the limit below the current selection clears the selection entirely rather than
        // trimming it: 3 selected with a new limit of 1 leaves none. A negative limit keeps the
        // selection.
        if (count >= 0 && mSelectedView.size() > count) {
            mSelectedView.clear();
        }
        mSelectedMax = count;
        refreshSelected();
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        // Pre-checked positions outside 0..count-1 are ignored, and any selection made by touch
        // before the rebuild is lost.
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
            if (preChecked.contains(i)) {
                mSelectedView.add(i);
            }
        }
        refreshSelected();
    }

    private void refreshSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mSelectedView.contains(i));
        }
    }

    private void doSelect(int position) {
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            mSelectedView.clear();
            mSelectedView.add(position);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            mSelectedView.add(position);
        }
        refreshSelected();
    }

    private boolean handlesTouch() {
        return mOnTagClickListener != null || mSelectedMax != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only events the tag views did not consume arrive here. Without a listener or a selection
        // limit, the base ViewGroup handling applies.
        if (!handlesTouch() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownChild = findChild((int) event.getX(), (int) event.getY());
                // Returning true on down keeps the following events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                View child = findChild((int) event.getX(), (int) event.getY());
                if (child != null && child == mDownChild) {
                    // The child index equals the adapter position because changeAdapter adds one
                    // view per item, in order.
                    int position = indexOfChild(child);
                    // Selection is updated first, so the listener sees the new selected state.
                    if (mSelectedMax != 0) {
                        doSelect(position);
                    }
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(child, position, this);
                    }
                }
                mDownChild = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDownChild = null;
                return true;
            default:
                return true;
        }
    }

    private View findChild(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getVisibility() == View.GONE) {
                continue;
            }
            // Hit test in this layout's coordinates, with the right and bottom edges excluded; the
            // first matching visible child wins.
            if (x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom()) {
                return v;
            }
        }
        return null;
    }
}
