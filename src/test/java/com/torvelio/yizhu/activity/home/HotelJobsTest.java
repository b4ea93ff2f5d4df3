/*
 * Drives the hotel screens on Robolectric through one AppDriver per test. Each test launches
 * MainActivity, then opens a screen with `open()`, and taps views by their visible text or view id
 * name. It waits in simulated time and asserts on the top activity, the latest toast, view texts
 * and list sizes. Login gates are checked by tapping while logged out, expecting LoginActivity,
 * going back and then logging in. Dial and map intents are captured from the shadow application
 * rather than launched.
 */
package com.torvelio.yizhu.activity.home;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;

import com.torvelio.yizhu.AppDriver;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.MainActivity;
import com.torvelio.yizhu.activity.WebViewActivity;
import com.torvelio.yizhu.activity.mine.LoginActivity;
import com.torvelio.yizhu.activity.mine.MyCollectionActivity;
import com.torvelio.yizhu.utils.PopupWindowUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torvelio.yizhu.AppDriver.SHANGHAI;
import static com.torvelio.yizhu.AppDriver.freshUser;
import static com.torvelio.yizhu.AppDriver.loggedInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collect a hotel, hotel information, room details, reviews, navigate, messages. */
@RunWith(RobolectricTestRunner.class)
public class HotelJobsTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts with its own
     * driver.
     */
    private final AppDriver phone = new AppDriver();

    @Before
    public void setUp() {
        AppDriver.server();
        // System properties are JVM-wide, so tearDown clears this one to keep it out of later
        // tests run in the same JVM.
        System.setProperty("amap.location", SHANGHAI);
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
    }

    @Test
    public void collectAndUncollectBehindTheLoginGateAndMyCollectionAgrees() {
        // A running activity is needed first, since `open()` starts new screens from the current
        // top activity.
        phone.launch(MainActivity.class);
        open(HotelDetailsActivity.class, "hotel_id", "2");
        phone.tap("common_title_right");
        // Logged out, the heart tap leads to the login screen instead of collecting.
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.back();
        // A fresh user is used so the collection list can be expected to be empty again once this
        // one hotel is uncollected.
        loggedInAs(freshUser());

        phone.tap("common_title_right");
        // The wait lets the collect request finish before its toast is read.
        phone.waitMs(1000);
        assertEquals("收藏成功", phone.latestToast());
        // The icon is compared by the resource id its drawable was created from: the filled heart
        // after collecting, the outline after uncollecting.
        assertEquals(R.mipmap.hotel_details_collect_fill_light_hotel, heartIcon());
        open(MyCollectionActivity.class);
        phone.find("一住公寓(陆家嘴店)");
        phone.back();

        phone.tap("common_title_right");
        phone.waitMs(1000);
        assertEquals("已取消收藏", phone.latestToast());
        assertEquals(R.mipmap.hotel_details_collect_light_hotel, heartIcon());
        open(MyCollectionActivity.class);
        // Counts adapter items, so an item that is not laid out on screen would still be counted.
        assertEquals(0, rows("my_collection_rv"));
    }

    @Test
    public void hotelInformationShowsFacilitiesAndDescriptionAndDialsThePhone() {
        phone.launch(MainActivity.class);
        open(HotelDetailsActivity.class, "hotel_id", "1");
        // Tapping by visible text rather than view id.
        phone.tap("详情/电话");
        phone.waitMs(1000);
        assertEquals(HotelDetailsInfoActivity.class, phone.top().getClass());
        phone.find("开业时间：2018年");
        phone.find("24小时热水");
        assertTrue(phone.text("hotel_details_introduce_tv").startsWith("酒店位于人民广场核心商圈"));

        phone.tap("common_title_right");
        // The number shown in the dialog must match the one in the dial intent checked below.
        assertEquals("021-63500001", phone.text("dialog_mobile_tv"));
        phone.find("dialog_mobile_layout").performClick();
        // Shadow application records the started intent without running any dialer.
        Intent dial = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-63500001", dial.getDataString());
    }

    @Test
    public void roomDetailsShowTheRoomOfTheTappedRow() {
        phone.launch(MainActivity.class);
        open(HotelDetailsActivity.class, "hotel_id", "1");
        // The room type row is tapped before the room row inside it.
        phone.tap("大床房");
        phone.tap("豪华大床房");
        phone.waitMs(1000);
        assertEquals(HotelRoomDetailsActivity.class, phone.top().getClass());
        assertEquals("豪华大床房", phone.text("hotel_room_details_title_name_tv"));
        assertEquals("一住精品酒店(人民广场店)", phone.text("hotel_room_details_name_tv"));
        assertEquals("需充值：300.00元可入住", phone.text("hotel_room_details_need_recharge_money"));
        assertEquals("¥35.00", phone.text("hotel_room_details_price"));
        phone.find("4条评论");
    }

    @Test
    public void reviewsFilterByGoodMediumAndBadWithTheirCounts() {
        phone.launch(MainActivity.class);
        open(HotelDetailsActivity.class, "hotel_id", "1");
        phone.tap("4条评论");
        phone.waitMs(1000);
        assertEquals(EvaluateListActivity.class, phone.top().getClass());
        // The tab counts add up: 2 good, 1 medium and 1 bad make the 4 in "全部(4)".
        phone.find("全部(4)");
        phone.find("中评(1)");
        phone.find("差评(1)");
        phone.tap("好评(2)");
        phone.waitMs(1000);
        // After each filter tap the list size must equal the number in the tapped tab's label.
        assertEquals(2, rows("evaluate_recycleView"));
        phone.tap("差评(1)");
        phone.waitMs(1000);
        assertEquals(1, rows("evaluate_recycleView"));
        phone.find("空调有点吵，晚上没睡好。");

        phone.back();
        open(HotelDetailsActivity.class, "hotel_id", "2");
        phone.tap("1条评论");
        phone.waitMs(1000);
        phone.tap("中评(0)");
        phone.waitMs(1000);
        // Here the laid-out child count is checked rather than the adapter count that `rows()`
        // reads.
        assertEquals(0, ((RecyclerView) phone.find("evaluate_recycleView")).getChildCount());
    }

    @Test
    public void navigateOffersTheMapsWithTheUsersAndTheHotelsPositions() throws Exception {
        phone.launch(MainActivity.class);
        phone.waitMs(1500);
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = PopupWindowUtil.GAODE_PACKAGE;
        // Installing a package with the Gaode name into the shadow package manager makes it
        // visible to package lookups, so the Gaode option can be clicked and its intent captured.
        shadowOf(AppDriver.app().getPackageManager()).installPackage(gaode);
        open(HotelDetailsActivity.class, "hotel_id", "1");
        phone.tap("hotel_details_address_layout");
        phone.find("common_dialog_baidu");
        phone.find("common_dialog_gaode").performClick();
        String uri = shadowOf(AppDriver.app()).getNextStartedActivity().getDataString();
        // The URI is passed as the failure message so a mismatch shows the whole string; it must
        // carry both the start and the destination coordinates.
        assertTrue(uri, uri.contains("slat=31.2304&slon=121.4737"));
        assertTrue(uri, uri.contains("dlat=31.2336&dlon=121.4752"));
    }

    @Test
    public void messagesBehindTheLoginGateOpenAndClear() {
        phone.launch(MainActivity.class);
        phone.waitMs(1500);
        phone.tap("home_message_ibtn");
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.back();
        loggedInAs(freshUser());

        phone.tap("home_message_ibtn");
        phone.waitMs(1000);
        assertEquals(MessageActivity.class, phone.top().getClass());
        // A fresh user is expected to have exactly two messages.
        assertEquals(2, rows("message_recycleview"));
        phone.tap("新人优惠券已到账，请前往领取");
        assertEquals(WebViewActivity.class, phone.top().getClass());
        assertEquals("新人优惠券已到账，请前往领取", phone.text("common_title_tv"));
        phone.back();
        phone.tap("清空");
        phone.find("确定清空所有消息吗？");
        phone.tap("确定");
        phone.waitMs(1000);
        // Clearing empties the list at once, and reopening the screen below shows it still empty
        // with the clear action gone.
        assertEquals(0, rows("message_recycleview"));
        phone.back();
        phone.tap("home_message_ibtn");
        phone.waitMs(1000);
        assertEquals(0, rows("message_recycleview"));
        assertFalse(phone.screen().contains("清空"));
    }

    @Test
    public void noPhoneNoPositionAndARefusedCollectAreToldAndChangeNothing() {
        // Hotel 4 has no phone number and hotel 999 does not exist, so each tap below should only
        // toast.
        loggedInAs("1");
        phone.launch(MainActivity.class);
        open(HotelDetailsInfoActivity.class, "hotel_id", "4");
        phone.tap("common_title_right");
        assertEquals("暂无电话号码", phone.latestToast());
        open(HotelRoomDetailsActivity.class, "hotel_id", "4", "room_id", "401");
        phone.tap("hotel_room_details_call_ibtn");
        assertEquals("暂无电话号码", phone.latestToast());
        open(HotelDetailsActivity.class, "hotel_id", "999");
        phone.tap("hotel_details_address_layout");
        assertEquals("位置获取失败", phone.latestToast());
        phone.tap("common_title_right");
        phone.waitMs(1000);
        assertEquals("酒店不存在", phone.latestToast());
        // A refused collect leaves the heart as the outline icon.
        assertEquals(R.mipmap.hotel_details_collect_light_hotel, heartIcon());
    }

    // ---- helpers ----------------------------------------------------------------------

    /** Opens a screen with string extras, as the screen before it would, and lets it load. */
    private void open(Class<?> cls, String... extras) {
        Intent intent = new Intent(AppDriver.app(), cls);
        // Extras are read as key/value pairs, and a trailing key without a value is skipped; for
        // example ("hotel_id", "4", "room_id", "401") puts two extras, at i = 0 and i = 2.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // Started from the current top activity, as a screen in the app would start it.
        phone.top().startActivity(intent);
        // `settle()` runs first, then a one-second wait lets the screen's loading finish before
        // the test reads it.
        phone.settle();
        phone.waitMs(1000);
    }

    private int heartIcon() {
        // Goes through the shadow drawable to get the resource id it was inflated from, which can
        // be compared with the R.mipmap constants.
        return shadowOf(((ImageButton) phone.find("common_title_right")).getDrawable()).getCreatedFromResId();
    }

    private int rows(String listId) {
        // Uses the adapter item count, so rows scrolled off screen still count.
        return ((RecyclerView) phone.find(listId)).getAdapter().getItemCount();
    }

}
