/*
 * Server stub (stands in for the app's real server): home, search, hotel detail, comments,
 * collections and browse history requests.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.State.d;
import static stubserver.State.list;
import static stubserver.State.obj;
import static stubserver.State.s;

class HotelApis {

    static void register(StubServer server) {
        final State st = server.state;

        server.route("Home_News", r -> {
            List<JsonObject> ads = new ArrayList<>(), articles = new ArrayList<>();
            for (JsonObject b : list(st.seed.getAsJsonArray("banners"))) {
                ads.add(obj("hotel_id", s(b, "hotel_id"), "image", st.url(s(b, "image"))));
            }
            for (JsonObject n : list(st.seed.getAsJsonArray("news"))) {
                articles.add(obj("id", s(n, "id"), "image", st.url(s(n, "image")), "title", s(n, "title"),
                        "short_title", s(n, "short_title"), "url", st.base + "page/news?id=" + s(n, "id")));
            }
            return obj("ad_img", ads, "article", articles);
        });

        server.route("Home_HotelList", r -> {
            final String lat = r.get("lat"), lng = r.get("lng");
            String city = r.get("city").replace("市", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject h : st.hotels) {
                if (city.isEmpty() || s(h, "city").replace("市", "").equals(city)) found.add(h);
            }
            Comparator<JsonObject> order;
            switch (r.get("sortby")) {
                case "2": // 人气最高
                    order = Comparator.comparingDouble(h -> -d(h, "popularity"));
                    break;
                case "3": // 评分最高
                    order = Comparator.<JsonObject>comparingDouble(h -> -d(h, "star"))
                            .thenComparingDouble(h -> -Double.parseDouble(st.applauseRate(s(h, "id"))));
                    break;
                case "4": // 价格排序 (lowest first)
                    order = Comparator.comparingDouble(st::startPrice);
                    break;
                case "5": // 离我最近
                    if (lat.isEmpty() || lng.isEmpty()) throw new StubServer.Fail("无法获取您的位置，请开启定位");
                    order = Comparator.comparingDouble(h -> State.distance(h, lat, lng));
                    break;
                default: // 1 综合排序: open hotels first, then score, popularity and comments together
                    order = Comparator.comparingDouble(h -> -(("2".equals(s(h, "status")) ? 0 : 1000)
                            + d(h, "star") * 20 + d(h, "popularity") / 10 + st.commentsOf(s(h, "id")).size()));
            }
            found.sort(order);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : State.page(found, r.num("page", 1), r.num("pagesize", 10))) {
                out.add(st.hotelItem(h, lat, lng, false));
            }
            return obj("result", out, "count", found.size());
        });

        server.route("SearchHotel", r -> {
            String keyword = r.get("keyword");
            JsonObject u = st.userOrNull(r);
            if (u != null && !keyword.isEmpty()) {
                JsonArray history = u.getAsJsonArray("history");
                JsonArray updated = new JsonArray();
                updated.add(keyword);
                for (JsonElement e : history) if (!e.getAsString().equals(keyword) && updated.size() < 10) updated.add(e);
                u.add("history", updated);
            }
            return obj("result", search(st, keyword, r.get("lat"), r.get("lng"), false));
        });

        server.route("SearchType", r -> obj("name", st.seed.getAsJsonArray("search_types")));

        server.route("SearchHistoryList", r -> {
            JsonObject u = st.userOrNull(r);
            return obj("title", u == null ? new JsonArray() : u.getAsJsonArray("history"));
        });

        server.route("SearchHistoryList_Clean", r -> {
            st.user(r).add("history", new JsonArray());
            r.message = "已清空";
            return null;
        });

        server.route("NearbySearch", r -> {
            String lat = r.get("lat"), lng = r.get("lng");
            if (lat.isEmpty() || lng.isEmpty()) throw new StubServer.Fail("无法获取您的位置，请开启定位");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : search(st, r.get("keyword"), lat, lng, true)) {
                if (Double.parseDouble(s(h, "distance")) > 50000) continue; // nearby: within 50 km
                out.add(obj("id", s(h, "id"), "name", s(h, "name"), "address", s(h, "address"),
                        "distance", s(h, "distance"), "xpoint", s(h, "xpoint"), "ypoint", s(h, "ypoint")));
            }
            return obj("result", out);
        });

        server.route("Hotel_Detail", r -> {
            JsonObject h = st.hotel(r.get("hotel_id"));
            JsonObject u = st.userOrNull(r);
            h.addProperty("popularity", d(h, "popularity") + 1);
            boolean collected = false;
            if (u != null) {
                JsonArray browse = new JsonArray();
                browse.add(s(h, "id"));
                for (JsonElement e : u.getAsJsonArray("browse")) if (!e.getAsString().equals(s(h, "id"))) browse.add(e);
                u.add("browse", browse);
                collected = contains(u.getAsJsonArray("collect"), s(h, "id"));
            }
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject t : list(h.getAsJsonArray("room_types"))) {
                List<JsonObject> rooms = new ArrayList<>();
                double min = -1;
                for (JsonObject room : list(t.getAsJsonArray("rooms"))) {
                    rooms.add(roomItem(room));
                    if (min < 0 || d(room, "hour_step_price") < min) min = d(room, "hour_step_price");
                }
                types.add(obj("image", st.url(s(t, "image")), "title", s(t, "title"), "min_bed_num", s(t, "min_bed_num"),
                        "max_bed_num", s(t, "max_bed_num"), "min_range", s(t, "min_range"), "max_range", s(t, "max_range"),
                        "start_prices", State.money(Math.max(min, 0)), "rooms", rooms));
            }
            return obj("is_collect", collected ? "1" : "2", "amen", State.names(h.getAsJsonArray("amen")),
                    "hotel_info", st.hotelInfo(h), "room_type", types);
        });

        server.route("Hotel_DetailInfo", r -> {
            JsonObject h = st.hotel(r.get("hotel_id"));
            List<JsonObject> params = new ArrayList<>();
            for (JsonElement e : h.getAsJsonArray("params")) params.add(obj("attr_value", e.getAsString()));
            return obj("hotel_info", st.hotelInfo(h), "hotel_param", params, "amen", State.names(h.getAsJsonArray("amen")));
        });

        server.route("Hotel_RoomDetail", r -> {
            JsonObject room = st.room(r.get("room_id"));
            JsonObject h = st.hotel(s(room, "hotel_id"));
            List<JsonObject> imgs = new ArrayList<>(), params = new ArrayList<>();
            for (JsonElement e : room.getAsJsonArray("images")) imgs.add(obj("img", st.url(e.getAsString())));
            for (JsonObject p : list(room.getAsJsonArray("params"))) {
                params.add(obj("icon", st.url(s(p, "icon")), "value", s(p, "value")));
            }
            JsonObject item = roomItem(room);
            for (String k : new String[]{"vip_hour_price", "day_price", "day_foregift", "monthly_foregift", "property_fee", "other_fee", "utility_bills"}) {
                item.addProperty(k, s(room, k));
            }
            return obj("img", imgs, "amen", State.names(room.getAsJsonArray("amenities")), "param", params,
                    "hotel_info", st.hotelInfo(h), "room", item);
        });

        server.route("Hotel_CommentList", r -> {
            String hotelId = st.hotel(r.get("hotel_id")).get("id").getAsString();
            List<JsonObject> all = st.commentsOf(hotelId), picked = new ArrayList<>();
            int good = 0, normal = 0, bad = 0;
            String type = r.get("type");
            for (JsonObject c : all) {
                int score = (int) Math.round(d(c, "scores"));
                String kind = score >= 4 ? "2" : score == 3 ? "3" : "4";
                if (score >= 4) good++;
                else if (score == 3) normal++;
                else bad++;
                if (type.isEmpty() || type.equals("1") || type.equals(kind)) picked.add(c);
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : State.page(picked, r.num("page", 1), 10)) {
                List<JsonObject> images = new ArrayList<>();
                for (JsonElement e : c.getAsJsonArray("images")) images.add(obj("image", st.url(e.getAsString())));
                out.add(obj("avatar", st.url(s(c, "avatar")), "nickname", s(c, "nickname"), "add_time", s(c, "add_time"),
                        "room_name", s(c, "room_name"), "scores", String.valueOf(Math.round(d(c, "scores"))),
                        "content", s(c, "content"), "images", images));
            }
            return obj("comment_list", obj("result", out),
                    "comment_count", obj("all", all.size(), "good", good, "normal", normal, "bad", bad));
        });

        // ---- collections and browse history ------------------------------------------------

        server.route("Hotel_Collect", r -> {
            JsonObject u = st.user(r);
            String id = st.hotel(r.get("fav_id")).get("id").getAsString();
            if (!contains(u.getAsJsonArray("collect"), id)) u.getAsJsonArray("collect").add(id);
            r.message = "收藏成功";
            return obj("is_collect", "1");
        });

        server.route("Hotel_DelCollect", r -> {
            JsonObject u = st.user(r);
            List<String> ids = new ArrayList<>();
            for (String id : r.need("fav_id", "请选择要取消收藏的酒店").split(",")) ids.add(id.trim());
            JsonArray kept = new JsonArray();
            for (JsonElement e : u.getAsJsonArray("collect")) if (!ids.contains(e.getAsString())) kept.add(e);
            u.add("collect", kept);
            r.message = "已取消收藏";
            return obj("is_collect", "2");
        });

        server.route("Hotel_CollectList", r -> {
            JsonObject u = st.user(r);
            List<JsonObject> all = new ArrayList<>();
            JsonArray ids = u.getAsJsonArray("collect");
            for (int i = ids.size() - 1; i >= 0; i--) all.add(st.hotelItem(st.hotel(ids.get(i).getAsString()), r.get("lat"), r.get("lng"), true));
            return obj("result", State.page(all, r.num("page", 1), r.num("pagesize", 10)));
        });

        server.route("BrowseRecords", r -> {
            JsonObject u = st.user(r);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : u.getAsJsonArray("browse")) all.add(st.hotelItem(st.hotel(e.getAsString()), "", "", false));
            return obj("result", State.page(all, r.num("page", 1), r.num("pagesize", 10)));
        });

        server.route("BrowseRecords_Del", r -> {
            st.user(r).add("browse", new JsonArray());
            r.message = "已清空";
            return null;
        });
    }

    /** Hotels whose name, address, city, type or labels contain the keyword ("" = all), as list items. */
    static List<JsonObject> search(State st, String keyword, final String lat, final String lng, boolean byDistance) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : st.hotels) {
            String text = s(h, "name") + " " + s(h, "address") + " " + s(h, "city") + " " + s(h, "type") + " " + s(h, "laber_name");
            if (keyword.isEmpty() || text.contains(keyword)) found.add(h);
        }
        if (byDistance) found.sort(Comparator.comparingDouble(h -> State.distance(h, lat, lng)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : found) out.add(st.hotelItem(h, lat, lng, byDistance));
        return out;
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    /** A room as Hotel_Detail's RoomsBean reads it. */
    static JsonObject roomItem(JsonObject room) {
        return obj("id", s(room, "id"), "hotel_id", s(room, "hotel_id"), "name", s(room, "name"),
                "house_type", s(room, "house_type"), "hour_step_price", s(room, "hour_step_price"),
                "hour_price", s(room, "hour_price"), "day_price", s(room, "day_price"), "monthly_rent", s(room, "monthly_rent"),
                "room_num", s(room, "room_num"), "booked_num", s(room, "booked_num"), "limit", s(room, "limit"),
                "amenities", room.getAsJsonArray("amenities"));
    }
}
