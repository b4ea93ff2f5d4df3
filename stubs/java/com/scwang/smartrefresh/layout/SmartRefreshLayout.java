/*
 * Replacement for SmartRefreshLayout 1.0's com.scwang.smartrefresh.layout.SmartRefreshLayout
 * (the library is not served). Written from the app's callers: a ViewGroup around one content
 * view (the list) that implements api.RefreshLayout. No header/footer views and no styleable
 * attributes: the layout XML uses only the plain android:layout_* attributes.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Pull-to-refresh container. A drag down while the content cannot scroll up calls
 * {@link OnRefreshLoadmoreListener#onRefresh}; a drag up while the content cannot scroll down
 * calls {@link OnRefreshLoadmoreListener#onLoadmore}. A pull counts once the finger has travelled
 * {@link #PULL_DISTANCE_DP} dp; the content follows the finger at half speed and springs back.
 * While a refresh or load-more runs (until finishRefresh/finishLoadmore) no new one starts.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Finger travel (dp) that turns a pull into a refresh or load-more. */
    static final int PULL_DISTANCE_DP = 64;

    private OnRefreshLoadmoreListener mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableAutoLoadmore = true;
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableLoadmoreWhenContentNotFull = false;
    private boolean mEnableScrollContentWhenLoaded = true;
    private boolean mEnableNestedScroll = false;
    private boolean mLoadmoreFinished = false;
    private Interpolator mReboundInterpolator = new DecelerateInterpolator();
    private int mReboundDuration = 250;

    private boolean mRefreshing = false;
    private boolean mLoading = false;

    private final int mTouchSlop;
    private final float mPullDistance;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPulling = 0;

    private final Runnable mEndRefresh = new Runnable() {
        @Override
        public void run() {
            mRefreshing = false;
        }
    };

    private final Runnable mEndLoadmore = new Runnable() {
        @Override
        public void run() {
            mLoading = false;
        }
    };

    /** Auto load-more: the content scrolled to its end. */
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    View content = getContent();
                    if (mEnableAutoLoadmore && mPulling == 0 && content != null
                            && canScroll(content, -1) && canLoadmore(content)) {
                        startLoadmore();
                    }
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullDistance = PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    // ------------------------------------------------------------------ layout

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int hPad = getPaddingLeft() + getPaddingRight();
        int vPad = getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxW = 0;
        int maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int hUsed = hPad + lp.leftMargin + lp.rightMargin;
            int vUsed = vPad + lp.topMargin + lp.bottomMargin;
            child.measure(fillSpec(widthMeasureSpec, hUsed), fillSpec(heightMeasureSpec, vUsed));
            maxW = Math.max(maxW, child.getMeasuredWidth() + hUsed);
            maxH = Math.max(maxH, child.getMeasuredHeight() + vUsed);
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = maxW;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = maxH;
        }
        setMeasuredDimension(width, height);
    }

    /** The child fills the given space; with no limit it takes what it wants. */
    private static int fillSpec(int parentSpec, int used) {
        if (MeasureSpec.getMode(parentSpec) == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        return MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(parentSpec) - used),
                MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        removeCallbacks(mEndRefresh);
        removeCallbacks(mEndLoadmore);
        super.onDetachedFromWindow();
    }

    // ------------------------------------------------------------------ touch

    /** Whether the view or any visible view inside it can still scroll in that direction. */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isBusy() {
        return mRefreshing || mLoading;
    }

    private boolean canRefresh(View content) {
        return mEnableRefresh && !isBusy() && !canScroll(content, -1);
    }

    private boolean canLoadmore(View content) {
        return mEnableLoadmore && !mLoadmoreFinished && !isBusy() && !canScroll(content, 1)
                && (mEnableLoadmoreWhenContentNotFull || canScroll(content, -1));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || !isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = 0;
                super.dispatchTouchEvent(ev);
                // Keep receiving the gesture even when the content does not take it.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mPulling == 0) {
                    if (dy > mTouchSlop && canRefresh(content)) {
                        mPulling = 1;
                    } else if (dy < -mTouchSlop && canLoadmore(content)) {
                        mPulling = -1;
                    }
                    if (mPulling != 0) {
                        // The pull takes the gesture over from the content.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mPulling != 0) {
                    float offset = mPulling > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    content.setTranslationY(offset / 2);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling != 0) {
                    int pulling = mPulling;
                    mPulling = 0;
                    content.animate().translationY(0).setDuration(mReboundDuration)
                            .setInterpolator(mReboundInterpolator).start();
                    float dy = ev.getY() - mDownY;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(dy) >= mPullDistance && dy * pulling > 0) {
                        if (pulling > 0) {
                            startRefresh();
                        } else {
                            startLoadmore();
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        mRefreshing = true;
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mLoading = true;
        if (mListener != null) {
            mListener.onLoadmore(this);
        }
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setReboundInterpolator(Interpolator interpolator) {
        mReboundInterpolator = interpolator;
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    /** Kept only: this replacement has no fling over-scroll. */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enable) {
        mEnableOverScrollBounce = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    /** Kept only: the content is never scrolled after a load-more here. */
    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enable) {
        mEnableScrollContentWhenLoaded = enable;
        return this;
    }

    @Override
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        return this;
    }

    @Override
    public boolean isLoadmoreFinished() {
        return mLoadmoreFinished;
    }

    /** Kept only: pulls are detected from the touch stream, with or without nested scrolling. */
    @Override
    public RefreshLayout setEnableNestedScroll(boolean enable) {
        mEnableNestedScroll = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mEndRefresh);
        if (delayed > 0) {
            postDelayed(mEndRefresh, delayed);
        } else {
            mEndRefresh.run();
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        removeCallbacks(mEndLoadmore);
        if (delayed > 0) {
            postDelayed(mEndLoadmore, delayed);
        } else {
            mEndLoadmore.run();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(boolean success) {
        return finishLoadmore(0);
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || isBusy()) {
            return false;
        }
        startRefresh();
        return true;
    }
}
