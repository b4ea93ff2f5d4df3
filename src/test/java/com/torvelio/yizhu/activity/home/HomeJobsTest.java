/*
 * Robolectric tests of the home screen: locating the user, the banner and news, sorting and paging
 * the hotel list, choosing a city, searching with its history, and hotel details. Before each test
 * the located position is set through the "amap.location" system property to SHANGHAI, and the
 * property is cleared afterwards. ClickUtils' last-click time is also reset so that the first tap
 * is not dropped. The tests read lists by walking the shown view tree: texts and tagsOf both hand
 * off to collect, which matches views by id name through AppDriver.idName. Most tests wait 1000 to
 * 1500 ms of simulated time after an action so that loading can finish before they assert.
 */
package com.torvelio.yizhu.activity.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvelio.yizhu.AppDriver;
import com.torvelio.yizhu.activity.MainActivity;
import com.torvelio.yizhu.activity.WebViewActivity;
import com.torvelio.yizhu.utils.LocationShareprefenceUtil;
import com.torvelio.yizhu.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.torvelio.yizhu.AppDriver.SHANGHAI;
import static com.torvelio.yizhu.AppDriver.loggedInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Locate, banner and news, home hotel list, pick a city, search, clear history, hotel details. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with a fresh driver.
     */
    private final AppDriver phone = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        // Every test starts with the Shanghai position, and withoutAPosition clears it before
        // launching to simulate no fix.
        System.setProperty("amap.location", SHANGHAI);
        // This must run before any tap, because a stale static value from an earlier test could
        // make the first tap look like a repeat.
        forgetLastClick();
    }

    @After
    public void tearDown() {
        // Clearing it keeps the position from leaking into other test classes that run in the same
        // JVM.
        System.clearProperty("amap.location");
    }

    @Test
    public void homeLocatesTheUserSavesThePositionAndShowsTheCity() {
        phone.launch(MainActivity.class);
        phone.waitMs(1500);
        assertEquals("上海", phone.text("home_city_tv"));
        assertEquals("上海", LocationShareprefenceUtil.getCity());
        assertEquals("31.2304", LocationShareprefenceUtil.getLatitude());
        assertEquals("121.4737", UserUtils.getLongitude());
        assertEquals("上海市黄浦区人民大道200号", UserUtils.getAddress());
        // Seven rows is the Shanghai list for the default sort.
        assertEquals(7, texts("home_rv_item_name_tv").size());
    }

    @Test
    public void withoutAPositionHomeShowsNoCityAndLoadsNothing() {
        System.clearProperty("amap.location");
        phone.launch(MainActivity.class);
        phone.waitMs(1500);
        assertEquals(MainActivity.class, phone.top().getClass());
        // With no position there is no city, no saved latitude and neither hotel rows nor news
        // rows.
        assertEquals("", phone.text("home_city_tv"));
        assertEquals("", LocationShareprefenceUtil.getLatitude());
        assertTrue(texts("home_rv_item_name_tv").isEmpty());
        assertTrue(texts("home_rv_item_title_tv").isEmpty());
    }

    @Test
    public void newsFromTheServerOpensTheWebPageWithItsTitle() {
        phone.launch(MainActivity.class);
        phone.waitMs(1500);
        assertEquals(Arrays.asList("一住钟点房上线，按小时计费更灵活", "会员住满100小时即享8.8折", "新用户注册即可领取优惠券"),
                texts("home_rv_item_title_tv"));
        // the banner holds the server's three ads (one indicator dot each)
        ViewGroup banner = (ViewGroup) phone.find("home_banner");
        // Child 1 of the banner holds the indicator dots, so three dots means three ads.
        assertEquals(3, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        phone.tap("会员住满100小时即享8.8折");
        assertEquals(WebViewActivity.class, phone.top().getClass());
        assertEquals("会员住满100小时即享8.8折", phone.text("common_title_tv"));
    }

    @Test
    public void eachSortChoiceReordersTheHomeListByTheServersRule() {
        phone.launch(MainActivity.class);
        phone.waitMs(1500);
        // 综合排序 (the default): open hotels first, the one under construction last
        List<String> names = texts("home_rv_item_name_tv");
        assertEquals(7, names.size());
        // Index 6 is the last of the seven rows.
        assertEquals("一住酒店(虹桥枢纽店)", names.get(6));

        openSortPanelAndChoose("人气最高");
        assertEquals(Arrays.asList("一住公寓(陆家嘴店)", "一住钟点房(五角场店)"), texts("home_rv_item_name_tv").subList(0, 2));
        assertEquals("人气最高", phone.text("home_screen_top_zhpx_tv"));

        openSortPanelAndChoose("评分最高");
        // Only the set of the top two names is checked, not their order.
        assertTrue(Arrays.asList("一住精品酒店(人民广场店)", "一住酒店(徐家汇店)").containsAll(texts("home_rv_item_name_tv").subList(0, 2)));

        phone.tap("home_screen_top_lwzj_tv");
        phone.waitMs(1000);
        List<Double> distances = new ArrayList<>();
        for (String d : texts("home_rv_item_distance_tv")) {
            // The text has a two-character prefix; a "Km" suffix means kilometres, so two
            // characters are trimmed and the value is multiplied by 1000, while any other value
            // has one trailing unit character trimmed. For example, prefix+"1.2Km" gives 1200.0
            // and prefix+"850" plus a unit gives 850.0, so every value is compared in metres.
            distances.add(d.endsWith("Km") ? Double.parseDouble(d.substring(2, d.length() - 2)) * 1000
                    : Double.parseDouble(d.substring(2, d.length() - 1)));
        }
        assertEquals(7, distances.size());
        assertAscending(distances);

        phone.tap("home_screen_top_jgpx_layout");
        phone.waitMs(1000);
        List<Double> prices = new ArrayList<>();
        for (String p : texts("home_rv_item_price_tv")) {
            // The leading currency sign is dropped, so "¥199" becomes 199.0.
            prices.add(Double.parseDouble(p.substring(1)));
        }
        assertEquals(7, prices.size());
        assertAscending(prices);

        openSortPanelAndChoose("综合排序");
        // Returning to the default sort puts the hotel under construction last again.
        assertEquals("一住酒店(虹桥枢纽店)", texts("home_rv_item_name_tv").get(6));
    }

    @Test
    public void theInPageSortBarScrollsItsHeaderAwayAndOpensTheSortPanel() {
        phone.launch(MainActivity.class);
        phone.waitMs(1500);
        phone.tap("home_screen_normal_zhpx_layout");
        phone.waitMs(500);
        // the page scrolls smoothly one step a drawn frame; a frame drawn once its time is over lands on the target
        phone.find("home_scrollview").computeScroll();
        phone.waitMs(300);
        assertTrue(phone.find("home_screen_layout").isShown());
        assertTrue(phone.find("home_popup_screen_zhpx_tv").isShown());
    }

    @Test
    public void pullToRefreshAndLoadMorePageThroughTheHomeList() {
        phone.launch(MainActivity.class);
        phone.waitMs(1500);
        pickCity("杭州");
        // Hangzhou's first page holds 10 rows.
        assertEquals(10, texts("home_rv_item_name_tv").size());

        // From the bottom of the page, an upward pull loads more. Eleven rows that are all
        // distinct means page two added one new hotel and no duplicates.
        phone.scroll("home_scrollview", 100000);
        phone.pull("refreshLayout", -400);
        phone.waitMs(1000);
        List<String> all = texts("home_rv_item_name_tv");
        assertEquals(11, all.size());
        assertEquals(11, all.stream().distinct().count());

        // From the top, a downward pull refreshes, and the list goes back to exactly the first
        // page.
        phone.scroll("home_scrollview", -100000);
        phone.pull("refreshLayout", 400);
        phone.waitMs(1000);
        assertEquals(all.subList(0, 10), texts("home_rv_item_name_tv"));
    }

    @Test
    public void aCityWithoutHotelsEmptiesTheListAndShowsTheEmptyView() {
        phone.launch(MainActivity.class);
        phone.waitMs(1500);
        pickCity("北京");
        assertTrue(texts("home_rv_item_name_tv").isEmpty());
        assertTrue(phone.find("mLinearEmpty").isShown());
    }

    @Test
    public void aHotelUnderConstructionToastsInsteadOfOpening() {
        phone.launch(MainActivity.class);
        phone.waitMs(1500);
        phone.tap("一住酒店(虹桥枢纽店)");
        assertEquals("酒店施工中", phone.latestToast());
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void theChosenCityShowsOnHomeAndGoesWithTheListRequest() {
        phone.launch(MainActivity.class);
        phone.waitMs(1500);
        pickCity("杭州");
        assertEquals("杭州", phone.text("home_city_tv"));
        for (String address : texts("home_rv_item_address_tv")) {
            // Passing the address as the message names the row that failed.
            assertTrue(address, address.startsWith("杭州市"));
        }
        assertTrue(texts("home_rv_item_name_tv").contains("一住酒店(杭州西湖店)"));
        phone.tap("home_city_tv");
        // The picker's located-city line still reads the located city, Shanghai, even though
        // Hangzhou was chosen.
        assertEquals("上海", phone.text("lng_city"));
    }

    @Test
    public void searchByKeywordTypeAndHistoryShowsMatchesOrTheEmptyView() {
        loggedInAs("1");
        phone.launch(MainActivity.class);
        phone.waitMs(1500);
        phone.tap("home_search_ibtn");
        phone.waitMs(1000);
        assertEquals(SearchActivity.class, phone.top().getClass());
        // While the text is empty, the confirm button reads cancel.
        assertEquals("取消", phone.text("search_confirm_tv"));
        phone.type("search_edit_et", "静安");
        phone.tap("搜索");
        phone.waitMs(1000);
        assertEquals(Arrays.asList("一住酒店(静安寺店)"), texts("home_rv_item_name_tv"));

        // Tapping a type tag filters the results by that type.
        phone.tap("民宿");
        phone.waitMs(1000);
        assertEquals(Arrays.asList("一住民宿(田子坊)"), texts("home_rv_item_name_tv"));

        phone.type("search_edit_et", "不存在的酒店");
        phone.tap("搜索");
        phone.waitMs(1000);
        assertTrue(texts("home_rv_item_name_tv").isEmpty());
        // A search with no matches clears the rows and shows the empty view.
        assertTrue(phone.find("mLinearEmpty").isShown());

        // the searches are in the history the next time the screen opens; a history tag searches again
        phone.tap("search_back_ibtn");
        phone.tap("home_search_ibtn");
        phone.waitMs(1000);
        // The history shows only after the screen is reopened.
        assertTrue(phone.find("search_history_layout").isShown());
        phone.tap("静安");
        phone.waitMs(1000);
        assertEquals("静安", phone.text("search_edit_et"));
        assertEquals(Arrays.asList("一住酒店(静安寺店)"), texts("home_rv_item_name_tv"));
    }

    @Test
    public void clearingTheSearchHistoryEmptiesIt() {
        loggedInAs("1");
        phone.launch(SearchActivity.class);
        phone.waitMs(1000);
        phone.type("search_edit_et", "徐家汇");
        phone.tap("搜索");
        phone.waitMs(1000);
        phone.back();
        phone.launch(SearchActivity.class);
        phone.waitMs(1000);
        phone.find("徐家汇");
        phone.tap("search_history_delete_tv");
        phone.find("确定清除历史记录吗？");
        phone.tap("确定");
        phone.waitMs(1000);
        // Once the clear is confirmed, the history block hides at once, and after reopening the
        // flow layout has no tags.
        assertFalse(phone.top().findViewById(com.torvelio.yizhu.R.id.search_history_layout).isShown());
        phone.back();
        phone.launch(SearchActivity.class);
        phone.waitMs(1000);
        assertTrue(tagsOf("search_history_flowlayout").isEmpty());
    }

    @Test
    public void hotelDetailsShowTheHotelAndItsRoomTypesWithRooms() {
        phone.launch(MainActivity.class);
        phone.waitMs(1500);
        phone.tap("一住精品酒店(人民广场店)");
        phone.waitMs(1000);
        assertEquals(HotelDetailsActivity.class, phone.top().getClass());
        // An indicator ending in "/3" means three images.
        assertTrue(phone.text("hotel_details_indocator_tv").endsWith("/3"));
        assertEquals("一住精品酒店(人民广场店)", phone.text("hotel_details_name_tv"));
        assertEquals("5分", phone.text("hotel_details_star_tv"));
        assertTrue(phone.text("hotel_details_comment_rate_tv").matches("\\d+%好评"));
        assertTrue(phone.text("hotel_details_comment_count_tv").matches("\\d+条评论"));
        assertEquals("上海市黄浦区西藏中路268号", phone.text("hotel_details_address_tv"));
        assertFalse(tagsOf("hotel_details_facilities_flowlayout").isEmpty());
        assertEquals(Arrays.asList("大床房", "双床房", "家庭套房"), texts("home_rv_item_name_tv"));

        phone.tap("大床房");
        phone.waitMs(500);
        // Expanding that room type lists two rooms, each price formatted like "¥ 199.00".
        assertEquals(2, texts("item_sp_name_tv").size());
        for (String price : texts("item_sp_start_price_tv")) {
            assertTrue(price, price.matches("¥ \\d+\\.\\d\\d"));
        }
        phone.tap("家庭套房");
        // A room type with no rooms toasts instead of expanding.
        assertEquals("暂无数据", phone.latestToast());
    }

    @Test
    public void searchButtonReadsCancelAndClosesWhileTheTextIsBlank() {
        phone.launch(SearchActivity.class);
        phone.waitMs(500);
        phone.type("search_edit_et", "静安");
        phone.tap("搜索");
        phone.waitMs(1000);
        assertEquals(Arrays.asList("一住酒店(静安寺店)"), texts("home_rv_item_name_tv"));
        phone.type("search_edit_et", "   ");
        // Blank text empties the results and turns the button back to cancel. Tapping it closes
        // the screen, and the stack ends up empty because SearchActivity was launched alone.
        assertTrue(texts("home_rv_item_name_tv").isEmpty());
        assertEquals("取消", phone.text("search_confirm_tv"));
        phone.tap("search_confirm_tv");
        assertTrue(phone.stack.isEmpty());
    }

    // ---- helpers ---------------------------------------------------------------------------

    /**
     * A new app process starts with no last click; under Robolectric ClickUtils' static outlives
     * the test while the clock starts again, so a row tap could be taken for a quick second tap.
     */
    private static void forgetLastClick() throws Exception {
        java.lang.reflect.Field last = com.torvelio.yizhu.utils.ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so null is passed as the instance. With the clock near zero, now
        // minus -1000 is at least 1000 ms.
        last.setLong(null, -1000);
    }

    private void pickCity(String city) {
        phone.tap("home_city_tv");
        assertEquals(SelectCityActivity.class, phone.top().getClass());
        String[] cities = phone.top().getResources().getStringArray(com.torvelio.yizhu.R.array.select_city_list);
        // Scrolling to the city's index in the same array the list is built from gets its row laid
        // out before the tap by text.
        phone.scroll("select_city_lv", Arrays.asList(cities).indexOf(city));
        phone.tap(city);
        // Picking a city returns to MainActivity after the wait.
        phone.waitMs(1500);
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    /**
     * Scrolls the page past its header, so the sort bar is pinned at the top, opens the 综合排序
     * panel from it and picks one of its choices.
     */
    private void openSortPanelAndChoose(String choice) {
        // The header is the banner plus the news block, and scrolling 10 px past it pins the sort
        // bar at the top.
        int header = phone.find("home_banner_layout").getHeight() + phone.find("home_news_layout").getHeight();
        phone.scroll("home_scrollview", header + 10);
        phone.waitMs(1000); // the bar ignores taps within a second of the last
        phone.tap("home_screen_top_zhpx_layout");
        phone.waitMs(500);
        phone.tap(choice);
        phone.waitMs(1000);
    }

    /** The texts of the shown views with that id name on the current screen, in order. */
    private List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        // Starting from the decor view covers the whole window of the top activity.
        collect(phone.top().getWindow().getDecorView(), id, out, false);
        return out;
    }

    /** The texts of the tags in the shown flow layout with that id name. */
    private List<String> tagsOf(String id) {
        List<String> out = new ArrayList<>();
        collect(phone.top().getWindow().getDecorView(), id, out, true);
        return out;
    }

    private static void collect(View v, String id, List<String> out, boolean children) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!v.isShown()) {
            return;
        }
        if (id.equals(AppDriver.idName(v))) {
            // In text mode, a matching TextView is added and not descended into; a match that is
            // not a TextView falls through and its children are searched.
            if (!children && v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
                return;
            }
            if (children) {
                // In tag mode the match must be a ViewGroup, and only its direct TextView children
                // are taken.
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof TextView) {
                        out.add(((TextView) group.getChildAt(i)).getText().toString());
                    }
                }
                return;
            }
        }
        // Children are visited in index order, so the texts come out in layout order.
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out, children);
            }
        }
    }

    private static void assertAscending(List<Double> values) {
        for (int i = 1; i < values.size(); i++) {
            // Equal neighbours pass, and lists of zero or one item pass trivially; the message
            // prints the whole list.
            assertTrue(values.toString(), values.get(i - 1) <= values.get(i));
        }
    }
}
