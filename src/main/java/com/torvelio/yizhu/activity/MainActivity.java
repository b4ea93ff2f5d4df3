/*
 * Hosts four fragment pages in a non-swiping view pager that a bottom navigation bar drives.
 * Selecting a tab switches the page, but the order and mine tabs only switch while isLogin()
 * returns true. initView stores the activity and its navigation view in static fields, so
 * goHomePager and goOrderPager can change tabs from other code once initView has run. On every
 * resume it checks whether notifications are enabled and may show a dialog leading to the system
 * settings. Back needs a second press within two seconds to exit, and activity results are passed
 * on to the share SDK.
 */
package com.torvelio.yizhu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationManagerCompat;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.application.AppContext;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.fragment.main.HomeFragment;
import com.torvelio.yizhu.fragment.main.MineFragment;
import com.torvelio.yizhu.fragment.main.NearbyFragment;
import com.torvelio.yizhu.fragment.main.OrderFragment;
import com.torvelio.yizhu.utils.BottomNavigationViewHelper;
import com.torvelio.yizhu.utils.PreferencesUtil;
import com.torvelio.yizhu.widget.NoSlidingViewPaper;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    @BindView(R.id.vp_main_container)
    NoSlidingViewPaper mViewPager;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    /**
     * Static reference filled in by initView; it stays null until a MainActivity has run initView.
     */
    public static Activity mActivity;
    public static Activity getActivity() {
        return mActivity;
    }
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Kept across resumes so onResume can tell whether the notice dialog is already on screen
     * before building another.
     */
    private AlertDialog mNoticeDialog;
    /**
     * 首页菜单
     */
    static BottomNavigationView TNavigation;

    /**
     * Returns the navigation view stored in initView; goHomePager and goOrderPager go through it,
     * so they need initView to have run first.
     */
    public static BottomNavigationView getTNavigation() {
        return TNavigation;
    }

    public void setTNavigation(BottomNavigationView navigation) {
        this.TNavigation = navigation;
    }
    /**
     * 底部菜单
     * 切换Fragment
     */
    public static void goHomePager() {
        // Selecting the item in code fires the same listener as a tap, so the pager follows
        // through the same switch.
        getTNavigation().setSelectedItemId(R.id.navigation_home);
    }

    public static void goOrderPager() {
        // This passes through the listener's login check, so the order page only opens when
        // isLogin() is true.
        getTNavigation().setSelectedItemId(R.id.navigation_order);
    }

    /**
     * 底部Navigation点击事件
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning false tells BottomNavigationView not to mark the tapped item as selected,
            // so a login-gated tab keeps the previous tab highlighted when the check fails.
            boolean selected = false;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // Pager indexes must match the fragment order built in initView: 0 home, 1
                    // nearby, 2 order, 3 mine.
                    mViewPager.setCurrentItem(0);
                    selected = true;
                    break;
                case R.id.navigation_nearby:
                    mViewPager.setCurrentItem(1);
                    selected = true;
                    break;
                case R.id.navigation_order:
                    // The order and mine pages are gated; if isLogin() is false the page stays put
                    // and selected remains false.
                    if (isLogin()) {
                        mViewPager.setCurrentItem(2);
                        selected = true;
                    }
                    break;
                case R.id.navigation_mine:
                    if (isLogin()) {
                        mViewPager.setCurrentItem(3);
                        selected = true;
                    }
                    break;
            }
            return selected;
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The static fields must be set here before anything calls goHomePager or goOrderPager.
        setActivity(this);
        setTNavigation(navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        BottomNavigationViewHelper.disableShiftMode(navigation);

        ArrayList<Fragment> fgLists = new ArrayList(3);
        fgLists.add(new HomeFragment());//首页
        fgLists.add(new NearbyFragment());//附近
        fgLists.add(new OrderFragment());//我的订单
        fgLists.add(new MineFragment());//我的信息
        // The adapter hands back the same pre-built fragment instances by position, and getCount
        // follows the list, so adding a fragment to the list adds a page.
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fgLists.get(position);
            }

            @Override
            public int getCount() {
                return fgLists.size();
            }
        };
        mViewPager.setAdapter(mAdapter);
        // A limit equal to the page count keeps every page's fragment alive once created instead
        // of tearing down off-screen pages.
        mViewPager.setOffscreenPageLimit(fgLists.size());
    }

    @Override
    protected void initData() {
        closeSlideBack();
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(this);
            boolean isOpened = manager.areNotificationsEnabled();
            // The "notice" flag defaults to true. The negative button sets it to false, and it is
            // set back to true whenever notifications are found enabled, so opting out holds only
            // until notifications are switched on once.
            boolean isShowNoticeDialog = (boolean) PreferencesUtil.get(this, "notice", true);
            if (!isOpened) {
                if (isShowNoticeDialog && (mNoticeDialog == null || !mNoticeDialog.isShowing())) {
                    // This runs on every resume while notifications are off and the dialog is not
                    // showing. Coming back from settings without enabling them shows it again.
                    mNoticeDialog = new android.app.AlertDialog.Builder(mContext)
                            .setTitle("缺少通知权限")
                            .setNegativeButton("不再提醒", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PreferencesUtil.put(MainActivity.this, "notice", false);
                                    mNoticeDialog.dismiss();
                                }
                            })
                            .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    // Opens this package's system app details screen, where
                                    // notifications can be enabled; the dialog is left open and is
                                    // checked again on the next resume.
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    Uri uri = Uri.fromParts("package", AppContext.getInstance().getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            })
                            .setMessage("一住通知权限被禁止，请开启通知权限")
                            .create();
                    // Back presses and outside taps don't close the dialog; only the negative
                    // button dismisses it.
                    mNoticeDialog.setCancelable(false);
                    mNoticeDialog.setCanceledOnTouchOutside(false);
                    mNoticeDialog.show();
                }
            } else {
                PreferencesUtil.put(this, "notice", true);
            }
        } catch (Exception e) {
            // Any exception from the check is printed and dropped so that resume still completes.
            e.printStackTrace();
        }
    }

    /**
     * 按两次返回退出程序
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        // firstTime starts at 0, so the first press always gives the toast. With presses at 10000
        // ms and 11500 ms the gap is 1500, which is not over 2000, so the app exits. A press at
        // 13000 ms would toast again and restart the window.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {  //如果两次按键时间间隔大于2秒，则不退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;//更新firstTime
        } else {                                                    //两次按键小于2秒时，退出应用
            exitLogic();
        }
    }


    //    友盟分享回调需要
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the framework's own result handling goes ahead before the share SDK
        // sees the result.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
