/*
 * Stand-in for SmartRefreshLayout 1.0's com.scwang.smartrefresh.layout.api.RefreshLayout
 * (the library is not served). Written from the app's callers; only the members they call.
 * Implemented by com.scwang.smartrefresh.layout.SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.animation.Interpolator;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * A pull-to-refresh / pull-to-load-more container around one content view.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    /** Start load-more on its own when the list is scrolled to its end (kept; pull-up still works). */
    RefreshLayout setEnableAutoLoadmore(boolean enable);

    /** Interpolator of the content's spring back after a pull. */
    RefreshLayout setReboundInterpolator(Interpolator interpolator);

    /** Duration in ms of the content's spring back after a pull. */
    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setEnableOverScrollBounce(boolean enable);

    /** Allow a pull up to load more while the content does not fill the layout. */
    RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable);

    RefreshLayout setEnableScrollContentWhenLoaded(boolean enable);

    /** true: everything is loaded, no further load-more until set back to false. */
    RefreshLayout setLoadmoreFinished(boolean finished);

    boolean isLoadmoreFinished();

    RefreshLayout setEnableNestedScroll(boolean enable);

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    /** Ends the running refresh after the given delay in ms. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the running refresh (success or not). */
    RefreshLayout finishRefresh(boolean success);

    /** Ends the running load-more after the given delay in ms. */
    RefreshLayout finishLoadmore(int delayed);

    /** Ends the running load-more (success or not). */
    RefreshLayout finishLoadmore(boolean success);

    /** Starts a refresh as if pulled down: calls onRefresh. false when refresh is off or busy. */
    boolean autoRefresh();
}
