/*
 * Robolectric tests of the nearby tab and nearby search, with the location set to Shanghai through
 * the amap.location system property before each test and cleared after it. The tests drive the app
 * through AppDriver and read lists through texts, which walks the top screen's view tree from its
 * decor view and collects the text of every shown TextView with the given id name, in tree order.
 */
package com.torvelio.yizhu.activity.nearby;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvelio.yizhu.AppDriver;
import com.torvelio.yizhu.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.torvelio.yizhu.AppDriver.SHANGHAI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The nearby tab, nearby search and opening a nearby hotel. */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobsTest {
    private final AppDriver phone = new AppDriver();

    @Before
    public void setUp() {
        AppDriver.server();
        // Set before any screen is launched and cleared in tearDown, so the position cannot leak
        // into other tests.
        System.setProperty("amap.location", SHANGHAI);
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
    }

    @Test
    public void nearbyTabListsTheHotelsAroundThePositionNearestFirst() {
        phone.launch(MainActivity.class);
        // Gives the app time to get the position and load the hotels before the tab is opened.
        phone.waitMs(1500);
        phone.tap("navigation_nearby");
        phone.waitMs(1000);
        assertEquals("附近7家酒店", phone.text("dragTitle_tv"));
        // Only the first three number icons are checked, and they must read 1, 2, 3.
        assertEquals(Arrays.asList("1", "2", "3"), texts("item_rv_nearby_number_icon_tv").subList(0, 3));
        assertEquals("一住精品酒店(人民广场店)", texts("nearby_hotel_name").get(0));
        // Short distances are shown in metres, as here; longer ones in Km, as in 2.3Km below.
        assertEquals("距您383米", texts("nearby_diatant").get(0));
        // A hotel in another city must not be in the list around this position.
        assertFalse(texts("nearby_hotel_name").contains("一住酒店(杭州西湖店)"));

        phone.tap("一住民宿(田子坊)");
        phone.waitMs(1000);
        assertEquals(NearbyDetailsActivity.class, phone.top().getClass());
        assertEquals("一住民宿(田子坊)", phone.text("nearby_details_name_tv"));
        assertEquals("距您2.3Km", phone.text("nearby_details_distance_tv"));
    }

    @Test
    public void nearbySearchIsEnabledOnlyWithTextAndOpensTheChosenHotel() {
        phone.launch(MainActivity.class);
        phone.waitMs(1500);
        phone.tap("navigation_nearby");
        phone.waitMs(1000);
        phone.tap("nearby_search_layout");
        phone.waitMs(500);
        assertEquals(NearbySearchActivity.class, phone.top().getClass());
        // Search stays disabled until there is text.
        assertFalse(phone.find("search_confirm_tv").isEnabled());
        phone.type("search_edit_et", "徐家汇");
        assertTrue(phone.find("search_confirm_tv").isEnabled());
        phone.tap("search_confirm_tv");
        phone.waitMs(1000);
        assertEquals(Arrays.asList("一住酒店(徐家汇店)"), texts("nearby_hotel_name"));
        assertEquals("距您5.3Km", texts("nearby_diatant").get(0));
        // The clear button also empties the results.
        phone.tap("search_clean_ibtn");
        assertTrue(texts("nearby_hotel_name").isEmpty());

        phone.type("search_edit_et", "火星");
        phone.tap("search_confirm_tv");
        phone.waitMs(1000);
        assertTrue(texts("nearby_hotel_name").isEmpty());
        // A search with no hits shows the empty view instead of rows.
        assertTrue(phone.find("mLinearEmpty").isShown());

        phone.type("search_edit_et", "");
        // Clearing the text disables search again.
        assertFalse(phone.find("search_confirm_tv").isEnabled());
        phone.type("search_edit_et", "徐家汇");
        phone.tap("search_confirm_tv");
        phone.waitMs(1000);
        phone.tap("一住酒店(徐家汇店)");
        phone.waitMs(1000);
        assertEquals(NearbyDetailsActivity.class, phone.top().getClass());
        assertEquals("一住酒店(徐家汇店)", phone.text("nearby_details_name_tv"));
        assertEquals("上海市徐汇区漕溪北路18号", phone.text("nearby_details_address_tv"));
    }

    /** The texts of the shown views with that id name on the current screen, in order. */
    private List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        collect(phone.top().getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View v, String id, List<String> out) {
        // A view that is not shown is skipped with its whole subtree, because isShown is false
        // when the view or any ancestor is hidden.
        if (!v.isShown()) {
            return;
        }
        // A match is read and not searched further. Any other view group is searched depth-first,
        // so the list follows the view tree's order.
        if (id.equals(AppDriver.idName(v)) && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }
}
