/*
 * Tests the coupon screen, whose four tab labels carry counts, against replies fetched directly
 * from the server through api. The first test reads the CounpLIst reply for state 4. It uses that
 * reply's counts and first result to check tab labels, the expired coupon text, and a date range
 * built by date. The others receive coupons through the UI or through ReceiveCoupon, then check
 * counts and the remark lines of the first expanded row.
 */
package com.torvelio.yizhu.activity.mine;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torvelio.yizhu.AppDriver;
import com.torvelio.yizhu.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.torvelio.yizhu.AppDriver.SHANGHAI;
import static com.torvelio.yizhu.AppDriver.api;
import static com.torvelio.yizhu.AppDriver.freshUser;
import static com.torvelio.yizhu.AppDriver.loggedInAs;
import static org.junit.Assert.assertEquals;

/** My coupons (four tabs with counts), receive a coupon, selection mode (opened by no screen: a tap does nothing). */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {
    private final AppDriver phone = new AppDriver();

    @Before
    public void setUp() {
        AppDriver.server();
    }

    @Test
    public void couponTabsShowTheServersCountsAndExpiryComesFromItsDates() {
        loggedInAs("1");
        // Fetched before the screen opens. The reply carries the counts the tab labels should
        // show, and in result the expired coupons.
        JsonObject expired = api("CounpLIst", "uid", "1", "state", "4").getAsJsonObject("data");
        System.setProperty("amap.location", SHANGHAI);
        // The location is set only while reaching the screen through Main. finally clears it even
        // if a tap fails.
        try {
            phone.launch(MainActivity.class);
            phone.waitMs(500);
            phone.tap("我的");
            phone.waitMs(800);
            phone.tap("优惠券");
            phone.waitMs(1000);
        } finally {
            System.clearProperty("amap.location");
        }
        assertEquals(CouponActivity.class, phone.top().getClass());
        phone.find("待领取(" + expired.get("notGetCount").getAsString() + ")");
        phone.find("已使用(" + expired.get("usedCount").getAsString() + ")");
        phone.tap("未使用(" + expired.get("notUsedCount").getAsString() + ")");
        phone.waitMs(300);
        // Tapping a coupon on the 未使用 tab leaves CouponActivity on top.
        phone.tap("item_list_coupon_content");
        assertEquals(CouponActivity.class, phone.top().getClass());
        // The label 已过期(1) expects one expired coupon for uid 1, and result.get(0) below is that
        // coupon.
        phone.tap("已过期(1)");
        phone.waitMs(300);
        JsonObject old = expired.getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("老用户回馈券", phone.text("item_list_coupon_content"));
        // Both dates come from the reply's second-based times, joined with " - ".
        assertEquals(date(old, "start_time") + " - " + date(old, "end_time"), phone.text("item_list_coupon_time"));
        assertEquals("已失效", phone.text("item_list_coupon_confirm"));
    }

    @Test
    public void receivingACouponMovesItFromToReceiveToUnused() {
        loggedInAs(freshUser());
        phone.launch(CouponActivity.class);
        phone.waitMs(1000);
        // A fresh user has no unused coupons.
        phone.find("未使用(0)");
        assertEquals("新人专享券", phone.text("item_list_coupon_content"));
        phone.tap("立即领取");
        phone.waitMs(1000);
        assertEquals("领取成功", phone.latestToast());
        // The counts update on the same screen without reopening it.
        phone.find("待领取(2)");
        phone.find("未使用(1)");
        phone.back();
        // Relaunching proves the received coupon is stored on the server, not only in the open
        // screen.
        phone.launch(CouponActivity.class);
        phone.waitMs(1000);
        phone.tap("未使用(1)");
        phone.waitMs(300);
        assertEquals(1, ((ListView) phone.find("Coupon_listview")).getAdapter().getCount());
        assertEquals("新人专享券", phone.text("item_list_coupon_content"));
        assertEquals("未使用", phone.text("item_list_coupon_confirm"));
    }

    @Test
    public void anExpandedCouponShowsItsOwnRemarkLinesOnEveryTab() {
        String uid = freshUser();
        loggedInAs(uid);
        phone.launch(CouponActivity.class);
        phone.waitMs(1000);
        phone.tap("item_list_coupon_remark_layout"); // 新人专享券, above 周末特惠券 and 月租立减券
        phone.waitMs(300);
        // Expanding shows only that coupon's remark lines.
        assertEquals(Arrays.asList("仅限钟点房、日租使用", "每人限领一张"), shownRemarkLines());
        // Coupons 1 and 2 are received through the API, not the screen. The open tab label still
        // reads 未使用(0) and is tapped by that text.
        api("ReceiveCoupon", "uid", uid, "yhq_id", "1");
        api("ReceiveCoupon", "uid", uid, "yhq_id", "2");
        phone.tap("未使用(0)");
        phone.waitMs(500);
        phone.tap("item_list_coupon_remark_layout"); // 新人专享券, above 周末特惠券
        phone.waitMs(300);
        // The expanded first row on the unused tab must show its own lines as well.
        assertEquals(Arrays.asList("仅限钟点房、日租使用", "每人限领一张"), shownRemarkLines());
    }

    /** The lines under the remark of the first expanded coupon row, as its list shows them whenever it is laid out. */
    private List<String> shownRemarkLines() {
        // Lines are read from the adapter, not from child views, and each item is cast to String.
        ListView lines = (ListView) phone.find("item_list_coupon_list");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            out.add((String) lines.getAdapter().getItem(i));
        }
        return out;
    }

    private static String date(JsonObject coupon, String key) {
        // Server times are in seconds. Multiplying by 1000 gives the milliseconds Date expects,
        // formatted in the JVM's default locale and time zone.
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(coupon.get(key).getAsLong() * 1000));
    }
}
