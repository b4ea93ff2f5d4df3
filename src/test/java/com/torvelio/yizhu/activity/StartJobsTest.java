/*
 * Robolectric tests of the app's start-up path: splash and permissions, the first-run guide, the
 * bottom tabs, the notification reminder and the double back to exit. Each test drives an
 * AppDriver on a simulated clock with waitMs, then checks the top activity, the shown texts,
 * toasts and the "notice" preference. Clearing phone.stack before a second launch plays the part
 * of the next app start, so state written on the first run decides what the second shows.
 */
package com.torvelio.yizhu.activity;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;

import com.torvelio.yizhu.AppDriver;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.mine.LoginActivity;
import com.torvelio.yizhu.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.torvelio.yizhu.AppDriver.loggedInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Splash, first-run guide, bottom tabs, notification reminder, double back. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own driver and
     * activity stack.
     */
    private final AppDriver phone = new AppDriver();

    @Before
    public void startServer() {
        AppDriver.server();
    }

    @Test
    public void splashWithPermissionsGrantedOpensTheGuideAfterOneSecond() {
        phone.launch(WelcomeActivity.class);
        // At 500 ms the splash is still up and at 1200 ms the guide is, which brackets the
        // one-second delay.
        phone.waitMs(500);
        assertEquals(WelcomeActivity.class, phone.top().getClass());
        phone.waitMs(700);
        assertEquals(GuideActivity.class, phone.top().getClass());
    }

    @Test
    public void splashWithPermissionsDeniedAsksForSettingsAndStays() {
        // Set before launch, so the splash sees the permissions denied from its first check.
        phone.grantPermissions = false;
        phone.launch(WelcomeActivity.class);
        phone.waitMs(1500);
        assertEquals(WelcomeActivity.class, phone.top().getClass());
        // The dialog is located by its resource strings rather than by ids, and cancelling plus
        // back still leaves the splash on top.
        phone.find(phone.top().getString(R.string.prompt_we_need_ps));
        phone.find(phone.top().getString(R.string.setting));
        phone.tap(phone.top().getString(R.string.cancle));
        phone.back();
        assertEquals(WelcomeActivity.class, phone.top().getClass());
    }

    @Test
    public void guideLeadsToMainAndIsNotShownOnTheNextStart() {
        phone.launch(WelcomeActivity.class);
        phone.waitMs(1200);
        phone.tap("guide_start_btn");
        assertEquals(MainActivity.class, phone.top().getClass());
        // The second launch starts from an empty stack, so only what the guide saved can make it
        // skip straight to MainActivity.
        phone.stack.clear();
        phone.launch(WelcomeActivity.class);
        phone.waitMs(1200);
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void tabsSwitchButOrderAndMineNeedLogin() {
        MainActivity main = phone.launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_main_container);
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        phone.tap("navigation_nearby");
        assertEquals(1, pager.getCurrentItem());
        phone.find("nearby_search_layout");
        phone.tap("navigation_order");
        // While logged out, the order tab opens LoginActivity, and after back the selection and
        // the pager both stay on nearby, page 1.
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.back();
        assertEquals(R.id.navigation_nearby, navigation.getSelectedItemId());
        assertEquals(1, pager.getCurrentItem());
        phone.tap("navigation_mine");
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.back();
        // Logging in before the third tap lets the mine tab switch the pager to page 3 instead of
        // opening the login screen.
        loggedInAs("1");
        phone.tap("navigation_mine");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals(3, pager.getCurrentItem());
        phone.tap("navigation_home");
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void notificationsOffShowsTheReminderUntilNeverRemindIsTapped() {
        AppDriver.notifications(false);
        phone.launch(MainActivity.class);
        phone.find("一住通知权限被禁止，请开启通知权限");
        phone.tap("不再提醒");
        // The default passed to get is true, so the check fails unless the tap actually wrote
        // false.
        assertFalse((Boolean) PreferencesUtil.get(AppDriver.app(), "notice", true));
        // Resetting first means the latest dialog can only come from the relaunch.
        ShadowDialog.reset();
        phone.stack.clear();
        phone.launch(MainActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void oneBackOnlyToastsTwoBacksExit() {
        phone.launch(MainActivity.class);
        phone.back();
        assertEquals("再按一次退出程序", phone.latestToast());
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.back();
        assertTrue(phone.stack.isEmpty());
    }

    @Test
    public void notificationsOnResetNeverRemindSoTheReminderReturnsWhenTheyGoOffAgain() {
        PreferencesUtil.put(AppDriver.app(), "notice", false);
        phone.launch(MainActivity.class);
        // The default here is false, so the check passes only if the launch with notifications on
        // wrote true back.
        assertTrue((Boolean) PreferencesUtil.get(AppDriver.app(), "notice", false));
        AppDriver.notifications(false);
        phone.stack.clear();
        phone.launch(MainActivity.class);
        phone.find("缺少通知权限");
    }

    @Test
    public void aSecondBackAfterTwoSecondsOnlyToastsAgain() {
        phone.launch(MainActivity.class);
        phone.back();
        // A 2100 ms wait exceeds the two-second window, so the second back only toasts again: two
        // toasts in all, still on MainActivity; the third back falls inside the window and exits.
        phone.waitMs(2100);
        phone.back();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.back();
        assertTrue(phone.stack.isEmpty());
    }
}
