/*
 * Tests the booking flow on ReserveActivity for hotel 3, room 301, opened by `openReserve()` after
 * logging in as a given user. The tests check quoted totals across count and pricing-mode changes
 * and calendar dates, along with lodger choice, coupons and the balance check. They also cover the
 * confirmation screen's navigation. Screen values are cross-checked against the backend through
 * `api()` and the OrderJobsTest helpers. Tests that book cancel the new room order at the end.
 * setUp starts the driver's server and empties the app's static activity stack before every test.
 */
package com.torvelio.yizhu.activity.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelio.yizhu.AppDriver;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.MainActivity;
import com.torvelio.yizhu.activity.mine.AccountRechargeActivity;
import com.torvelio.yizhu.activity.mine.AddLodgeActivity;
import com.torvelio.yizhu.activity.mine.BalanceDetailedActivity;
import com.torvelio.yizhu.activity.mine.LodgeActivity;
import com.torvelio.yizhu.activity.order.OrderJobsTest;
import com.torvelio.yizhu.calendar.CalendarActivity;
import com.torvelio.yizhu.utils.ActivityStackManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static com.torvelio.yizhu.AppDriver.api;
import static com.torvelio.yizhu.AppDriver.freshUser;
import static com.torvelio.yizhu.AppDriver.loggedInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Book a room (with the calendar's dates), choose lodgers, apply a coupon, pay from balance, confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ReserveJobsTest {
    /**
     * A new driver for each test method, since JUnit makes a fresh instance per test.
     */
    private final AppDriver phone = new AppDriver();

    @Before
    public void setUp() {
        AppDriver.server();
        // Activities of earlier tests in this JVM stay in the app's static stack: finishActivity(Class) would pick them.
        ActivityStackManager.getActivityStackManager().popAllActivity();
    }

    @Test
    public void bookingQuotesEachModeRequotesOnEveryChangeAndTheOrderIsListed() {
        openReserve("1");
        assertEquals("一住酒店(静安寺店)", phone.text("common_title_tv"));
        assertEquals("经济大床房", phone.text("reserve_card_name_tv"));
        // The first quote for one room shows 25.00, and the total matches it.
        phone.find("¥ 25.00元");
        assertEquals("总价：¥25.00", phone.text("reserve_all_price_btn"));
        // Booking stays disabled until a lodger is chosen.
        assertFalse(phone.find("reserve_btn").isEnabled());
        chooseTheLodger();
        assertTrue(phone.find("reserve_btn").isEnabled());

        // Each count change requotes: two rooms give 50.0, and the requoted total is printed with
        // one decimal instead of two.
        tapSlowly("reserve_add_ibtn");
        assertEquals("2", phone.text("reserve_count_tv"));
        assertEquals("总价：¥50.0", phone.text("reserve_all_price_btn"));
        tapSlowly("reserve_cutdown_ibtn");
        // Two decrements from 2 leave 1, so the count does not go below 1.
        tapSlowly("reserve_cutdown_ibtn");
        assertEquals("1", phone.text("reserve_count_tv"));
        assertEquals("总价：¥25.0", phone.text("reserve_all_price_btn"));

        phone.tap("reserve_rg_day_rbtn");
        phone.waitMs(600);
        phone.find("¥ 168.00元/日");
        // The other amount shown after switching to day mode.
        phone.find("¥ 50.00元");
        phone.tap("reserve_btn");
        // Day mode needs check-in dates before booking.
        assertEquals("请选择入住日期", phone.latestToast());
        phone.tap("reserve_select_date_layout");
        assertEquals(CalendarActivity.class, phone.top().getClass());
        pickDay(10);
        // The 10th and 12th of next month give two nights.
        pickDay(12);
        phone.back();
        phone.waitMs(600);
        // Month is zero-padded; for example next month 3 gives "03月10日".
        assertEquals(String.format("%02d月10日", nextMonth()), phone.text("reserve_select_date_in_tv"));
        assertEquals("共2晚", phone.text("reserve_select_date_count_tv"));
        // 386.0 equals two nights at 168 plus the 50.00 shown.
        assertEquals("总价：¥386.0", phone.text("reserve_all_price_btn"));

        phone.tap("reserve_rg_month_rbtn");
        phone.waitMs(600);
        phone.find("¥ 3200.00元/月");
        phone.find("¥ 200.00元");
        assertEquals("总价：¥5030.0", phone.text("reserve_all_price_btn"));
        // Switching back to day before booking is why the stored order's pricing_mode is "day".
        phone.tap("reserve_rg_day_rbtn");
        phone.waitMs(600);
        phone.tap("reserve_btn");
        phone.waitMs(800);
        assertEquals("预订成功", phone.latestToast());
        assertEquals(ReserveSuccessActivity.class, phone.top().getClass());

        JsonObject order = OrderJobsTest.newestOrder("1");
        assertEquals("day", order.get("pricing_mode").getAsString());
        JsonObject room = order.getAsJsonArray("rooms").get(0).getAsJsonObject();
        phone.tap("reserve_success_see_order");
        phone.waitMs(1000);
        assertEquals(MainActivity.class, phone.top().getClass());
        // The order is found on the main screen's order tab by its order number text.
        phone.tap("订单号:" + room.get("order_sn").getAsString());
        phone.waitMs(1000);
        assertEquals("待入住", phone.text("order_conduct_type"));
        phone.find("168.00元/日");
        phone.find("50.00元");
        JsonObject details = api("Orderlist_details", "uid", "1", "order_list_id", room.get("id").getAsString()).getAsJsonObject("data");
        // Backend records two stays, matching the two nights chosen.
        assertEquals("2", details.get("stay_num").getAsString());
        OrderJobsTest.cancel(room.get("id").getAsString());
    }

    @Test
    public void lodgersAreChosenInTheLodgerListAndShownMasked() {
        openReserve("1");
        phone.tap("reserve_select_people_layout");
        phone.waitMs(800);
        assertEquals(LodgeActivity.class, phone.top().getClass());
        phone.tap("张三");
        assertTrue(((CheckBox) phone.find("lodge_list_item_is_select")).isChecked());
        phone.tap("lodge_config_btn");
        assertEquals(ReserveActivity.class, phone.top().getClass());
        assertEquals("1人", phone.text("reserve_select_people_number_tv"));
        assertEquals("张三", phone.text("item_rv_people_name_tv"));
        assertEquals("13800138000", phone.text("item_rv_people_mobile_tv"));
        // Shown masked, with the first four and last four digits kept.
        assertEquals("3101**********1234", phone.text("item_rv_people_IDNumber_tv"));

        // Waits past the booking screen's fast-click guard so the next tap is not ignored.
        phone.waitMs(1100);
        phone.tap("item_rv_people_name_tv");
        phone.waitMs(800);
        assertTrue(((CheckBox) phone.find("lodge_list_item_is_select")).isChecked());
        phone.tap("张三");
        phone.tap("lodge_config_btn");
        // Unticking the only lodger and confirming clears the count and disables booking again.
        assertEquals("", phone.text("reserve_select_people_number_tv"));
        assertFalse(phone.find("reserve_btn").isEnabled());
    }

    @Test
    public void lodgersTickedBeforeOpeningTheAddScreenStayTicked() {
        openReserve("1");
        phone.tap("reserve_select_people_layout");
        phone.waitMs(800);
        phone.tap("张三");
        phone.tap("common_title_right");
        assertEquals(AddLodgeActivity.class, phone.top().getClass());
        phone.back();
        phone.waitMs(800);
        assertEquals(LodgeActivity.class, phone.top().getClass());
        assertTrue(((CheckBox) phone.find("lodge_list_item_is_select")).isChecked());
    }

    @Test
    public void lodgersGoneFromTheListLeaveNoGuestAndNoBooking() {
        String uid = "2"; // balance 200.00, no lodgers
        String lodger = api("StayPerson_Add", "uid", uid, "name", "李四", "mobile", "13800138009", "idcard", "310101199001011234")
                .getAsJsonObject("data").get("id").getAsString();
        openReserve(uid);
        chooseTheLodger("李四");
        assertEquals("1人", phone.text("reserve_select_people_number_tv"));
        assertTrue(phone.find("reserve_btn").isEnabled());
        api("StayPerso_Del", "uid", uid, "id", lodger); // removed on another phone
        phone.waitMs(1100);
        phone.tap("reserve_select_people_layout");
        phone.waitMs(800);
        // Confirming the list after the lodger was deleted leaves no guest chosen.
        phone.tap("lodge_config_btn");
        assertEquals("", phone.text("reserve_select_people_number_tv"));
        assertFalse(phone.find("reserve_btn").isEnabled());
    }

    @Test
    public void theBookingScreenWithoutARoomClosesWithAMessage() {
        loggedInAs("1");
        // Launched without hotel or room extras, the screen toasts and finishes itself.
        ReserveActivity reserve = phone.launch(ReserveActivity.class);
        assertEquals("加载失败，请稍后重试", phone.latestToast());
        assertTrue(reserve.isFinishing());
    }

    @Test
    public void aPickedCouponLowersTheTotalAndGoesWithTheOrder() {
        // A fresh user has no coupons, so tapping coupon selection only toasts.
        openReserve(freshUser());
        phone.tap("reserve_select_coupon_layout");
        assertEquals("暂无可用优惠券", phone.latestToast());

        // User 1 receives coupon 1, and the list then shows two coupons.
        api("ReceiveCoupon", "uid", "1", "yhq_id", "1");
        openReserve("1");
        phone.tap("reserve_select_coupon_layout");
        assertEquals("2张", phone.text("reserve_select_coupon_tv"));
        phone.find("周末特惠券");
        // The "no coupon" row is ticked by default; its checkbox is reached through the parent of
        // the row's text view.
        assertTrue(((CheckBox) ((View) phone.find("不使用优惠").getParent()).findViewById(R.id.item_coupon_cbx)).isChecked());
        phone.tap("新人专享券");
        assertEquals("优惠券减20.00元", phone.text("reserve_select_coupon_tv"));
        // The coupon lowers 25.00 by 20.00 to a total of 5.0.
        assertEquals("总价：¥5.0", phone.text("reserve_all_price_btn"));
        chooseTheLodger();
        phone.tap("reserve_btn");
        phone.waitMs(800);
        assertEquals("预订成功", phone.latestToast());
        // The list queried with state "3" is expected to hold the coupon once the booking is made.
        JsonObject used = api("CounpLIst", "uid", "1", "state", "3").getAsJsonObject("data");
        assertTrue(used.getAsJsonArray("result").toString().contains("新人专享券"));
        OrderJobsTest.cancel(OrderJobsTest.newestOrder("1").getAsJsonArray("rooms").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void tooLittleBalanceAsksForATopUpAndABookingFreezesTheDeposit() {
        openReserve("1");
        chooseTheLodger();
        phone.tap("reserve_rg_month_rbtn");
        phone.waitMs(600);
        // The expected top-up amount comes from the backend's own check for month mode, so the
        // notice is compared with the server's figure rather than a fixed number.
        String need = api("Hotel_CheckOrder", "uid", "1", "room_id", "301", "pricing_mode", "month", "room_num", "1")
                .getAsJsonObject("data").get("need_price").getAsString();
        assertEquals("余额不足，需充值" + need + "元才能预订，", phone.text("reserve_no_balance_tv"));
        assertFalse(phone.find("reserve_btn").isEnabled());
        phone.tap("reserve_recharge_tv");
        assertEquals(AccountRechargeActivity.class, phone.top().getClass());
        phone.back();
        phone.waitMs(600);
        assertEquals(ReserveActivity.class, phone.top().getClass());

        phone.tap("reserve_rg_hour_rbtn");
        phone.waitMs(600);
        // Hour mode is affordable, so the low-balance notice is hidden.
        assertEquals(View.GONE, phone.top().findViewById(R.id.reserve_no_balance_layout).getVisibility());
        double before = balance();
        phone.tap("reserve_btn");
        phone.waitMs(800);
        assertEquals("预订成功", phone.latestToast());
        // Booking takes 100 from the balance; the 0.001 delta absorbs double rounding.
        assertEquals(before - 100, balance(), 0.001);
        phone.launch(BalanceDetailedActivity.class);
        phone.waitMs(800);
        // The balance details screen shows the same deduction.
        assertEquals("-100.00", phone.text("banlance_change_money"));
        OrderJobsTest.cancel(OrderJobsTest.newestOrder("1").getAsJsonArray("rooms").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void confirmationLeadsToTheHomeOrTheOrderTab() {
        loggedInAs("1");
        MainActivity main = phone.launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_main_container);
        // Moving to another tab first means the return-home check can tell that the pager was
        // reset to 0.
        phone.tap("navigation_nearby");
        phone.launch(ReserveSuccessActivity.class);
        phone.tap("reserve_success_return_home");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals(0, pager.getCurrentItem());
        phone.launch(ReserveSuccessActivity.class);
        phone.tap("reserve_success_see_order");
        assertEquals(MainActivity.class, phone.top().getClass());
        // Both "see order" and the title's left button land on the order tab, pager page 2.
        assertEquals(2, pager.getCurrentItem());
        phone.launch(ReserveSuccessActivity.class);
        phone.tap("common_title_left");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals(2, pager.getCurrentItem());
    }

    private void openReserve(String uid) {
        loggedInAs(uid);
        // Main is launched only when the driver has no activities yet, so a second call in the
        // same test reuses the stack already there.
        if (phone.stack.isEmpty()) {
            phone.launch(MainActivity.class);
        }
        Intent reserve = new Intent(AppDriver.app(), ReserveActivity.class);
        // Same hotel and room that the backend check in the balance test asks about.
        reserve.putExtra("hotel_id", "3");
        reserve.putExtra("room_id", "301");
        phone.top().startActivity(reserve);
        phone.settle();
        phone.waitMs(1000);
    }

    private void chooseTheLodger() {
        chooseTheLodger("张三");
    }

    private void chooseTheLodger(String name) {
        // Opens the lodger list, ticks the named lodger and confirms back to the booking screen.
        phone.tap("reserve_select_people_layout");
        phone.waitMs(800);
        phone.tap(name);
        phone.tap("lodge_config_btn");
    }

    /** Taps and waits past the booking screen's one-second fast-click guard. */
    private void tapSlowly(String key) {
        phone.tap(key);
        phone.waitMs(1100);
    }

    private double balance() {
        // Always reads the balance of user 1.
        return api("WalletBalance", "uid", "1").getAsJsonObject("data").get("balance").getAsDouble();
    }

    private static int nextMonth() {
        Calendar c = Calendar.getInstance();
        // `Calendar.add` wraps the year, so in December this gives January.
        c.add(Calendar.MONTH, 1);
        // `Calendar.MONTH` is zero-based, so 1 is added to get 1–12.
        return c.get(Calendar.MONTH) + 1;
    }

    /** Taps the day of next month in the calendar. */
    private void pickDay(int day) {
        // Scrolls so the calendar's item at position 1 has a view holder; that item is taken as
        // next month.
        phone.scroll("rv_calendar", 1);
        RecyclerView list = (RecyclerView) phone.find("rv_calendar");
        GridView grid = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gv_calendar_layout);
        // Leading cells with empty text are the blanks before day 1; for example 3 blanks and day
        // 10 give position 12.
        int blanks = 0;
        while (((TextView) grid.getChildAt(blanks).findViewById(R.id.tv_calendar_item)).getText().length() == 0) {
            blanks++;
        }
        int position = blanks + day - 1;
        // `performItemClick` calls the grid's item click listener with that cell and position, as
        // a real tap would.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        phone.settle();
    }
}
