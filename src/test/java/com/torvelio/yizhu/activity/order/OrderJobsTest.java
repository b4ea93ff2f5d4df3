/*
 * Robolectric tests that drive the order screens through an AppDriver "phone" and set up or check
 * orders directly against the server with api calls, all as user "1". A test usually books a line
 * (book) or builds a finished one (doneOrder), opens its detail screen (openDetails), taps a
 * status button and confirms the dialog (confirm). It then compares the toast, the status text,
 * the visible button titles (buttons) and the server's own status (status). Steps that need the
 * server's front desk sleep through it (frontDesk), so those tests take several seconds each. Most
 * tests end by cancelling or checking out the line they booked.
 */
package com.torvelio.yizhu.activity.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.torvelio.yizhu.AppDriver;
import com.torvelio.yizhu.activity.MainActivity;
import com.torvelio.yizhu.activity.home.EvaluateListActivity;
import com.torvelio.yizhu.activity.home.ReserveSuccessActivity;
import com.torvelio.yizhu.utils.ActivityStackManager;
import com.torvelio.yizhu.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static com.torvelio.yizhu.AppDriver.api;
import static com.torvelio.yizhu.AppDriver.loggedInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, order details, apply for check-in, new password, check out, cancel check-out, cancel, delete, customer service, evaluate. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * One driver per test instance; openDetails looks at its activity stack to decide whether a
     * first screen is needed.
     */
    private final AppDriver phone = new AppDriver();

    @Before
    public void setUp() {
        AppDriver.server();
        // Activities of earlier tests in this JVM stay in the app's static stack: finishActivity(Class) would pick them.
        ActivityStackManager.getActivityStackManager().popAllActivity();
        // Every server helper below sends uid "1", so the app must be logged in as the same user
        // for its lists to match.
        loggedInAs("1");
    }

    @Test
    public void myOrdersListEachStateTenAPageWithACountdownWhileWaiting() {
        // Created before the waiting order, so it is not the newest line; it serves as the 待评价 (to
        // evaluate) entry.
        String[] done = doneOrder();
        // Books and at once cancels lines until order_new has a second page, so page one is full
        // with 10 rows and pullUp has something to load; each booking adds one line, so the loop
        // ends.
        while (api("OrderList", "uid", "1", "state", "order_new", "page", "2").getAsJsonObject("data").getAsJsonArray("result").size() == 0) {
            cancel(book()[1]);
        }
        // Booked last, so it is the newest line and the first row the checks on the name,
        // countdown and type read.
        String[] waiting = book();
        // Main is created logged out; the user logs in from it, then 查看订单 after a booking opens the tab.
        UserUtils.setUid("");
        UserUtils.setIsLogin(false);
        phone.launch(MainActivity.class);
        phone.tap("navigation_order");
        phone.logIn("13800138000", "123456");
        phone.launch(ReserveSuccessActivity.class);
        phone.tap("reserve_success_see_order");
        phone.waitMs(1000);
        assertEquals(10, rows());
        assertEquals("一住酒店(静安寺店)", phone.text("item_list_orderwhole_name"));
        // A fresh waiting order counts down from about half an hour; the pattern accepts minute 29
        // or 30 so a tick between booking and reading still passes.
        assertTrue(phone.text("countdown_timer").matches("00:(29|30):\\d\\d"));
        assertEquals("待入住", phone.text("item_list_orderwhole_type"));
        pullUp();
        // The pull appended page two, so the adapter now holds more than the first 10 rows.
        assertTrue(rows() > 10);

        // Each tab filters by state: 进行中 lists the waiting line but not the finished one, and 待评价
        // the reverse.
        phone.tap("进行中");
        phone.waitMs(1000);
        phone.find("订单号:" + waiting[2]);
        assertFalse(shown("订单号:" + done[2]));
        phone.tap("待评价");
        phone.waitMs(1000);
        phone.find("订单号:" + done[2]);
        assertFalse(shown("订单号:" + waiting[2]));
        phone.tap("订单号:" + done[2]);
        phone.waitMs(1000);
        assertEquals(OrderConductActivity.class, phone.top().getClass());
        assertEquals(done[2], phone.text("order_conduct_number"));
        // Leaves the waiting line cancelled so it is no longer in progress for later tests.
        cancel(waiting[1]);
    }

    @Test
    public void orderDetailsShowTheOrderAndTheButtonsOfItsStatus() {
        String[] line = book();
        openDetails(line);
        assertEquals(line[2], phone.text("order_conduct_number"));
        assertEquals("一住酒店(静安寺店)", phone.text("order_conduct_name"));
        assertEquals("经济大床房", phone.text("order_conduct_house"));
        assertEquals("上海市静安区南京西路1699号", phone.text("order_conduct_house_address"));
        assertEquals("待入住", phone.text("order_conduct_type"));
        assertEquals("张三", phone.text("order_conduct_people"));
        assertEquals("13800138000", phone.text("order_conduct_mobile"));
        phone.find("25.00元");
        phone.find("15.00元/时");
        // Only shown buttons count (see collect), in layout order; a waiting line offers check-in,
        // customer service and cancel.
        assertEquals("[申请入住, 联系客服, 取消订单]", buttons());
        phone.back();
        // Cancelled on the server, not through the screen; reopening the details shows the new
        // state and only the delete button.
        cancel(line[1]);
        openDetails(line);
        assertEquals("已取消", phone.text("order_conduct_type"));
        assertEquals("[删除订单]", buttons());
    }

    @Test
    public void applyForCheckInIsConfirmedAndTheFrontDeskChecksTheGuestIn() {
        String[] line = book();
        openDetails(line);
        phone.tap("申请入住");
        confirm("您是否要申请入住？");
        assertEquals("申请成功", phone.latestToast());
        assertEquals("申请入住", phone.text("order_conduct_type"));
        assertEquals("[联系客服]", buttons());
        // The server already reports 申请入住 right after the request, before the front desk acts.
        assertEquals("申请入住", status(line[1]));
        // The front desk turns the application into 已入住, which the reopened details then show with
        // reset password and check out.
        frontDesk();
        phone.back();
        openDetails(line);
        assertEquals("已入住", phone.text("order_conduct_type"));
        assertEquals("[联系客服, 重置密码, 退房]", buttons());
        operate(line[1], "check_out");
    }

    @Test
    public void resetPasswordIsConfirmedAndSaysTheNewOneComesBySms() {
        String[] line = book();
        // Brought to checked-in through the server, so only the reset step goes through the
        // screen.
        operate(line[1], "apply_check_in");
        frontDesk();
        openDetails(line);
        // The checked-in details carry a room number label.
        phone.find("房号:");
        phone.tap("重置密码");
        confirm("您是否要重置密码？");
        assertEquals("密码重置成功,新密码已通过短信方式发送到您手机中，请注意查收！", phone.latestToast());
        // This message is shown with LENGTH_LONG, unlike the short toasts of the other actions.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertEquals("已入住", phone.text("order_conduct_type"));
        operate(line[1], "check_out");
    }

    @Test
    public void checkOutIsConfirmedAndTheOrderIsLeaving() {
        String[] line = book();
        operate(line[1], "apply_check_in");
        frontDesk();
        openDetails(line);
        phone.tap("退房");
        confirm("您是否要退房？");
        assertEquals("已提交退房申请", phone.latestToast());
        assertEquals("退房中", phone.text("order_conduct_type"));
        assertEquals("[联系客服, 取消退房]", buttons());
        assertEquals("退房中", status(line[1]));
    }

    @Test
    public void cancelCheckOutIsConfirmedAndTheOrderWaitsAgain() {
        String[] line = book();
        // check_out straight from waiting puts the line in 退房中; cancelling the check-out must
        // return it to 待入住.
        operate(line[1], "check_out");
        openDetails(line);
        phone.tap("取消退房");
        confirm("您是否要取消退房？");
        assertEquals("取消退房成功", phone.latestToast());
        assertEquals("待入住", phone.text("order_conduct_type"));
        assertEquals("待入住", status(line[1]));
        cancel(line[1]);
    }

    @Test
    public void aWaitingOrderIsCancelledNotCheckedOut() {
        String[] line = book();
        openDetails(line);
        phone.tap("取消订单");
        confirm("您是否要取消订单？");
        assertEquals("取消订单成功", phone.latestToast());
        assertEquals("已取消", phone.text("order_conduct_type"));
        assertEquals("[删除订单]", buttons());
        assertEquals("已取消", status(line[1]));
    }

    @Test
    public void deleteIsConfirmedClosesTheDetailsAndTheOrderIsGone() {
        // A finished line, the state in which the details offer 删除订单.
        String[] line = doneOrder();
        phone.launch(MainActivity.class);
        phone.tap("navigation_order");
        phone.waitMs(1000);
        phone.find("订单号:" + line[2]);
        phone.tap("待评价");
        phone.waitMs(1000);
        phone.tap("订单号:" + line[2]);
        phone.waitMs(1000);
        phone.tap("删除订单");
        confirm("您是否要删除订单？");
        assertEquals("删除订单成功", phone.latestToast());
        // Deleting closes the details and returns to the main screen.
        assertEquals(MainActivity.class, phone.top().getClass());
        // status gives null because the server no longer answers 200 for a deleted line.
        assertEquals(null, status(line[1]));
        phone.tap("全部");
        phone.waitMs(1000);
        assertFalse(shown("订单号:" + line[2]));
    }

    @Test
    public void customerServiceIsConfirmedAndDialsTheHotel() {
        String[] line = book();
        openDetails(line);
        phone.tap("联系客服");
        phone.find("您是否要联系客服？");
        phone.find("确定").performClick();
        // Robolectric records started activities instead of running them, so the dial intent is
        // read from the shadow application.
        Intent dial = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-63500003", dial.getData().toString());
        cancel(line[1]);
    }

    @Test
    public void evaluationNeedsScoreAndTextUploadsCompressedPhotosAndShowsInTheReviews() throws Exception {
        String[] line = doneOrder();
        openDetails(line);
        // A finished, not yet evaluated line offers delete and 去评价 (evaluate).
        assertEquals("[删除订单, 去评价]", buttons());
        phone.tap("去评价");
        assertEquals(EvaluateOrderActivity.class, phone.top().getClass());
        View submit = phone.find("order_ecaluate_order_submission");
        // Submission stays disabled until there is both a score and non-blank text: text alone is
        // not enough.
        assertFalse(submit.isEnabled());
        phone.type("order_ecaluate_order_content", "房间干净，前台热情");
        assertFalse(submit.isEnabled());
        phone.tap("order_ecaluate_order_starbar");
        assertTrue(submit.isEnabled());
        // Text of spaces only counts as empty and disables submission again.
        phone.type("order_ecaluate_order_content", "  ");
        assertFalse(submit.isEnabled());
        phone.type("order_ecaluate_order_content", "房间干净，前台热情");

        File photo = AppDriver.png("stay.png", 600, 600);
        assertTrue(photo.length() > 200 * 1024); // well over the 200 KB the review compresses from
        phone.tap("grid_img_img");
        phone.answer(photo);
        assertEquals(2, ((GridView) phone.find("order_ecaluate_order_gridview")).getAdapter().getCount());
        phone.waitMs(1100);
        phone.tap("order_ecaluate_order_submission");
        phone.waitMs(2000);
        assertEquals("评价成功", phone.latestToast());
        assertEquals(MainActivity.class, phone.top().getClass());

        // Reads the newest comment of hotel 3, the hotel of room 301 as booked by book.
        JsonObject review = api("Hotel_CommentList", "hotel_id", "3", "page", "1").getAsJsonObject("data")
                .getAsJsonObject("comment_list").getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("房间干净，前台热情", review.get("content").getAsString());
        assertEquals("3", review.get("scores").getAsString()); // the middle of five stars
        String image = review.getAsJsonArray("images").get(0).getAsJsonObject().get("image").getAsString();
        // Downloads the uploaded image and counts its bytes; it must be non-empty and smaller than
        // the source file, showing the upload was compressed.
        assertTrue(bytes(image) > 0 && bytes(image) < photo.length());
        // After evaluating, the line drops out of the server's to-evaluate list.
        assertFalse(api("OrderList", "uid", "1", "state", "order_evaluate", "page", "1").toString().contains(line[2]));
        Intent reviews = new Intent(AppDriver.app(), EvaluateListActivity.class);
        reviews.putExtra("hotel_id", "3");
        phone.top().startActivity(reviews);
        phone.settle();
        phone.waitMs(1000);
        phone.find("房间干净，前台热情");
    }

    private void openDetails(String[] line) {
        // Needs a top activity to start from; a fresh test has none until something is launched.
        if (phone.stack.isEmpty()) {
            phone.launch(MainActivity.class);
        }
        Intent intent = new Intent(AppDriver.app(), OrderConductActivity.class);
        // The detail screen gets both the order id and the line id, indices 0 and 1 of what book
        // returns.
        intent.putExtra("order_id", line[0]);
        intent.putExtra("order_details_id", line[1]);
        phone.top().startActivity(intent);
        phone.settle();
        // settle runs the start; the wait gives the detail request time to fill the screen.
        phone.waitMs(1000);
    }

    /** The titles of the detail screen's buttons. */
    private String buttons() {
        ViewGroup bar = (ViewGroup) phone.find("order_details_item_bll");
        List<String> titles = new ArrayList<>();
        collect(bar, titles);
        return titles.toString();
    }

    private static void collect(View v, List<String> titles) {
        // Depth-first in child order; a hidden TextView is neither collected nor searched, and
        // groups are walked whatever their visibility, since only TextViews are checked.
        if (v instanceof TextView && v.isShown()) {
            titles.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), titles);
            }
        }
    }

    /** Taps 确定 in the confirmation dialog that asks the question. */
    private void confirm(String question) {
        phone.find(question);
        phone.tap("确定");
        phone.waitMs(1000);
    }

    private boolean shown(String key) {
        // phone.find fails with an AssertionError when nothing matches; that failure becomes false
        // here.
        try {
            phone.find(key);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private int rows() {
        // Counts the adapter's items, not the rows on screen, so rows off the bottom are included.
        return ((ListView) phone.find("order_whole_listview")).getAdapter().getCount();
    }

    /** Scrolls the order list to its end and pulls up once there (load more). */
    private void pullUp() {
        // Integer.MAX_VALUE scrolls as far as the list goes; the negative pull drags upward at the
        // end, which loads the next page.
        phone.scroll("order_whole_listview", Integer.MAX_VALUE);
        phone.pull("refreshLayout", -300);
        phone.waitMs(1000);
    }

    // ---- server set-up (outside the app) ----------------------------------------------------------

    /** Books one hour room 301 for user 1 (as the booking screen does); returns {order_id, order line id, order_sn}. */
    public static String[] book() {
        JsonObject reply = api("Hotel_CreatOrder", "uid", "1", "room_id", "301", "room_num", "1", "stay_person", "1", "pricing_mode", "hour");
        // The reply is the failure message, so a refused booking shows what the server said.
        assertEquals(reply.toString(), "200", reply.get("code").getAsString());
        // Relies on the new order being first on page one of order_new.
        JsonObject order = newestOrder("1");
        JsonObject room = order.getAsJsonArray("rooms").get(0).getAsJsonObject();
        return new String[]{order.get("order_id").getAsString(), room.get("id").getAsString(), room.get("order_sn").getAsString()};
    }

    /** The user's newest order as the order list sends it. */
    public static JsonObject newestOrder(String uid) {
        // Page one of order_new, newest first; throws if the user has no waiting order.
        return api("OrderList", "uid", uid, "state", "order_new", "page", "1").getAsJsonObject("data")
                .getAsJsonArray("result").get(0).getAsJsonObject();
    }

    /** Cancels a waiting order line on the server (as 取消订单 does): its deposit returns. */
    public static void cancel(String lineId) {
        // No code check, unlike operate, so cancelling a line that is no longer waiting does not
        // fail the test.
        api("OrderOperate", "uid", "1", "order_list_id", lineId, "operate", "buyer_cancel");
    }

    static void operate(String lineId, String operate) {
        JsonObject reply = api("OrderOperate", "uid", "1", "order_list_id", lineId, "operate", operate);
        assertEquals(reply.toString(), "200", reply.get("code").getAsString());
    }

    /** The line's status on the server (after its front desk has run). */
    static String status(String lineId) {
        JsonObject reply = api("Orderlist_details", "uid", "1", "order_list_id", lineId);
        // Any code other than 200 yields null, which is how a deleted line is recognised.
        return reply.get("code").getAsString().equals("200") ? reply.getAsJsonObject("data").get("status").getAsString() : null;
    }

    /** A booked order line the front desk has checked in and out: 交易成功, not evaluated. */
    static String[] doneOrder() {
        // Check-in and check-out each wait out the front desk, so one finished order costs over
        // ten seconds.
        String[] line = book();
        operate(line[1], "apply_check_in");
        frontDesk();
        operate(line[1], "check_out");
        frontDesk();
        assertEquals("交易成功", status(line[1]));
        return line;
    }

    /** Waits out the server's front desk (front_desk_seconds in its seed). */
    static void frontDesk() {
        try {
            // Sleeps 5.1 seconds; on interrupt the flag is set again so the interrupt is not lost.
            Thread.sleep(5100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static int bytes(String url) throws Exception {
        // Reads the whole stream one byte at a time and counts; the try-with-resources closes it
        // even when a read fails.
        try (InputStream in = new URL(url).openStream()) {
            int n = 0;
            while (in.read() != -1) {
                n++;
            }
            return n;
        }
    }
}
