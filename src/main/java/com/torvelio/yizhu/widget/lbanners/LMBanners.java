/*
 * Shows a swipeable banner built from a ViewPager and a row of dot indicators, both created in
 * code. BannerPagerAdapter maps each pager position onto a data index by modulo. Looping therefore
 * only multiplies the page count and starts in the middle. A Runnable posted on the view's Handler
 * turns one page per interval and reposts itself while isTimerRunning is set; a touch pauses it
 * and a lift restarts it. setAdapter copies the data, rebuilds the dots and jumps to item 0. Page
 * swipes run for a fixed time through a Scroller swapped in by reflection.
 */
package com.torvelio.yizhu.widget.lbanners;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.torvelio.yizhu.widget.lbanners.adapter.LBaseAdapter;
import com.torvelio.yizhu.widget.lbanners.transformer.TransitionEffect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：一个 ViewPager 加一排圆点指示器。页面由 LBaseAdapter 按数据生成；
 * setCanLoop(true) 时首尾相接循环翻页，setAutoPlay(true) 时每 setDurtion 毫秒自动翻到下一页，
 * 手指按住时暂停。页面切换回调给出的是数据里的真实位置。
 */
public class LMBanners extends FrameLayout {

    /**
     * 指示器位置
     */
    public enum IndicaTorPosition {
        BOTTOM_LEFT, BOTTOM_MID, BOTTOM_RIGHT
    }

    /**
     * Every position passed here is already reduced by toRealPosition to a data index in
     * 0..size-1, even when the pager holds a thousand copies of the data.
     */
    public interface LMBannersOnPageChange {
        void onLMBannersPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onLMBannersPageSelected(int position);

        void onLMBannersPageScrollStateChanged(int state);
    }

    /**
     * 循环时 ViewPager 的页数是数据条数的这么多倍，从中间开始
     */
    private static final int LOOP_TIMES = 1000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the view, so the timer
     * task runs on that thread.
     */
    private final Handler mHandler = new Handler();

    private LBaseAdapter mAdapter;
    /**
     * Holds a copy of the caller's list made in setAdapter; later changes to that list are not
     * seen until setAdapter is called again.
     */
    private final List<Object> mDatas = new ArrayList<>();
    private BannerPagerAdapter mPagerAdapter;

    private boolean isAutoPlay = false;
    private boolean isVertical = false;
    private boolean isCanLoop = false;
    /**
     * The timer task checks this before turning or reposting, so stopImageTimerTask ends the
     * chain.
     */
    private boolean isTimerRunning = false;
    private boolean isIndicatorShow = true;
    /**
     * Read at each repost, so a new interval takes effect from the next page turn.
     */
    private int mDurtion = 5000;
    private int mScrollDurtion = 800;
    /**
     * Zero means no drawable resource was given, and updateIndicator then paints a plain oval
     * instead.
     */
    private int mSelectIndicatorRes = 0;
    private int mUnSelectIndicatorRes = 0;
    private TransitionEffect mTransitionEffect = TransitionEffect.Default;
    private LMBannersOnPageChange mOnPageChange;

    private final Runnable mTimerTask = new Runnable() {
        @Override
        public void run() {
            // With one page or none there is nothing to turn to, so the chain ends here without
            // reposting.
            if (isTimerRunning && getRealCount() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                // Wraps to the first page at the end. With 3 items and no looping, item 2 gives
                // next 3, which equals the count, so it returns to 0. When looping the count is
                // 3000 and the start is 1500, far from either end.
                if (next >= mPagerAdapter.getCount()) {
                    next = 0;
                }
                mViewPager.setCurrentItem(next, true);
                // Reposting itself keeps a single chain alive; startImageTimerTask removes any
                // pending run first, so chains never double.
                mHandler.postDelayed(this, mDurtion);
            }
        }
    };

    public LMBanners(Context context) {
        this(context, null);
    }

    public LMBanners(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LMBanners(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Places the dots bottom-centre with 10dp margins; setIndicatorPosition later changes only
        // the gravity.
        lp.bottomMargin = dp2px(10);
        lp.leftMargin = lp.rightMargin = dp2px(10);
        addView(mIndicatorLayout, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Skips callbacks while there is no data, when every position would map to 0.
                if (mOnPageChange != null && getRealCount() > 0) {
                    mOnPageChange.onLMBannersPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (getRealCount() == 0) {
                    return;
                }
                int real = toRealPosition(position);
                // The dots and the listener both get the data index, e.g. pager page 1502 with 3
                // items gives 2.
                updateIndicator(real);
                if (mOnPageChange != null) {
                    mOnPageChange.onLMBannersPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChange != null) {
                    mOnPageChange.onLMBannersPageScrollStateChanged(state);
                }
            }
        });
        // Done in the constructor so the very first swipe already uses the fixed duration.
        applyScrollDurtion();
    }

    /**
     * 设置页面生成器与数据，从第一条开始显示
     */
    public <T> void setAdapter(LBaseAdapter<T> adapter, List<T> list) {
        // Swaps in the generator and the data, then creates a fresh PagerAdapter so the pager
        // drops every page built for the old data.
        mAdapter = adapter;
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        mPagerAdapter = new BannerPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        // resetPosition needs the new adapter in place, since it sizes the dots and jumps using
        // the new count.
        resetPosition();
        // Autoplay asked for before any data was given starts here, once there are at least two
        // items.
        if (isAutoPlay) {
            startImageTimerTask();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        // The flag is stored first because startImageTimerTask checks it; with fewer than two
        // items nothing is scheduled until setAdapter runs.
        if (autoPlay) {
            startImageTimerTask();
        } else {
            stopImageTimerTask();
        }
    }

    /**
     * 只支持横向翻页，竖向的值只记下
     */
    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    /**
     * 一次翻页动画的时长（毫秒）
     */
    public void setScrollDurtion(int scrollDurtion) {
        mScrollDurtion = scrollDurtion;
        // Installs a new Scroller with the new duration.
        applyScrollDurtion();
    }

    public void setCanLoop(boolean canLoop) {
        // Only a real change remaps the position, so repeated calls don't jump the pager.
        if (isCanLoop != canLoop) {
            isCanLoop = canLoop;
            if (mPagerAdapter != null) {
                // The data index is taken before the count changes and reapplied in the new range.
                // With 3 items on page 2, turning looping on lands on 1500+2 = 1502; turning it
                // off from 1502 lands back on 2.
                int real = toRealPosition(mViewPager.getCurrentItem());
                // getItemPosition returns POSITION_NONE, so this rebuilds every page for the new
                // count.
                mPagerAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(startPosition() + real, false);
            }
        }
    }

    /**
     * 横向翻页效果；只画默认的平移，其他效果按默认处理
     */
    public void setHoriZontalTransitionEffect(TransitionEffect effect) {
        mTransitionEffect = effect;
        // Leaves the pager with no transformer, so pages slide with its plain translation; the
        // chosen effect is only stored.
        mViewPager.setPageTransformer(false, null);
    }

    /**
     * 自动翻页的间隔（毫秒）
     */
    public void setDurtion(int durtion) {
        mDurtion = durtion;
    }

    public void showIndicatorLayout() {
        isIndicatorShow = true;
        // The dots are rebuilt because buildIndicator leaves the row empty while it is hidden.
        mIndicatorLayout.setVisibility(VISIBLE);
        buildIndicator();
    }

    public void hideIndicatorLayout() {
        isIndicatorShow = false;
        mIndicatorLayout.setVisibility(GONE);
    }

    /**
     * BOTTOM_MID and any other value fall to the default bottom-centre gravity.
     */
    public void setIndicatorPosition(IndicaTorPosition position) {
        LayoutParams lp = (LayoutParams) mIndicatorLayout.getLayoutParams();
        switch (position) {
            case BOTTOM_LEFT:
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case BOTTOM_RIGHT:
                lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            default:
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        mIndicatorLayout.setLayoutParams(lp);
    }

    public void setSelectIndicatorRes(int res) {
        mSelectIndicatorRes = res;
        // Rebuilding also resizes the dots: a selected resource makes them wrap their image
        // instead of being 6dp squares.
        buildIndicator();
    }

    public void setUnSelectUnIndicatorRes(int res) {
        mUnSelectIndicatorRes = res;
        buildIndicator();
    }

    public void setOnLMBannersOnPageChange(LMBannersOnPageChange onPageChange) {
        mOnPageChange = onPageChange;
    }

    /**
     * 开始（或重新开始）自动翻页；未设自动播放或不足两页时不动
     */
    public void startImageTimerTask() {
        // Stopping first drops any pending run, so repeated calls leave at most one scheduled run.
        stopImageTimerTask();
        if (isAutoPlay && getRealCount() > 1) {
            isTimerRunning = true;
            mHandler.postDelayed(mTimerTask, mDurtion);
        }
    }

    public void stopImageTimerTask() {
        isTimerRunning = false;
        mHandler.removeCallbacks(mTimerTask);
    }

    public void clearImageTimerTask() {
        stopImageTimerTask();
        // Also drops every other callback and message pending on this view's Handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Dispatch sees each event before the ViewPager does, so a drag on a page still pauses the
        // timer; a lift or cancel restarts it with a full interval.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isTimerRunning) {
                    stopImageTimerTask();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isAutoPlay) {
                    startImageTimerTask();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nothing here restarts it on reattach; a later startImageTimerTask, setAutoPlay(true),
        // setAdapter or finger lift does.
        stopImageTimerTask();
    }

    private int getRealCount() {
        return mDatas.size();
    }

    private boolean isLooping() {
        // Looping needs two or more items; a single item stays one fixed page.
        return isCanLoop && getRealCount() > 1;
    }

    private int toRealPosition(int position) {
        int count = getRealCount();
        // Modulo maps every copy back to its data item: with 3 items, page 1501 gives 1. Zero
        // items return 0 instead of dividing by zero.
        return count == 0 ? 0 : position % count;
    }

    private int startPosition() {
        // Starts half of LOOP_TIMES copies in. With 3 items this is 1500, a multiple of 3, so it
        // shows item 0 and leaves 1500 pages to swipe either way.
        return isLooping() ? getRealCount() * (LOOP_TIMES / 2) : 0;
    }

    private void resetPosition() {
        // Dots are rebuilt first so updateIndicator below finds one child per item.
        buildIndicator();
        if (getRealCount() > 0) {
            mViewPager.setCurrentItem(startPosition(), false);
            // Called directly because setCurrentItem may not report a selection, e.g. when the
            // pager already stands on that page.
            updateIndicator(0);
            if (mOnPageChange != null) {
                mOnPageChange.onLMBannersPageSelected(0);
            }
        }
    }

    private void buildIndicator() {
        mIndicatorLayout.removeAllViews();
        // No dots for a hidden row, for no data or for a single item.
        if (!isIndicatorShow || getRealCount() <= 1) {
            return;
        }
        int size = dp2px(6);
        for (int i = 0; i < getRealCount(); i++) {
            ImageView dot = new ImageView(getContext());
            // A custom selected resource makes each dot wrap its image; otherwise each is a 6dp
            // square, with 3dp margins on each side.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    mSelectIndicatorRes != 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : size,
                    mSelectIndicatorRes != 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : size);
            lp.leftMargin = lp.rightMargin = dp2px(3);
            mIndicatorLayout.addView(dot, lp);
        }
        // Marks the dot of the page the pager currently shows.
        updateIndicator(toRealPosition(mViewPager.getCurrentItem()));
    }

    private void updateIndicator(int real) {
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) mIndicatorLayout.getChildAt(i);
            boolean selected = i == real;
            int res = selected ? mSelectIndicatorRes : mUnSelectIndicatorRes;
            // A zero resource falls back to a new oval on each call: opaque white when selected,
            // half-transparent white otherwise.
            if (res != 0) {
                dot.setImageResource(res);
            } else {
                GradientDrawable d = new GradientDrawable();
                d.setShape(GradientDrawable.OVAL);
                d.setColor(selected ? 0xFFFFFFFF : 0x80FFFFFF);
                dot.setImageDrawable(d);
            }
        }
    }

    /**
     * ViewPager 没有公开设置翻页时长的方法，换掉它内部的 Scroller
     */
    private void applyScrollDurtion() {
        try {
            // Reaches the pager's private mScroller field; if reflection fails, the stack trace is
            // printed and the pager keeps its own scroll timing.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mViewPager, new FixedSpeedScroller(getContext(), mScrollDurtion));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int dp2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Swapped into the ViewPager so every page scroll lasts mDuration ms, whatever length the
     * pager asks for.
     */
    private static class FixedSpeedScroller extends Scroller {

        private static final Interpolator INTERPOLATOR = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                // Ease-out curve (t−1)^5+1: t=0 gives 0, t=0.5 gives 1−0.03125 = 0.96875 and t=1
                // gives 1, so most of the motion happens early.
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        };

        private final int mDuration;

        FixedSpeedScroller(Context context, int duration) {
            super(context, INTERPOLATOR);
            mDuration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration the pager computed is replaced by mDuration.
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With looping, 3 items give 3000 pages; otherwise there is one page per item.
            return isLooping() ? getRealCount() * LOOP_TIMES : getRealCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // Every copy of a data item asks the generator for a new view, passing the item's data
            // index and object. That view itself is the page key checked by isViewFromObject.
            int real = toRealPosition(position);
            View view = mAdapter.getView(LMBanners.this, getContext(), real, mDatas.get(real));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as gone so notifyDataSetChanged rebuilds them all, which
            // setCanLoop relies on.
            return POSITION_NONE;
        }
    }
}
