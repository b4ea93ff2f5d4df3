/*
 * Drives the account screens end to end under Robolectric through an AppDriver named phone, which
 * launches activities, taps and types by view id or visible text, waits, and reads toasts. Each
 * test first runs setUp, which calls AppDriver.server() and sets the simulated location to
 * SHANGHAI through the amap.location system property. Assertions check the top activity, the toast
 * text, and state held by UserUtils, the JPush alias and LocationShareprefenceUtil. Some
 * server-side effects are checked directly with api calls, as uidOf does after a password change.
 */
package com.torvelio.yizhu.activity.mine;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.torvelio.yizhu.AppDriver;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.MainActivity;
import com.torvelio.yizhu.activity.WebViewActivity;
import com.torvelio.yizhu.utils.LocationShareprefenceUtil;
import com.torvelio.yizhu.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static com.torvelio.yizhu.AppDriver.SHANGHAI;
import static com.torvelio.yizhu.AppDriver.api;
import static com.torvelio.yizhu.AppDriver.freshMobile;
import static com.torvelio.yizhu.AppDriver.loggedInAs;
import static com.torvelio.yizhu.AppDriver.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in (mobile/password, WeChat/QQ), bind a phone, register, reset and modify the password, bind accounts, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own driver.
     */
    private final AppDriver phone = new AppDriver();

    @Before
    public void setUp() {
        // The result is dropped here; tests that need an SMS code call AppDriver.server() again.
        AppDriver.server();
        // This class never clears the property. The logout test depends on it, because relocating
        // after logout must give the Shanghai values.
        System.setProperty("amap.location", SHANGHAI);
    }

    @Test
    public void mobileAndPasswordLoginOpensTheOrderAndMineTabs() {
        phone.launch(MainActivity.class);
        phone.tap("navigation_order");
        // While logged out, tapping the order tab opens LoginActivity instead of switching pages.
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.type("login_phone_et", "13800138000");
        // With only the phone field filled, the button is still disabled. Filling the password
        // enables it.
        assertFalse(phone.find("login_btn").isEnabled());
        phone.type("login_password_et", "654321");
        assertTrue(phone.find("login_btn").isEnabled());
        phone.tap("login_btn");
        // The login reply arrives asynchronously, so the driver waits before reading the toast.
        phone.waitMs(800);
        assertEquals("密码错误", phone.latestToast());
        assertEquals(LoginActivity.class, phone.top().getClass());

        phone.type("login_password_et", "123456");
        phone.tap("login_btn");
        phone.waitMs(800);
        assertEquals("登录成功", phone.latestToast());
        assertEquals(MainActivity.class, phone.top().getClass());
        // 13800138000 with 123456 is account uid 1. A successful login stores that uid and also
        // sets the push alias to it.
        assertEquals("1", UserUtils.getUid());
        assertTrue(UserUtils.isLogin());
        assertEquals("1", JPushInterface.getAlias(phone.top()));
        phone.tap("navigation_mine");
        assertEquals(MainActivity.class, phone.top().getClass());
        // Index 3 of the main pager is the Mine page. Once logged in, the tab switches pages in
        // place and does not open login.
        assertEquals(3, pager().getCurrentItem());
    }

    @Test
    public void wechatAndQqLoginWithoutTheirClientsOnlyToast() {
        phone.launch(LoginActivity.class);
        phone.tap("login_wechat_ib");
        assertEquals("未安装微信客户端", phone.latestToast());
        phone.tap("login_qq_ib");
        // The QQ toast is read only after a short wait. The WeChat toast is read right away.
        phone.waitMs(300);
        assertEquals("未安装QQ客户端", phone.latestToast());
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void bindAccountRowBindsAPhoneWithTheSmsCodeAndLogsIn() {
        // The test starts as uid 1, so the later assertion that the uid changed shows that binding
        // logged in as a different account.
        loggedInAs("1");
        openSettings();
        phone.tap("bind_account_layout");
        phone.tap("bind_qq");
        assertEquals(BindPhoneActivity.class, phone.top().getClass());
        // The explain text on BindPhoneActivity names the account kind whose row opened it.
        assertTrue(phone.text("bind_explain").startsWith("您已经QQ授权成功"));
        String mobile = freshMobile();
        phone.type("bind_phone_et", mobile);
        phone.tap("bind_code_count_down_tv");
        phone.waitMs(2000); // the first tick comes a second after the server's reply
        // The pattern accepts 0s through 59s, so any tick of the sixty-second countdown passes.
        // Two seconds after the tap, the label is one of those values.
        assertTrue(phone.text("bind_code_count_down_tv").matches("[1-5]?[0-9]s"));
        // While the countdown runs, the link is disabled, so a second code cannot be requested.
        assertFalse(phone.find("bind_code_count_down_tv").isEnabled());
        // Advancing the main looper by sixty seconds runs every remaining tick at once. The label
        // then returns to 获取验证码 and the link is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", phone.text("bind_code_count_down_tv"));
        assertTrue(phone.find("bind_code_count_down_tv").isEnabled());
        // The code is read straight from the test server's record for this mobile.
        phone.type("bind_code_et", AppDriver.server().smsCode(mobile));
        phone.type("bind_password_et", "abcdef");
        phone.tap("bind_btn");
        phone.waitMs(800);
        assertEquals("绑定成功", phone.latestToast());
        assertEquals(MainActivity.class, phone.top().getClass());
        // Binding logs in as the account owning the new mobile. The stored uid moves away from 1,
        // and the push alias follows it.
        assertNotEquals("1", UserUtils.getUid());
        assertTrue(UserUtils.isLogin());
        assertEquals(UserUtils.getUid(), JPushInterface.getAlias(phone.top()));
    }

    @Test
    public void bindAccountRowsOpenPhoneBindingForWechatAndQq() {
        loggedInAs("1");
        openSettings();
        phone.tap("bind_account_layout");
        assertEquals(BindAccountActivity.class, phone.top().getClass());
        phone.tap("bind_wechat");
        assertEquals(BindPhoneActivity.class, phone.top().getClass());
        assertTrue(phone.text("bind_explain").startsWith("您已经微信授权成功"));
        // Back returns to BindAccountActivity, so the QQ row can be tapped next.
        phone.back();
        phone.tap("bind_qq");
        assertEquals(BindPhoneActivity.class, phone.top().getClass());
        assertTrue(phone.text("bind_explain").startsWith("您已经QQ授权成功"));
    }

    @Test
    public void codeRequestsRefuseAnEmptyOrMalformedMobile() {
        // Both code screens check the number before any request. An empty field gives one toast. A
        // ten-digit number, or an eleven-digit number starting with 2, gives the format toast.
        phone.launch(BindPhoneActivity.class);
        phone.tap("bind_code_count_down_tv");
        assertEquals("手机号码不能为空", phone.latestToast());
        phone.type("bind_phone_et", "1380013800");
        phone.tap("bind_code_count_down_tv");
        assertEquals("手机号码格式错误", phone.latestToast());

        phone.launch(RegisterActivity.class);
        phone.tap("register_code_count_down_tv");
        assertEquals("手机号码不能为空", phone.latestToast());
        phone.type("register_phone_et", "23800138000");
        phone.tap("register_code_count_down_tv");
        assertEquals("手机号码格式错误", phone.latestToast());
    }

    @Test
    public void registerThenLogInWithTheNewMobile() {
        phone.launch(MainActivity.class);
        phone.tap("navigation_mine");
        // While logged out, the Mine tab shows login, and the register link there opens
        // RegisterActivity.
        phone.tap("login_register_tv");
        assertEquals(RegisterActivity.class, phone.top().getClass());
        String mobile = freshMobile();
        phone.type("register_phone_et", mobile);
        phone.tap("register_code_count_down_tv");
        // The wait lets the code request reach the server before smsCode reads it.
        phone.waitMs(800);
        phone.type("register_code_et", AppDriver.server().smsCode(mobile));
        phone.type("register_password_et", "pass1234");
        // The agreement checkbox must be ticked, or registering stops with 请先阅读用户协议.
        phone.tap("register_agreement_cbx");
        phone.tap("register_btn");
        phone.waitMs(800);
        assertEquals("注册成功", phone.latestToast());
        // Registering returns to LoginActivity without logging in, which is why logIn follows.
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertFalse(UserUtils.isLogin());

        phone.logIn(mobile, "pass1234");
        assertEquals("登录成功", phone.latestToast());
        assertTrue(UserUtils.isLogin());
    }

    @Test
    public void registerRefusesWithoutAgreementATakenMobileAndAWrongCode() {
        phone.launch(RegisterActivity.class);
        phone.type("register_phone_et", "13800138000");
        phone.type("register_code_et", "000000");
        phone.type("register_password_et", "pass1234");
        phone.tap("register_btn");
        // This toast is read without a wait, right after the tap.
        assertEquals("请先阅读用户协议", phone.latestToast());
        phone.tap("register_agreement_cbx");
        phone.tap("register_btn");
        phone.waitMs(800);
        // 13800138000 already exists (uid 1), so the server refuses it as taken.
        assertEquals("该手机号已注册", phone.latestToast());

        String mobile = freshMobile();
        phone.type("register_phone_et", mobile);
        phone.tap("register_code_count_down_tv");
        phone.waitMs(800);
        // wrong() returns a six-digit code that always differs from the real one, so the server
        // rejects it.
        phone.type("register_code_et", wrong(AppDriver.server().smsCode(mobile)));
        phone.tap("register_btn");
        phone.waitMs(800);
        assertEquals("验证码错误", phone.latestToast());
        assertEquals(RegisterActivity.class, phone.top().getClass());

        // The agreement link opens a WebViewActivity titled 一住服务协议.
        phone.tap("register_agreement");
        assertEquals(WebViewActivity.class, phone.top().getClass());
        assertEquals("一住服务协议", phone.text("common_title_tv"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        String mobile = freshMobile();
        // register creates the account through the API, without the register screen.
        register(mobile, "oldpass1");
        phone.launch(LoginActivity.class);
        phone.tap("login_forget_the_password_tv");
        assertEquals(ForgetPasswordActivity.class, phone.top().getClass());
        phone.type("forget_password_phone_et", mobile);
        phone.tap("forget_password_count_down_tv");
        phone.waitMs(800);
        String code = AppDriver.server().smsCode(mobile);
        // The wrong code is sent first, and then only the code field is retyped. This shows a
        // refused reset keeps the other inputs usable.
        phone.type("forget_password_code_et", wrong(code));
        phone.type("forget_password_password_et", "newpass1");
        phone.tap("forget_password_btn");
        phone.waitMs(800);
        assertEquals("验证码错误", phone.latestToast());
        phone.type("forget_password_code_et", code);
        phone.tap("forget_password_btn");
        phone.waitMs(800);
        assertEquals("更改成功", phone.latestToast());
        assertEquals(LoginActivity.class, phone.top().getClass());

        // After the reset, the old password is refused and the new one works.
        phone.logIn(mobile, "oldpass1");
        assertEquals("密码错误", phone.latestToast());
        phone.logIn(mobile, "newpass1");
        assertEquals("登录成功", phone.latestToast());
    }

    @Test
    public void modifyPasswordChecksTheOldOneAndLogsOut() throws Exception {
        String mobile = freshMobile();
        // register returns the new uid, and loggedInAs stores it as the current login.
        loggedInAs(register(mobile, "oldpass1"));
        openSettings();
        phone.tap("modify_the_password_layout");
        phone.type("modify_old_pwd_et", "wrongpw1");
        phone.type("modify_password_new_password_et", "newpass1");
        phone.type("modify_password_new_password_confirm_et", "newpass1");
        phone.tap("modify_password_save_btn");
        phone.waitMs(800);
        assertEquals("原密码错误", phone.latestToast());
        phone.type("modify_old_pwd_et", "oldpass1");
        // Only the confirmation changes here, so new and confirm differ while the old password is
        // now right.
        phone.type("modify_password_new_password_confirm_et", "newpass2");
        phone.tap("modify_password_save_btn");
        phone.waitMs(800);
        assertEquals("两次输入的密码不一致", phone.latestToast());
        phone.type("modify_password_new_password_confirm_et", "newpass1");
        phone.tap("modify_password_save_btn");
        phone.waitMs(800);
        assertEquals("修改成功", phone.latestToast());
        assertEquals(MainActivity.class, phone.top().getClass());
        // A successful change logs the user out and shows MainActivity on page 0.
        assertEquals(0, pager().getCurrentItem());
        assertFalse(UserUtils.isLogin());
        // uidOf logs in through the API and gets "" when refused, so a non-empty result proves the
        // server took newpass1.
        assertNotEquals("", uidOf(mobile, "newpass1"));
    }

    @Test
    public void logoutClearsUserAndLocationAndGatesTheTabsAgain() {
        loggedInAs("1");
        // Beijing values are seeded so the test can see that logout clears them.
        LocationShareprefenceUtil.setCity("北京");
        LocationShareprefenceUtil.setLatitude("39.9042");
        LocationShareprefenceUtil.setLongitude("116.4074");
        UserUtils.setAddress("北京市东城区");
        openSettings();
        phone.tap("setting_exit_logon_btn");
        // Confirms the logout dialog by its button text.
        phone.tap("确定");
        phone.waitMs(500);
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals(0, pager().getCurrentItem());
        // Logout leaves the uid and the push alias as empty strings, not as old values.
        assertEquals("", UserUtils.getUid());
        assertFalse(UserUtils.isLogin());
        assertEquals("", JPushInterface.getAlias(phone.top()));
        // the cleared location makes the Home tab locate again
        assertEquals("31.2304", LocationShareprefenceUtil.getLatitude());
        assertEquals("上海", phone.text("home_city_tv"));
        phone.tap("navigation_mine");
        // The Mine tab is gated again and opens LoginActivity.
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    // ---------------------------------------------------------------------------------------

    /** Main › Mine › 设置. */
    private void openSettings() {
        phone.launch(MainActivity.class);
        phone.tap("navigation_mine");
        // The wait lets the Mine page load before its 设置 row is tapped by text.
        phone.waitMs(500);
        phone.tap("设置");
        assertEquals(SettingActivity.class, phone.top().getClass());
    }

    /**
     * Callers use this only while MainActivity is on top, where getCurrentItem gives the selected
     * tab.
     */
    private ViewPager pager() {
        return phone.top().findViewById(R.id.vp_main_container);
    }

    /**
     * Returns a code that cannot match. For example, wrong("482913") gives 000000, and
     * wrong("000000") gives 111111.
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /** The uid the server's Login gives, or "" when refused. */
    private static String uidOf(String mobile, String password) {
        // Gson's getAsJsonObject returns null when data is absent, and the next line handles that
        // case.
        JsonObject data = api("Login", "mobile", mobile, "password", password).getAsJsonObject("data");
        // A refused login gives either no data object or one without uid, and both yield "".
        return data != null && data.has("uid") ? data.get("uid").getAsString() : "";
    }
}
