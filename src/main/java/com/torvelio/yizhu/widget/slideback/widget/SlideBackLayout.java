/*
 * Hosts the page's content in an inner FrameLayout and shifts it right as a finger drags from the
 * left edge. onInterceptTouchEvent takes the gesture from children once a horizontal move passes
 * the touch slop, and onTouchEvent then tracks it. On release the offset animates either to full
 * width, which finishes the activity, or back to 0. Every offset change goes through
 * setSlideOffset, which moves the content, redraws and reports progress. dispatchDraw uses the
 * same offset to paint the activity below, from ActivityHelper, behind the content with a shadow.
 */
package com.torvelio.yizhu.widget.slideback.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.torvelio.yizhu.widget.slideback.ActivityHelper;
import com.torvelio.yizhu.widget.slideback.OnSlideListener;
import com.torvelio.yizhu.widget.slideback.SlideConfig;

/**
 * 侧滑返回布局：包着页面内容。从左边沿向右拖动时内容跟着右移，下面画出上一个页面；
 * 松手时滑出超过 slideOutPercent 就关闭页面，否则弹回。lock(true) 后不响应侧滑。
 * 没有上一个页面（任务里只剩本页）时不侧滑。
 */
public class SlideBackLayout extends FrameLayout {

    private static final int SHADOW_WIDTH_DP = 12;

    private final Activity mActivity;
    private final ActivityHelper mActivityHelper;
    private final SlideConfig mConfig;
    private final OnSlideListener mListener;
    private final FrameLayout mContentView;
    private final GradientDrawable mShadow;
    /**
     * Minimum drag in pixels before a move counts as a swipe rather than a tap.
     */
    private final int mTouchSlop;

    private boolean mLock;
    private boolean mDownOnEdge;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    /**
     * Current horizontal shift of the content in pixels, from 0 to the view width.
     */
    private float mSlideOffset;
    private ValueAnimator mAnimator;

    public SlideBackLayout(Activity activity, ActivityHelper helper, SlideConfig config, OnSlideListener listener) {
        super(activity);
        mActivity = activity;
        mActivityHelper = helper;
        mConfig = config;
        mListener = listener;
        // Copied once; later changes go through lock(), not through the config.
        mLock = config.isLock();
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        mContentView = new FrameLayout(activity);
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Fades right to left, from faint black at the content's edge to transparent.
        mShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0x33000000, 0x00000000});
        setWillNotDraw(false);
    }

    /**
     * 放入原来的页面内容
     */
    public void addContentView(View child) {
        mContentView.addView(child);
    }

    /**
     * 锁住（true）或放开侧滑
     */
    public void lock(boolean lock) {
        mLock = lock;
    }

    private Activity getPreActivity() {
        return mActivityHelper == null ? null : mActivityHelper.getPreActivity();
    }

    private boolean canSlide() {
        // Before layout the width is zero, which would make the edge and close thresholds zero, so
        // no swipe starts then.
        return !mLock && getPreActivity() != null && getWidth() > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSlide()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                // The edge check uses the view's own x: width 1080 with edgePercent 0.1 accepts a
                // press at x up to 108. With edgeOnly off, any press qualifies.
                mDownOnEdge = !mConfig.isEdgeOnly() || ev.getX() <= getWidth() * mConfig.getEdgePercent();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX;
                float dy = ev.getRawY() - mDownY;
                // Takes the gesture only for a rightward move past the slop that is more
                // horizontal than vertical, leaving vertical scrolls to the children.
                if (mDownOnEdge && dx > mTouchSlop && dx > Math.abs(dy)) {
                    mDragging = true;
                    // Stops parents from stealing the drag once this layout has taken it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSlide()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 没有子View接手的按下也从这里来
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mDownOnEdge = !mConfig.isEdgeOnly() || ev.getX() <= getWidth() * mConfig.getEdgePercent();
                mDragging = false;
                // Keeps receiving the gesture only when it began on the edge.
                return mDownOnEdge;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX;
                if (!mDragging && mDownOnEdge && dx > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Clamps to 0..width, so a drag leftward or past the right side stops at the
                    // bounds.
                    setSlideOffset(Math.max(0, Math.min(getWidth(), dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Width 1080 with slideOutPercent 0.4: releasing past 432 pixels closes the
                    // page, and anything less springs back.
                    if (mSlideOffset > getWidth() * mConfig.getSlideOutPercent()) {
                        slideOut();
                    } else {
                        slideBack();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void setSlideOffset(float offset) {
        mSlideOffset = offset;
        mContentView.setTranslationX(offset);
        invalidate();
        if (mListener != null) {
            // Progress as a fraction of the width, e.g. 540 of 1080 gives 0.5.
            mListener.onSlide(offset / getWidth());
        }
    }

    private void animateTo(float target, AnimatorListenerAdapter end) {
        if (mAnimator != null) {
            // Stops a running animation so two never drive the offset at once.
            mAnimator.cancel();
        }
        // Starts from the current offset, so a release mid-drag continues without a jump.
        mAnimator = ValueAnimator.ofFloat(mSlideOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSlideOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(end);
        mAnimator.start();
    }

    private void slideBack() {
        animateTo(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mListener != null) {
                    mListener.onOpen();
                }
            }
        });
    }

    private void slideOut() {
        animateTo(getWidth(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mListener != null) {
                    mListener.onClose();
                }
                mActivity.finish();
                // No window transition, since the content has already slid off.
                mActivity.overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * 拖动中：先画上一个页面（随进度从左侧 1/3 处移回原位），再画内容左侧的阴影和内容本身
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mSlideOffset > 0) {
            Activity pre = getPreActivity();
            if (pre != null) {
                View preDecor = pre.getWindow().getDecorView();
                int[] location = new int[2];
                getLocationInWindow(location);
                int save = canvas.save();
                // Clips to the strip the content has uncovered, left of its edge.
                canvas.clipRect(0, 0, mSlideOffset, getHeight());
                // Parallax: at width 1080 and offset 540 the page below shifts by (540−1080)/3 =
                // −180; at offset 0 the shift is −360, and at full width it is 0. The vertical
                // shift lines that page's decor up with this layout's place in the window.
                canvas.translate((mSlideOffset - getWidth()) / 3f, -location[1]);
                preDecor.draw(canvas);
                canvas.restoreToCount(save);
            }
            int shadowWidth = (int) (SHADOW_WIDTH_DP * getResources().getDisplayMetrics().density);
            // The 12dp shadow band sits just left of the content's edge.
            mShadow.setBounds((int) mSlideOffset - shadowWidth, 0, (int) mSlideOffset, getHeight());
            mShadow.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }
}
