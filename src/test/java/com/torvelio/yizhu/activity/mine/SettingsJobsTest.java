/*
 * Robolectric tests that drive the app through an AppDriver against a stub server and check which
 * screen is on top, the toasts, the view texts and what the server kept. The stub server is
 * fetched before each test. Most tests begin with openSettings, which logs in as user "1" and
 * walks from the main screen to settings. To test a lost network, the Robolectric shadow of
 * ConnectivityManager is given a null active network. Web pages are checked through the WebView
 * shadow's last loaded URL against base(), the stub server's loopback address.
 */
package com.torvelio.yizhu.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torvelio.yizhu.AppDriver;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.MainActivity;
import com.torvelio.yizhu.activity.WebViewActivity;
import com.torvelio.yizhu.activity.home.HotelDetailsActivity;
import com.torvelio.yizhu.activity.photo.BigPhotoActiviy;
import com.torvelio.yizhu.utils.BigPhotoUtil;
import com.torvelio.yizhu.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

import static com.torvelio.yizhu.AppDriver.loggedInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings hub, feedback, about us, update check, web pages, photo viewer, push alias. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own driver.
     */
    private final AppDriver phone = new AppDriver();
    private StubServer server;

    @Before
    public void startServer() {
        // Kept in a field because base() needs its port and the feedback test reads back what it
        // stored.
        server = AppDriver.server();
    }

    /** Logged in as the ready user, from the start through Mine to 设置. */
    private void openSettings() {
        // The login state is set before launch: without it, the Mine tab opens LoginActivity, as
        // the push-alias test shows.
        loggedInAs("1");
        phone.launch(MainActivity.class);
        phone.tap("navigation_mine");
        // Gives the Mine tab time to load before its 设置 row is tapped.
        phone.waitMs(800);
        phone.tap("设置");
        assertEquals(SettingActivity.class, phone.top().getClass());
    }

    /**
     * Opens one settings row, checks which screen came up, then goes back so the next call starts
     * from settings again.
     */
    private void opens(String row, Class<?> screen) {
        phone.tap(row);
        phone.waitMs(300);
        assertEquals(screen, phone.top().getClass());
        phone.back();
    }

    @Test
    public void settingsRowsOpenFeedbackPasswordAboutBindAndLogout() {
        openSettings();
        // The version is read on the settings screen itself, before any row is opened.
        assertEquals("当前版本 1.0.0", phone.text("about_us_version"));
        opens("feedback_feedback_layout", FeedbackFeedbackActivity.class);
        opens("modify_the_password_layout", ModifyPasswordActivity.class);
        opens("about_us_layout", AboutUsActivity.class);
        opens("bind_account_layout", BindAccountActivity.class);
        // After four open-and-back pairs, settings must be on top again.
        assertEquals(SettingActivity.class, phone.top().getClass());
        phone.tap("setting_exit_logon_btn");
        phone.find("确认退出该账号嘛？");
        // Cancelling the logout dialog must leave the user logged in.
        phone.tap("取消");
        assertTrue(UserUtils.isLogin());
    }

    @Test
    public void feedbackNeedsTextAndIsKeptByTheServer() {
        openSettings();
        phone.tap("feedback_feedback_layout");
        // A value of only spaces gets the empty-content toast, so blank text counts as no content.
        phone.type("feedback_feedback_et", "   ");
        phone.tap("feedback_feedback_commit_btn");
        assertEquals("请输入反馈内容", phone.latestToast());
        // The check below uses contains, so it passes whether or not the surrounding spaces reach
        // the server.
        phone.type("feedback_feedback_et", "  房间很干净，希望增加早餐  ");
        phone.tap("feedback_feedback_commit_btn");
        phone.waitMs(1000);
        assertEquals("提交成功", phone.latestToast());
        // A successful submit closes the feedback screen and returns to settings.
        assertEquals(SettingActivity.class, phone.top().getClass());
        assertTrue(server.feedbackContents().contains("房间很干净，希望增加早餐"));
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheServersPages() {
        openSettings();
        phone.tap("about_us_layout");
        // Gives the about-us screen time to load. The next test shows that its two rows do nothing
        // when that load fails.
        phone.waitMs(1000);
        assertEquals("1.0.0", phone.text("about_us_version_tv"));
        phone.tap("about_us_about_us_layout");
        assertEquals(WebViewActivity.class, phone.top().getClass());
        assertEquals("关于一住", phone.text("common_title_tv"));
        // Both pages come from the stub server, so the expected URL is built from base().
        assertEquals(base() + "page/about", loadedUrl());
        // Back returns to about-us, so the service row is tapped from that screen.
        phone.back();
        phone.tap("about_us_service_layout");
        assertEquals("服务协议", phone.text("common_title_tv"));
        assertEquals(base() + "page/agreement", loadedUrl());
    }

    @Test
    public void aboutUsRowsStayPutWhenTheLinksFailedToLoad() {
        openSettings();
        ConnectivityManager cm = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection before about-us opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        phone.tap("about_us_layout");
        assertEquals("网络错误，请检查网络状态", phone.latestToast());
        phone.tap("about_us_about_us_layout");
        phone.tap("about_us_service_layout");
        // Neither tap may leave about-us while its links are not loaded.
        assertEquals(AboutUsActivity.class, phone.top().getClass());
    }

    @Test
    public void updateCheckSaysLatestOrDownloadsTheNewerPackageAndAsksToInstall() throws Exception {
        openSettings();
        phone.tap("about_us_layout");
        phone.waitMs(1000);
        // setCurrentVersion returns the seeded value, and the finally block puts it back so other
        // tests see the seed. The app treats "1" as up to date and "2" as newer.
        String seeded = server.setCurrentVersion("1");
        try {
            phone.tap("about_us_version");
            phone.waitMs(1000);
            assertEquals("已是最新版本", phone.latestToast());
            server.setCurrentVersion("2");
            phone.tap("about_us_version");
            phone.waitMs(1000);
        } finally {
            server.setCurrentVersion(seeded);
        }
        // The update dialog stays open after the seed is restored, so the checks go on after the
        // finally block.
        phone.find("发现新版本");
        phone.find("1. 新增钟点房VIP价格\n2. 修复已知问题");
        phone.tap("立即更新");
        // A second dialog appears before the download starts.
        phone.find("流量提醒");
        File apk = new File(Environment.getExternalStorageDirectory(), "yidun/download/yizhu.apk");
        // An apk left over from an earlier run is deleted, so the length check at the end proves
        // this run downloaded it.
        apk.delete();
        // Tapped without the driver's settle, which would take the install screen off the queue.
        phone.find("确定").performClick();
        Intent install = null;
        // Polls up to 150 times with 20 ms sleeps, about 3 s in all. Each pass idles the main
        // looper so the download's posted callbacks can run, and stops once an activity start is
        // recorded.
        for (int i = 0; i < 150 && install == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(AppDriver.app()).peekNextStartedActivity();
        }
        assertNotNull("no install prompt", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is passed as a content URI through the app's fileProvider authority.
        assertTrue(install.getData().toString().startsWith("content://com.torvelio.yizhu.fileProvider/"));
        assertTrue(install.getData().toString().endsWith("/yidun/download/yizhu.apk"));
        assertTrue(apk.length() > 0);
    }

    @Test
    public void updateCheckWithoutNetworkOffersTheNetworkSettings() {
        openSettings();
        phone.tap("about_us_layout");
        phone.waitMs(1000);
        ConnectivityManager cm = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        phone.tap("about_us_version");
        phone.find("网络错误，请检查网络状态");
        phone.find("设置网络");
        phone.tap("取消");
        assertEquals(AboutUsActivity.class, phone.top().getClass());
    }

    @Test
    public void webPageShowsItsTitleAndLoadsTheServersPage() throws Exception {
        // MainActivity is launched without login only to host the direct start of the web page.
        phone.launch(MainActivity.class);
        String url = base() + "page/about";
        Intent page = new Intent(AppDriver.app(), WebViewActivity.class);
        page.putExtra("title", "关于一住");
        page.putExtra("url", url);
        phone.top().startActivity(page);
        phone.settle();
        assertEquals("关于一住", phone.text("common_title_tv"));
        phone.find("web_layout");
        assertEquals(url, loadedUrl());
        // A separate HTTP request confirms that the stub server really serves the page, with code
        // 200.
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        phone.back();
        // Back must close the web page and return to MainActivity.
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void photoViewerOpensAtTheTappedImageAndPagesThroughAndRefusesAnEmptyList() {
        phone.launch(MainActivity.class);
        Intent hotel = new Intent(AppDriver.app(), HotelDetailsActivity.class);
        hotel.putExtra("hotel_id", "1");
        phone.top().startActivity(hotel);
        phone.settle();
        phone.waitMs(1000);
        // The banner's first child is the ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) phone.find("hotel_details_banner")).getChildAt(0);
        int current = banner.getCurrentItem();
        // This lands on an item whose index mod 3 is 1, since the banner shows three images.
        // Example: current 7 gives 7 - 1 + 1 = 7, and current 300 gives 301.
        banner.setCurrentItem(current - current % 3 + 1, false);
        phone.waitMs(100);
        String tapped = phone.text("hotel_details_indocator_tv");
        phone.tap("banner_img");
        assertEquals(BigPhotoActiviy.class, phone.top().getClass());
        assertEquals(tapped, phone.text("big_photo_indicator_tv"));
        // The first character of the indicator is the 1-based position, so mod 3 is the 0-based
        // index of the next image, wrapping around. Example: "2/3" gives index 2, shown as "3/3",
        // and "3/3" gives 0. This holds only while there are fewer than ten images.
        int next = Integer.parseInt(tapped.substring(0, 1)) % 3;
        ((ViewPager) phone.find("big_photo_viewpager")).setCurrentItem(next);
        phone.settle();
        assertEquals((next + 1) + "/3", phone.text("big_photo_indicator_tv"));
        phone.back();
        assertEquals(HotelDetailsActivity.class, phone.top().getClass());
        // An empty list must give a toast and no new screen.
        BigPhotoUtil.showBigPhoto(phone.top(), new ArrayList<String>());
        phone.settle();
        assertEquals("图片数据为空", phone.latestToast());
        assertEquals(HotelDetailsActivity.class, phone.top().getClass());
    }

    @Test
    public void pushAliasIsTheUidAfterLoginAndClearedOnLogout() {
        // The alias is reset first, so the check after login can only pass if login set it.
        JPushInterface.setAlias(AppDriver.app(), null, null);
        phone.launch(MainActivity.class);
        phone.tap("navigation_mine");
        // Logged out, the Mine tab opens LoginActivity instead.
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.logIn("13800138000", "123456");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("1", JPushInterface.getAlias(AppDriver.app()));
        phone.tap("navigation_mine");
        phone.waitMs(800);
        phone.tap("设置");
        phone.tap("setting_exit_logon_btn");
        phone.tap("确定");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertFalse(UserUtils.isLogin());
        // A confirmed logout leaves the alias as an empty string.
        assertEquals("", JPushInterface.getAlias(AppDriver.app()));
    }

    private String loadedUrl() {
        // Reads the URL that Robolectric recorded for the fullWebView on the top screen.
        return shadowOf((WebView) phone.top().findViewById(R.id.fullWebView)).getLastLoadedUrl();
    }

    private String base() {
        // The address ends in a slash, so page paths are appended directly.
        return "http://127.0.0.1:" + server.getPort() + "/";
    }
}
