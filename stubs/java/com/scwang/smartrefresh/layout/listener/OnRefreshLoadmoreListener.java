/*
 * Stand-in for SmartRefreshLayout 1.0's
 * com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener (the library is not served).
 * Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user pulls the content down (refresh) or up at its end (load more).
 */
public interface OnRefreshLoadmoreListener {

    void onRefresh(RefreshLayout refreshlayout);

    void onLoadmore(RefreshLayout refreshlayout);
}
