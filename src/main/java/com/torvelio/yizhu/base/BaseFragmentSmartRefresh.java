package com.torvelio.yizhu.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.grobal.SmartRefresh;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 带下拉刷新和加载更多的基础Fragment（BaseActivitySmartRefresh 的 Fragment 版）
 */
public abstract class BaseFragmentSmartRefresh extends BaseFragment {

    private boolean isFirstLoad = true;
    /** From onCreateView, whose initData has just asked for the page, to the next onResume. */
    private boolean viewJustCreated;

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
    }

    /**
     * Tells successAfter and failureAfter whether to finish the refresh or the load-more.
     */
    protected int what = SmartRefresh.REFRESH;
    /**
     * Threshold used by successAfter to decide whether more pages remain.
     */
    protected int pagesize = 10;
    protected int page = 1;
    protected Context mContext;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.mLinearEmpty)
    LinearLayout mLinearEmpty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // The layout must hold refreshLayout and mLinearEmpty: ButterKnife fails on a missing
        // required view, and the setup below uses refreshLayout directly.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Nothing is unbound later (as in the activity bases), so subclasses may still touch
        // bound views in onPause/onDestroy.
        ButterKnife.bind(this, view);
        refreshLayout.setOnRefreshLoadmoreListener(mRefreshLoadmoreListener);
        refreshLayout.setEnableAutoLoadmore(false);//自动加载
        refreshLayout.setReboundInterpolator(new DecelerateInterpolator());
        refreshLayout.setReboundDuration(350);
        refreshLayout.setEnableOverScrollBounce(false);//越界回弹
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//内容不满时也可加载
        refreshLayout.setEnableScrollContentWhenLoaded(false);//加载完成后列表自动滚动
        refreshLayout.setLoadmoreFinished(false);//是否已全部加载完
        refreshLayout.setEnableNestedScroll(true);//嵌套滚动

        // initView and initData run last, after the refresh listener is in place.
        viewJustCreated = true;
        initView(view);
        initData();
        return view;
    }

    protected abstract void initData();

    /**
     * The refreshing pages load through initData() (page and what tell them which page).
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initData();
    }

    /**
     * A pager page loads its first page afresh whenever it is shown (OrderWholeFragment loads only
     * when visible, so one created off screen loads here).
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            mRefreshLoadmoreListener.onRefresh(refreshLayout);
        }
    }

    /**
     * A shown page that has not loaded yet (say it was created before the user logged in) loads
     * when it comes back; not right after onCreateView, whose initData has just asked.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!viewJustCreated && isFirstLoad && getUserVisibleHint()) {
            mRefreshLoadmoreListener.onRefresh(refreshLayout);
        }
        viewJustCreated = false;
    }

    public void gotoAct(Bundle bundle, Class clazz) {
        Intent i = new Intent(getActivity(), clazz);
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * Same as gotoAct(Bundle, Class); both names are called.
     */
    public void gotoActivity(Bundle bundle, Class clazz) {
        gotoAct(bundle, clazz);
    }

    /*是否登录*/
    public boolean isLogin() {
        // The host's check (MainActivity and CouponActivity are BaseActivity): when not logged
        // in, it opens LoginActivity before returning false.
        return ((BaseActivity) getActivity()).isLogin();
    }

    /**
     * Logged in only when the stored flag is true and the stored uid is non-empty (the host's check).
     */
    public boolean checkLogin() {
        return ((BaseActivity) getActivity()).checkLogin();
    }

    /**
     * Call after a page has loaded, passing the number of items received. Fewer items than
     * pagesize marks the list as fully loaded.
     */
    protected void successAfter(int dataLength) {
        if (refreshLayout != null) {
            if (what == SmartRefresh.REFRESH) {
                refreshLayout.finishRefresh(dataLength);
            } else {
                refreshLayout.finishLoadmore(dataLength);
            }
            if (dataLength < pagesize) {//如果加载数量小于设置
                refreshLayout.setLoadmoreFinished(true);
            } else {
                if (refreshLayout.isLoadmoreFinished()) {//完全加载完毕 状态取消重置
                    refreshLayout.setLoadmoreFinished(false);
                }
            }
        }
        setEmpty(dataLength);
    }

    /**
     * what and page are set before initData, so initData must read both to build its request.
     * Refresh always restarts from page 1; load-more moves on by one page.
     */
    OnRefreshLoadmoreListener mRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            what = SmartRefresh.LOADING;
            page++;
            initData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            what = SmartRefresh.REFRESH;
            page = 1;
            initData();
        }
    };

    /**
     * On a failed load-more the page number is rolled back, so the next load-more asks for the
     * same page again; it never drops below 1.
     */
    protected void failureAfter(int dataLength) {
        if (refreshLayout != null) {
            if (what == SmartRefresh.REFRESH) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadmore(false);
                if (page != 1) {
                    page--;
                }
            }
        }
        setEmpty(dataLength);
    }

    /**
     * 设置空布局：有数据时隐藏，第一页没有数据时显示
     */
    private void setEmpty(int dataLength) {
        if (mLinearEmpty != null) {
            if (dataLength > 0) {
                mLinearEmpty.setVisibility(View.GONE);
            } else {
                if (page == 1) {
                    mLinearEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
