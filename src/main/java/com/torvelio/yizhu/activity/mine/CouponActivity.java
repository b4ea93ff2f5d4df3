/*
 * Shows the user's coupons as four tabs: not yet claimed, not used, used and expired. Each tab
 * holds one coupon-list fragment, and a TabLayout is linked to a ViewPager to show them. The
 * "isSelect" extra is kept in selectMode and is handed only to the not-used fragment. Tab titles
 * start with a count of zero. They are rewritten when a CouponDataBean is posted on the EventBus,
 * which the activity listens to only while it is resumed.
 */
package com.torvelio.yizhu.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.adapter.BaseFragmentPagerAdapter;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.CouponDataBean;
import com.torvelio.yizhu.fragment.mine.AlreadyusedCouponFragment;
import com.torvelio.yizhu.fragment.mine.ExpiredusedCouponFragment;
import com.torvelio.yizhu.fragment.mine.NotusedCouponFragment;
import com.torvelio.yizhu.fragment.mine.UnClaimedCouponFragment;
import com.torvelio.yizhu.utils.TabLayoutUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 功能描述：优惠券-列表
 * 个人中心-个人主页-优惠券
 * ================================================
 */
public class CouponActivity extends BaseActivity {
    @BindView(R.id.coupon_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.coupon_viewpager)
    ViewPager mViewPager;

    /**
     * Tab titles. They are built in the same order as list_fragment, so index i of each array
     * belongs to the same page.
     */
    private String[] mTieles;
    private List<Fragment> list_fragment;
    private BaseFragmentPagerAdapter mAdapter;


    @Override
    protected int setContentView() {
        return R.layout.act_coupon;
    }

    /**
     * Stays false when the activity is started without extras.
     */
    private boolean selectMode = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle();
        mTvForTitle.setText("优惠券");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getBoolean returns false when the key is absent.
            selectMode = bundle.getBoolean("isSelect");
        }
    }

    @Override
    protected void initData() {
        list_fragment = new ArrayList<>();
        //未使用
        NotusedCouponFragment notusedCouponFragment = new NotusedCouponFragment();
        //待领取
        list_fragment.add(new UnClaimedCouponFragment());
        // Only the not-used page receives the select flag, carrying whatever value selectMode held
        // when initData ran.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSelect", selectMode);
        notusedCouponFragment.setArguments(bundle);
        list_fragment.add(notusedCouponFragment);

        //已使用
        list_fragment.add(new AlreadyusedCouponFragment());
        //已过期
        list_fragment.add(new ExpiredusedCouponFragment());


        // Each "(0)" stands until a CouponDataBean arrives and getData replaces it with the real
        // count.
        mTieles = new String[]{"待领取(0)", "未使用(0)", "已使用(0)", "已过期(0)"};
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mTieles, list_fragment);
        // Keeps one page on each side of the current one alive, so nearby fragments are not
        // rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        TabLayoutUtils.setIndicator(mTabLayout, 10, 10);

    }

    /**
     * Called on the main thread, so the tab views can be changed directly. The switch maps tab
     * positions 0 to 3 to the four counts; any extra tab is left alone.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getData(CouponDataBean bean){
        if (bean != null) {
            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                //getTabAt：通过位置获取标签
                switch (i) {
                    case 0:
                        mTabLayout.getTabAt(i).setText("待领取(" + bean.getNotGetCount() + ")");
                        break;
                    case 1:
                        mTabLayout.getTabAt(i).setText("未使用(" + bean.getNotUsedCount() + ")");
                        break;
                    case 2:
                        mTabLayout.getTabAt(i).setText("已使用(" + bean.getUsedCount() + ")");
                        break;
                    case 3:
                        mTabLayout.getTabAt(i).setText("已过期(" + bean.getOverdueCount() + ")");
                        break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means count updates reach this screen only
        // while it is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

}
