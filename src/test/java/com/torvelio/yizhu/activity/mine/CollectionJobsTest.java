/*
 * Tests the collection and browse-record lists under the Mine tab. Data is seeded through
 * Hotel_Collect calls or by opening hotel detail screens, and the lists are read through their
 * RecyclerView adapters. setUp sets the SHANGHAI fix and tearDown clears it. One test clears it
 * early and expects the collection list to stay empty. Helpers log in a fresh user, open a Mine
 * row by its text, and start an activity with string extras from the current top screen.
 */
package com.torvelio.yizhu.activity.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torvelio.yizhu.AppDriver;
import com.torvelio.yizhu.activity.MainActivity;
import com.torvelio.yizhu.activity.home.HotelDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torvelio.yizhu.AppDriver.SHANGHAI;
import static com.torvelio.yizhu.AppDriver.api;
import static com.torvelio.yizhu.AppDriver.freshUser;
import static com.torvelio.yizhu.AppDriver.loggedInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** My collection, browse records. */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest {
    private final AppDriver phone = new AppDriver();

    @Before
    public void setUp() {
        AppDriver.server();
        System.setProperty("amap.location", SHANGHAI);
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so clearing here keeps the fix from reaching later
        // tests.
        System.clearProperty("amap.location");
    }

    @Test
    public void myCollectionListsEditsAndDeletesTheSelectedHotels() {
        String uid = logIn();
        // Collects hotels 1 and 3 for this user directly on the server.
        api("Hotel_Collect", "uid", uid, "fav_id", "1");
        api("Hotel_Collect", "uid", uid, "fav_id", "3");
        openFromMine("我的收藏");
        assertEquals(MyCollectionActivity.class, phone.top().getClass());
        assertEquals(2, rows("my_collection_rv"));
        phone.find("一住精品酒店(人民广场店)");
        phone.find("距您2.7Km");

        // 编辑 turns on selection. Tapping a hotel name then marks that row for the delete button.
        phone.tap("编辑");
        phone.tap("一住酒店(静安寺店)");
        phone.tap("my_collection_delete");
        phone.waitMs(1500);
        assertEquals("删除成功", phone.latestToast());
        assertEquals(1, rows("my_collection_rv"));
        phone.find("一住精品酒店(人民广场店)");
    }

    @Test
    public void myCollectionWithoutALocationFixNeverLoads() {
        // The property is cleared before the screen opens, so the collection screen starts with no
        // fix.
        System.clearProperty("amap.location");
        String uid = logIn();
        api("Hotel_Collect", "uid", uid, "fav_id", "1");
        openFromMine("我的收藏");
        assertEquals(0, rows("my_collection_rv"));
        // With nothing loaded, the 编辑 action is not shown either.
        assertFalse(phone.screen().contains("编辑"));
    }

    @Test
    public void browseRecordsListTheOpenedHotelsNewestFirstAndClear() {
        logIn();
        phone.launch(MainActivity.class);
        // Hotel 3 is opened, then hotel 5. Index 0 of the list is expected to be the later one.
        open(HotelDetailsActivity.class, "hotel_id", "3");
        phone.back();
        open(HotelDetailsActivity.class, "hotel_id", "5");
        phone.back();
        openFromMine("浏览记录");
        assertEquals(BrowseRecordsActivity.class, phone.top().getClass());
        assertEquals(2, rows("browse_records_rv"));
        RecyclerView list = (RecyclerView) phone.find("browse_records_rv");
        assertEquals("一住酒店(徐家汇店)", ((TextView) list.getChildAt(0).findViewById(
                com.torvelio.yizhu.R.id.browse_records_item_name_tv)).getText().toString());

        phone.tap("清空");
        phone.find("是否删除浏览记录？");
        phone.tap("确定");
        phone.waitMs(1000);
        // Reopening the screen after clearing shows that the server record is gone, not just the
        // adapter contents.
        assertEquals(0, rows("browse_records_rv"));
        phone.back();
        openFromMine("浏览记录");
        assertEquals(0, rows("browse_records_rv"));
    }

    // ---- helpers ----------------------------------------------------------------------

    /** Logged in as a new user; returns the uid. */
    private String logIn() {
        String uid = freshUser();
        loggedInAs(uid);
        return uid;
    }

    /** Main › 我的 › the row. */
    private void openFromMine(String row) {
        // MainActivity is launched only when no screen is on top. After back, the existing Main
        // screen is reused.
        if (phone.top() == null) {
            phone.launch(MainActivity.class);
        }
        phone.tap("我的");
        phone.waitMs(1000);
        phone.tap(row);
        phone.waitMs(1500);
    }

    private void open(Class<?> cls, String... extras) {
        Intent intent = new Intent(AppDriver.app(), cls);
        // Extras are taken as key/value pairs. With an odd count, the last key is skipped because
        // i + 1 must be in range, so three strings put only the first pair.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // The activity is started from the top screen, so a screen must already be showing.
        phone.top().startActivity(intent);
        phone.settle();
        phone.waitMs(1000);
    }

    private int rows(String listId) {
        // This counts adapter items, so rows outside the visible area are included.
        return ((RecyclerView) phone.find(listId)).getAdapter().getItemCount();
    }
}
