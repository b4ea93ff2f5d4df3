/*
 * Hosts the order screen as three tabbed pages, each an OrderWholeFragment built from a different
 * status key and paged by a ViewPager whose adapter titles label the TabLayout. initData builds
 * the pages, then the titles, then the adapter, and it needs the bound views to exist. Each time
 * the fragment becomes visible to the user, it posts an empty OrderListBean on the default
 * EventBus so that subscribers can react.
 */
package com.torvelio.yizhu.fragment.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.adapter.BaseFragmentPagerAdapter;
import com.torvelio.yizhu.base.BaseFragment;
import com.torvelio.yizhu.bean.order.OrderListBean;
import com.torvelio.yizhu.fragment.order.OrderWholeFragment;
import com.torvelio.yizhu.utils.TabLayoutUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.order_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.order_viewpager)
    ViewPager mViewPager;

    private BaseFragmentPagerAdapter mAdapter;
    private List<Fragment> list_fragment;
    //各个条目名称
    private String[] mTieles;
    /**
     * Keys passed to OrderWholeFragment.newInstance, one for each page.
     */
    private static String ORDER_NEW = "order_new";
    private static String ORDER_IN = "order_in";
    private static String ORDER_EVALUATE = "order_evaluate";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        list_fragment = new ArrayList<>();
        list_fragment.add(OrderWholeFragment.newInstance(ORDER_NEW));
        list_fragment.add(OrderWholeFragment.newInstance(ORDER_IN));
        list_fragment.add(OrderWholeFragment.newInstance(ORDER_EVALUATE));
        // Titles pair with list_fragment by index, so the two must keep the same order and length:
        // page 0 gets the first key and the first title.
        mTieles = new String[]{"全部", "进行中", "待评价"};
        //新建适配器
        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), mTieles, list_fragment);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);

        //TabLayout加载viewpager
        mTabLayout.setupWithViewPager(mViewPager);
        TabLayoutUtils.setIndicator(mTabLayout, 30, 30);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
                EventBus.getDefault().post(new OrderListBean());
        }
    }
}
