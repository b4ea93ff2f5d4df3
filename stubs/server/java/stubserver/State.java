/*
 * In-memory state of the server stub (stands in for the app's real server and its database).
 * Seeded from /stubserver/seed.json; entities are kept as Gson JsonObjects with string fields,
 * except user balance/frozen/hours (numbers). Times sent to the app are Unix seconds as text.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

class State {

    final String base;
    final JsonObject seed;
    final List<JsonObject> hotels = new ArrayList<>();
    final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> coupons = new ArrayList<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> bindings = new HashMap<>();   // authtype:openid -> uid
    final Map<String, String> codes = new HashMap<>();      // mobile -> last SMS code
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> recharges = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();    // "upload/<path>/<name>" -> bytes
    final Random random = new Random();
    private int nextId = 1000;

    State(String base) {
        this.base = base;
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/stubserver/seed.json"),
                StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /stubserver/seed.json", e);
        }
        long day = 86400L, today = now() / day * day;
        for (JsonElement e : seed.getAsJsonArray("hotels")) {
            JsonObject h = e.getAsJsonObject();
            hotels.add(h);
            for (JsonElement t : h.getAsJsonArray("room_types")) {
                for (JsonElement r : t.getAsJsonObject().getAsJsonArray("rooms")) {
                    JsonObject room = r.getAsJsonObject();
                    room.addProperty("hotel_id", s(h, "id"));
                    room.addProperty("type_title", s(t.getAsJsonObject(), "title"));
                    rooms.put(s(room, "id"), room);
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("add_time", String.valueOf(now() - c.get("days_ago").getAsLong() * day));
            comments.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("start_time", String.valueOf(today + c.get("start_day").getAsLong() * day));
            c.addProperty("end_time", String.valueOf(today + c.get("end_day").getAsLong() * day + day - 1));
            coupons.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            initUser(u);
            users.put(s(u, "uid"), u);
        }
    }

    // ---- small helpers -------------------------------------------------------------------

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", Math.round(v * 100) / 100.0);
    }

    /** Builds an object from key/value pairs; values: String, Number, Boolean, JsonElement, Collection. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return new JsonPrimitive("");
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /** One page (page from 1) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Absolute URL of a stub resource: an image name becomes /img/<name>.png, a path stays a path. */
    String url(String v) {
        if (v == null || v.isEmpty() || v.startsWith("http://") || v.startsWith("https://")) return v == null ? "" : v;
        if (v.startsWith("/")) v = v.substring(1);
        return v.contains("/") ? base + v : base + "img/" + v + ".png";
    }

    // ---- users -------------------------------------------------------------------------

    void initUser(JsonObject u) {
        String[] arrays = {"lodgers", "cards", "collect", "browse", "history", "ledger", "messages"};
        for (String k : arrays) if (!u.has(k)) u.add(k, new JsonArray());
        if (!u.has("coupons")) u.add("coupons", new JsonObject());
        for (String k : new String[]{"balance", "frozen", "hours"}) if (!u.has(k)) u.addProperty(k, 0);
        for (String k : new String[]{"nickname", "avatar", "sex", "birthday", "idcard", "realname", "invitation_code"}) {
            if (!u.has(k)) u.addProperty(k, "");
        }
        u.addProperty("invite_code", "YZ" + s(u, "uid"));
        for (JsonElement c : u.getAsJsonArray("cards")) {
            if (!c.getAsJsonObject().has("add_time")) c.getAsJsonObject().addProperty("add_time", String.valueOf(now()));
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            addMessage(u, s(m, "title"), s(m, "body"), now() - m.get("days_ago").getAsLong() * 86400L);
        }
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) if (s(u, "mobile").equals(mobile)) return u;
        return null;
    }

    /** The user named by the request's uid, or a 204 asking to log in. */
    JsonObject user(StubServer.Req r) {
        JsonObject u = users.get(r.get("uid"));
        if (u == null) throw new StubServer.Fail("请先登录");
        return u;
    }

    JsonObject userOrNull(StubServer.Req r) {
        return users.get(r.get("uid"));
    }

    boolean isVip(JsonObject u) {
        return u.get("hours").getAsDouble() >= seed.get("vip_hours").getAsDouble();
    }

    /** Checks and consumes the SMS code last sent to the mobile. */
    void checkCode(String mobile, String code) {
        if (code.isEmpty()) throw new StubServer.Fail("请输入验证码");
        if (!code.equals(codes.get(mobile))) throw new StubServer.Fail("验证码错误");
        codes.remove(mobile);
    }

    static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new StubServer.Fail("请输入正确的手机号");
    }

    /** A ledger entry; amount signed (negative leaves the available balance). */
    void ledger(JsonObject u, String type, double amount, String desc, String payment, String orderSn) {
        u.getAsJsonArray("ledger").add(obj("id", newId(), "lg_type", type, "add_time", now(),
                "av_amount", (amount > 0 ? "+" : "") + money(amount), "desc", desc, "payment_name", payment,
                "order_sn", orderSn));
    }

    void addMessage(JsonObject u, String title, String body, long time) {
        u.getAsJsonArray("messages").add(obj("id", newId(), "title", title, "body", body, "add_time", time));
    }

    static double balance(JsonObject u) {
        return u.get("balance").getAsDouble();
    }

    static void addBalance(JsonObject u, String k, double amount) {
        u.addProperty(k, Math.round((u.get(k).getAsDouble() + amount) * 100) / 100.0);
    }

    // ---- hotels ------------------------------------------------------------------------

    JsonObject hotel(String id) {
        for (JsonObject h : hotels) if (s(h, "id").equals(id)) return h;
        throw new StubServer.Fail("酒店不存在");
    }

    JsonObject room(String id) {
        JsonObject r = rooms.get(id);
        if (r == null) throw new StubServer.Fail("房间不存在");
        return r;
    }

    List<JsonObject> commentsOf(String hotelId) {
        List<JsonObject> l = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (s(comments.get(i), "hotel_id").equals(hotelId)) l.add(comments.get(i));
        }
        return l;
    }

    String applauseRate(String hotelId) {
        List<JsonObject> l = commentsOf(hotelId);
        int good = 0;
        for (JsonObject c : l) if (d(c, "scores") >= 4) good++;
        return l.isEmpty() ? "100" : String.valueOf(Math.round(good * 100.0 / l.size()));
    }

    /** Lowest hourly starting price of the hotel's rooms. */
    double startPrice(JsonObject h) {
        double min = -1;
        for (JsonObject r : rooms.values()) {
            if (s(r, "hotel_id").equals(s(h, "id")) && (min < 0 || d(r, "hour_step_price") < min)) min = d(r, "hour_step_price");
        }
        return Math.max(min, 0);
    }

    /** Metres between the hotel and lat/lng, or -1 when the position is unknown. */
    static double distance(JsonObject h, String lat, String lng) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat)), lo1 = Math.toRadians(Double.parseDouble(lng));
            double la2 = Math.toRadians(d(h, "ypoint")), lo2 = Math.toRadians(d(h, "xpoint"));
            double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(a));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A hotel as the list beans read it (HotelBean / HotelCollectBean). */
    JsonObject hotelItem(JsonObject h, String lat, String lng, boolean distanceNeeded) {
        double dist = distance(h, lat, lng);
        String distText = dist >= 0 ? String.valueOf(Math.round(dist)) : distanceNeeded ? "0" : "";
        return obj("id", s(h, "id"), "name", s(h, "name"), "image", url(h.getAsJsonArray("images").get(0).getAsString()),
                "address", s(h, "address"), "star", s(h, "star"), "comment_nums", commentsOf(s(h, "id")).size(),
                "start_price", money(startPrice(h)), "distance", distText, "laber_name", s(h, "laber_name"),
                "status", s(h, "status"), "xpoint", s(h, "xpoint"), "ypoint", s(h, "ypoint"));
    }

    /** Shared hotel_info block of detail replies. */
    JsonObject hotelInfo(JsonObject h) {
        List<JsonObject> images = new ArrayList<>();
        for (JsonElement e : h.getAsJsonArray("images")) images.add(obj("img", url(e.getAsString())));
        return obj("id", s(h, "id"), "name", s(h, "name"), "star", s(h, "star"), "applause_rate", applauseRate(s(h, "id")),
                "comment_nums", commentsOf(s(h, "id")).size(), "address", s(h, "address"), "xpoint", s(h, "xpoint"),
                "ypoint", s(h, "ypoint"), "service_tel", s(h, "service_tel"), "description", s(h, "description"),
                "remark", s(h, "remark"), "status", s(h, "status"), "images", images);
    }

    String serviceTel(JsonObject h) {
        return s(h, "service_tel").isEmpty() ? s(seed, "service_tel") : s(h, "service_tel");
    }

    static List<JsonObject> names(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(obj("name", e.getAsString()));
        return l;
    }

    // ---- web pages ---------------------------------------------------------------------

    /** The HTML of a page the app opens in its WebView, or null. */
    String page(String path, Map<String, String> q) {
        String id = q.get("id") == null ? "" : q.get("id");
        if (path.equals("/index.php") && "agreement".equals(q.get("a"))) path = "/page/agreement";
        switch (path) {
            case "/page/agreement":
                return html("一住服务协议", "<p>本协议是您与一住之间关于使用一住服务的约定。</p><p>1. 用户应提供真实的身份信息。</p><p>2. 预订后请按时入住，超时订单将自动取消。</p>");
            case "/page/about":
                return html("关于一住", "<p>一住：按小时、按天、按月都能住的酒店预订平台。</p><p>客服电话：" + s(seed, "service_tel") + "</p>");
            case "/page/notice":
                return html("订房须知", "<p>1. 预订时从余额中冻结押金，退房结算后多余部分退回余额。</p><p>2. 下单后" + s(seed, "check_in_minutes") + "分钟内未办理入住，订单自动取消。</p><p>3. 入住需出示本人身份证。</p>");
            case "/page/news":
                for (JsonElement e : seed.getAsJsonArray("news")) {
                    JsonObject n = e.getAsJsonObject();
                    if (s(n, "id").equals(id)) return html(s(n, "title"), "<p>" + s(n, "body") + "</p>");
                }
                return null;
            case "/page/message":
                for (JsonObject u : users.values()) {
                    for (JsonObject m : list(u.getAsJsonArray("messages"))) {
                        if (s(m, "id").equals(id)) return html(s(m, "title"), "<p>" + s(m, "body") + "</p>");
                    }
                }
                return null;
            case "/page/invite":
                return html("邀请好友", "<p>使用邀请码 " + q.get("code") + " 注册一住，入住更优惠。</p>");
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }
}
