/*
 * Server stub (stands in for the app's real server): booking quotes, orders and their status
 * operations. An order freezes its deposit from the user's balance; the stub's "front desk"
 * (tick, run before every request) confirms check-in requests and check-outs after
 * front_desk_seconds and cancels orders not checked in before their close time.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.State.d;
import static stubserver.State.list;
import static stubserver.State.money;
import static stubserver.State.obj;
import static stubserver.State.s;

class OrderApis {

    static final String WAIT = "待入住", APPLY = "申请入住", IN = "已入住", LEAVING = "退房中", DONE = "交易成功", CANCELLED = "已取消";

    static void register(StubServer server) {
        final State st = server.state;

        server.route("Hotel_Booked", r -> {
            JsonObject u = st.user(r);
            JsonObject room = st.room(r.get("room_id"));
            JsonObject h = bookable(st, room);
            JsonObject q = quote(st, u, room, "hour", 1, 1);
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonObject c : usableCoupons(st, u)) coupons.add(obj("id", s(c, "id"), "title", s(c, "title"), "price", s(c, "price")));
            q.addProperty("order_notice_url", st.base + "page/notice");
            q.add("hotel", obj("id", s(h, "id"), "name", s(h, "name"), "remark", s(h, "remark")));
            q.addProperty("room_name", s(room, "name"));
            q.addProperty("house_type", s(room, "house_type"));
            q.add("amenities", State.el(State.names(room.getAsJsonArray("amenities"))));
            q.add("coupon", State.el(coupons));
            return q;
        });

        server.route("Hotel_CheckOrder", r -> {
            JsonObject u = st.user(r);
            JsonObject room = st.room(r.get("room_id"));
            bookable(st, room);
            int n = roomCount(r, room);
            return quote(st, u, room, mode(r), n, Math.max(1, r.num("stay_num", 1)));
        });

        server.route("Hotel_CreatOrder", r -> {
            JsonObject u = st.user(r);
            JsonObject room = st.room(r.get("room_id"));
            JsonObject h = bookable(st, room);
            String mode = mode(r);
            int n = roomCount(r, room);
            List<JsonObject> lodgers = new ArrayList<>();
            for (String id : r.need("stay_person", "请选择入住人").split(",")) lodgers.add(AccountApis.ownLodger(u, id.trim()));
            long checkin = 0, checkout = 0;
            int nights = 1;
            if (mode.equals("day")) {
                checkin = seconds(r.need("checkin_time", "请选择入住日期"));
                checkout = seconds(r.need("checkout_time", "请选择离店日期"));
                if (checkout <= checkin) throw new StubServer.Fail("离店日期须晚于入住日期");
                nights = (int) Math.max(1, Math.round((checkout - checkin) / 86400.0));
            }
            JsonObject q = quote(st, u, room, mode, n, nights);
            if (!q.get("if_order").getAsBoolean()) {
                throw new StubServer.Fail("余额不足，需充值" + s(q, "need_price") + "元才能预订");
            }
            JsonObject coupon = null;
            String couponId = r.get("coupon_id");
            if (!couponId.isEmpty() && !couponId.equals("-1")) {
                for (JsonObject c : usableCoupons(st, u)) if (s(c, "id").equals(couponId)) coupon = c;
                if (coupon == null) throw new StubServer.Fail("优惠券不可用");
                u.getAsJsonObject("coupons").addProperty(couponId, "3");
            }
            long now = State.now();
            long closeAt = mode.equals("day") ? checkin + 86400 : now + st.seed.get("check_in_minutes").getAsLong() * 60;
            JsonObject order = obj("order_id", st.newId(), "uid", s(u, "uid"), "hotel_id", s(h, "id"), "room_id", s(room, "id"),
                    "pricing_mode", mode, "room_num", n, "stay_num", nights, "add_time", now, "close_at", closeAt,
                    "coupon_id", coupon == null ? "" : s(coupon, "id"), "coupon_price", coupon == null ? "0" : s(coupon, "price"),
                    "consignee", s(lodgers.get(0), "name"), "mobile", s(lodgers.get(0), "mobile"),
                    "stay_person", r.get("stay_person"), "lines", new JsonArray());
            double deposit = d(q, "deposit");
            for (int i = 0; i < n; i++) {
                String id = st.newId();
                order.getAsJsonArray("lines").add(obj("id", id, "order_sn", "YZ" + now + id, "status", WAIT, "status_at", now,
                        "deposit", money(deposit), "plan_checkin", checkin == 0 ? "" : checkin, "plan_checkout", checkout == 0 ? "" : checkout,
                        "checkin_time", "", "checkout_time", "", "room_code", String.valueOf(800 + Integer.parseInt(id) % 100),
                        "good_fee", "0.00", "incidental", "0.00", "pay_price", "0.00", "evaluation_status", "0", "deleted", "0"));
                State.addBalance(u, "balance", -deposit);
                State.addBalance(u, "frozen", deposit);
                st.ledger(u, "order_freeze", -deposit, "预订" + s(h, "name") + s(room, "name") + "冻结押金", "余额", "YZ" + now + id);
            }
            room.addProperty("booked_num", String.valueOf((int) d(room, "booked_num") + n));
            st.orders.add(order);
            st.addMessage(u, "预订成功", "您已成功预订" + s(h, "name") + s(room, "name") + n + "间，请在"
                    + st.seed.get("check_in_minutes").getAsString() + "分钟内到店办理入住。", now);
            r.message = "预订成功";
            return obj("order_id", s(order, "order_id"));
        });

        server.route("OrderList", r -> {
            JsonObject u = st.user(r);
            String state = r.get("state").isEmpty() ? "order_new" : r.get("state");
            List<JsonObject> all = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                JsonObject o = st.orders.get(i);
                if (!s(o, "uid").equals(s(u, "uid"))) continue;
                List<JsonObject> rooms = new ArrayList<>();
                JsonObject room = st.rooms.get(s(o, "room_id"));
                for (JsonObject l : list(o.getAsJsonArray("lines"))) {
                    String status = s(l, "status");
                    boolean shown = !"1".equals(s(l, "deleted")) && (state.equals("order_new")
                            || state.equals("order_in") && Arrays.asList(WAIT, APPLY, IN, LEAVING).contains(status)
                            || state.equals("order_evaluate") && status.equals(DONE) && "0".equals(s(l, "evaluation_status")));
                    if (shown) {
                        rooms.add(obj("id", s(l, "id"), "room_name", s(room, "name"), "room_type", s(room, "type_title"),
                                "order_sn", s(l, "order_sn"), "room_image", st.url(room.getAsJsonArray("images").get(0).getAsString()),
                                "status_text", status));
                    }
                }
                if (rooms.isEmpty()) continue;
                String code = stateCode(o);
                long left = code.equals("10") ? Math.max(0, o.get("close_at").getAsLong() - State.now()) : 0;
                all.add(obj("order_id", s(o, "order_id"), "hotel_id", s(o, "hotel_id"),
                        "hotel_name", s(st.hotel(s(o, "hotel_id")), "name"), "pricing_mode", s(o, "pricing_mode"),
                        "state", code, "close_time", left, "add_time", s(o, "add_time"), "rooms", rooms));
            }
            return obj("result", State.page(all, r.num("page", 1), 10));
        });

        server.route("Orderlist_details", r -> {
            JsonObject u = st.user(r);
            JsonObject[] ol = line(st, u, r.get("order_list_id"));
            return details(st, u, ol[0], ol[1]);
        });

        server.route("OrderOperate", r -> {
            JsonObject u = st.user(r);
            JsonObject[] ol = line(st, u, r.get("order_list_id"));
            JsonObject o = ol[0], l = ol[1];
            String status = s(l, "status");
            switch (r.need("operate", "操作错误")) {
                case "buyer_cancel":
                    if (!status.equals(WAIT)) throw new StubServer.Fail("当前状态不能取消订单");
                    cancel(st, u, o, l, "订单已取消");
                    r.message = "订单已取消";
                    return null;
                case "apply_check_in":
                    if (!status.equals(WAIT)) throw new StubServer.Fail("当前状态不能申请入住");
                    if (s(u, "idcard").isEmpty() || s(u, "realname").isEmpty()) {
                        r.message = "新用户需去前台办理实名认证方可入住";
                        return obj("type", "2");
                    }
                    setStatus(l, APPLY);
                    r.message = "申请成功";
                    return obj("type", "1");
                case "check_out":
                    if (!status.equals(WAIT) && !status.equals(IN)) throw new StubServer.Fail("当前状态不能退房");
                    setStatus(l, LEAVING);
                    r.message = "已提交退房申请";
                    return null;
                case "check_in":
                    if (!status.equals(LEAVING)) throw new StubServer.Fail("当前状态不能取消退房");
                    setStatus(l, s(l, "checkin_time").isEmpty() ? WAIT : IN);
                    r.message = "已取消退房";
                    return null;
                case "get_password":
                    if (!status.equals(IN)) throw new StubServer.Fail("入住后才能重置门锁密码");
                    doorPassword(u, l);
                    r.message = "新密码已通过短信方式发送";
                    return null;
                case "buyer_delete":
                    if (!status.equals(DONE) && !status.equals(CANCELLED)) throw new StubServer.Fail("当前状态不能删除订单");
                    l.addProperty("deleted", "1");
                    r.message = "订单已删除";
                    return null;
                case "evaluation":
                    if (!status.equals(DONE)) throw new StubServer.Fail("订单完成后才能评价");
                    if (!"0".equals(s(l, "evaluation_status"))) throw new StubServer.Fail("该订单已评价");
                    String content = r.need("content", "请输入评价内容");
                    double scores;
                    try {
                        scores = Double.parseDouble(r.get("scores"));
                    } catch (NumberFormatException e) {
                        scores = 0;
                    }
                    if (scores <= 0 || scores > 5) throw new StubServer.Fail("请为本次入住评分");
                    JsonArray images = new JsonArray();
                    for (String img : r.get("images").split(",")) if (!img.trim().isEmpty()) images.add(img.trim());
                    JsonObject room = st.rooms.get(s(o, "room_id"));
                    st.comments.add(obj("hotel_id", s(o, "hotel_id"), "uid", s(u, "uid"), "nickname", s(u, "nickname"),
                            "avatar", s(u, "avatar"), "room_name", s(room, "name"), "scores", String.valueOf(Math.round(scores)),
                            "content", content, "add_time", State.now(), "images", images, "order_list_id", s(l, "id")));
                    l.addProperty("evaluation_status", "1");
                    r.message = "评价成功";
                    return null;
                default:
                    throw new StubServer.Fail("不支持的操作");
            }
        });
    }

    // ---- the front desk ------------------------------------------------------------------

    /** Time-driven changes: late orders are cancelled, check-in requests and check-outs confirmed. */
    static void tick(State st) {
        long now = State.now(), delay = st.seed.get("front_desk_seconds").getAsLong();
        for (JsonObject o : st.orders) {
            JsonObject u = st.users.get(s(o, "uid"));
            for (JsonObject l : list(o.getAsJsonArray("lines"))) {
                String status = s(l, "status");
                long since = now - l.get("status_at").getAsLong();
                if (status.equals(WAIT) && now > o.get("close_at").getAsLong()) {
                    cancel(st, u, o, l, "订单超时未入住，已自动取消");
                } else if (status.equals(APPLY) && since >= delay) {
                    setStatus(l, IN);
                    l.addProperty("checkin_time", String.valueOf(now));
                    doorPassword(u, l);
                    st.addMessage(u, "入住成功", "订单" + s(l, "order_sn") + "已办理入住，门锁密码已通过短信发送。", now);
                } else if (status.equals(LEAVING) && since >= delay) {
                    if (s(l, "checkin_time").isEmpty()) cancel(st, u, o, l, "订单未入住已退房，押金已退回余额");
                    else settle(st, u, o, l);
                }
            }
        }
    }

    static void setStatus(JsonObject l, String status) {
        l.addProperty("status", status);
        l.addProperty("status_at", String.valueOf(State.now()));
    }

    static void doorPassword(JsonObject u, JsonObject l) {
        String pw = String.format("%06d", (int) (Math.random() * 1000000));
        l.addProperty("door_password", pw);
        System.out.println("SMS door password for " + s(u, "mobile") + " (room " + s(l, "room_code") + "): " + pw);
    }

    /** Cancels a line that was never stayed in: its deposit goes back to the balance. */
    static void cancel(State st, JsonObject u, JsonObject o, JsonObject l, String why) {
        double deposit = d(l, "deposit");
        State.addBalance(u, "frozen", -deposit);
        State.addBalance(u, "balance", deposit);
        st.ledger(u, "order_cancle", deposit, why, "余额", s(l, "order_sn"));
        setStatus(l, CANCELLED);
        freeRoom(st, o);
        st.addMessage(u, "订单已取消", "订单" + s(l, "order_sn") + "：" + why, State.now());
    }

    /** Settles a checked-out line: the charge is paid from its deposit, the rest returns to the balance. */
    static void settle(State st, JsonObject u, JsonObject o, JsonObject l) {
        long end = State.now();
        l.addProperty("checkout_time", String.valueOf(end));
        double charge = charge(st, u, o, l, end) + d(l, "good_fee") + d(l, "incidental");
        double couponPrice = d(o, "coupon_price");
        if (couponPrice > 0) {
            double used = Math.min(couponPrice, charge);
            charge -= used;
            o.addProperty("coupon_price", money(couponPrice - used));
        }
        double deposit = d(l, "deposit");
        State.addBalance(u, "frozen", -deposit);
        if (charge > deposit) {
            double extra = Math.min(charge - deposit, Math.max(0, State.balance(u)));
            charge = deposit + extra;
            State.addBalance(u, "balance", -extra);
            st.ledger(u, "order_pay", -extra, "订单超出押金部分", "余额", s(l, "order_sn"));
        }
        st.ledger(u, "order_comb_pay", -Math.min(charge, deposit), "订单结算", "余额", s(l, "order_sn"));
        if (deposit > charge) {
            State.addBalance(u, "balance", deposit - charge);
            st.ledger(u, "refund", deposit - charge, "退房退还剩余押金", "余额", s(l, "order_sn"));
        }
        l.addProperty("pay_price", money(charge));
        u.addProperty("hours", u.get("hours").getAsDouble() + stayHours(o, l, end));
        setStatus(l, DONE);
        freeRoom(st, o);
        st.addMessage(u, "退房成功", "订单" + s(l, "order_sn") + "已完成，实付" + money(charge) + "元。", end);
    }

    static void freeRoom(State st, JsonObject o) {
        JsonObject room = st.rooms.get(s(o, "room_id"));
        room.addProperty("booked_num", String.valueOf(Math.max(0, (int) d(room, "booked_num") - 1)));
    }

    static double stayHours(JsonObject o, JsonObject l, long end) {
        switch (s(o, "pricing_mode")) {
            case "hour":
                return Math.max(1, Math.ceil((end - l.get("checkin_time").getAsLong()) / 3600.0));
            case "day":
                return d(o, "stay_num") * 24;
            default:
                return 30 * 24;
        }
    }

    /** The room price of a stay until end (hour: starting price covers the first hour). */
    static double charge(State st, JsonObject u, JsonObject o, JsonObject l, long end) {
        JsonObject room = st.rooms.get(s(o, "room_id"));
        switch (s(o, "pricing_mode")) {
            case "hour":
                double rate = st.isVip(u) ? d(room, "vip_hour_price") : d(room, "hour_price");
                return d(room, "hour_step_price") + (stayHours(o, l, end) - 1) * rate;
            case "day":
                return d(room, "day_price") * d(o, "stay_num");
            default:
                return d(room, "monthly_rent") + d(room, "property_fee") + d(room, "other_fee");
        }
    }

    // ---- helpers -------------------------------------------------------------------------

    static JsonObject bookable(State st, JsonObject room) {
        JsonObject h = st.hotel(s(room, "hotel_id"));
        if ("2".equals(s(h, "status"))) throw new StubServer.Fail("该酒店施工中，暂不可预订");
        return h;
    }

    static String mode(StubServer.Req r) {
        String mode = r.get("pricing_mode").isEmpty() ? "hour" : r.get("pricing_mode");
        if (!Arrays.asList("hour", "day", "month").contains(mode)) throw new StubServer.Fail("计价方式错误");
        return mode;
    }

    static int roomCount(StubServer.Req r, JsonObject room) {
        int n = r.num("room_num", 1);
        if (n < 1) throw new StubServer.Fail("至少预订1间");
        int left = (int) (d(room, "room_num") - d(room, "booked_num"));
        if (n > left) throw new StubServer.Fail(left <= 0 ? "该房型已订满" : "该房型仅剩" + left + "间");
        return n;
    }

    /** Accepts Unix seconds or milliseconds. */
    static long seconds(String t) {
        try {
            long v = Long.parseLong(t);
            return v > 100000000000L ? v / 1000 : v;
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("日期格式错误");
        }
    }

    /** Price rows, total, deposit (frozen per room) and whether the balance allows the booking. */
    static JsonObject quote(State st, JsonObject u, JsonObject room, String mode, int n, int nights) {
        boolean vip = st.isVip(u);
        JsonObject q = obj("pricing_mode", mode, "room_num", n, "stay_num", nights, "is_vip", vip ? "1" : "0");
        double total, deposit;
        String[] fields;
        switch (mode) {
            case "hour":
                fields = new String[]{"hour_step_price", "hour_price", "vip_hour_price"};
                total = d(room, "hour_step_price");
                deposit = Math.max(d(room, "limit"), total);
                break;
            case "day":
                fields = new String[]{"day_price", "day_foregift"};
                total = d(room, "day_price") * nights + d(room, "day_foregift");
                deposit = total;
                break;
            default:
                fields = new String[]{"monthly_rent", "property_fee", "other_fee", "monthly_foregift", "utility_bills"};
                total = d(room, "monthly_rent") + d(room, "property_fee") + d(room, "other_fee") + d(room, "monthly_foregift") + d(room, "utility_bills");
                deposit = total;
        }
        for (String f : fields) q.addProperty(f, s(room, f));
        double need = Math.max(0, deposit * n - State.balance(u));
        q.addProperty("total_price", money(total * n));
        q.addProperty("deposit", money(deposit));
        q.addProperty("balance", money(State.balance(u)));
        q.addProperty("need_price", money(need));
        q.addProperty("if_order", need <= 0);
        q.addProperty("limit", s(room, "limit"));
        return q;
    }

    /** The user's received coupons that are valid now. */
    static List<JsonObject> usableCoupons(State st, JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : st.coupons) {
            if ("2".equals(WalletApis.couponState(u, c))) l.add(c);
        }
        return l;
    }

    static String stateCode(JsonObject o) {
        boolean waiting = false, staying = false, done = false;
        for (JsonObject l : list(o.getAsJsonArray("lines"))) {
            String status = s(l, "status");
            if (status.equals(WAIT)) waiting = true;
            else if (status.equals(APPLY) || status.equals(IN) || status.equals(LEAVING)) staying = true;
            else if (status.equals(DONE)) done = true;
        }
        return waiting ? "10" : staying ? "20" : done ? "30" : "40";
    }

    /** The user's order and order line with that line id. */
    static JsonObject[] line(State st, JsonObject u, String lineId) {
        for (JsonObject o : st.orders) {
            if (!s(o, "uid").equals(s(u, "uid"))) continue;
            for (JsonObject l : list(o.getAsJsonArray("lines"))) {
                if (s(l, "id").equals(lineId) && !"1".equals(s(l, "deleted"))) return new JsonObject[]{o, l};
            }
        }
        throw new StubServer.Fail("订单不存在");
    }

    static JsonObject details(State st, JsonObject u, JsonObject o, JsonObject l) {
        JsonObject room = st.rooms.get(s(o, "room_id"));
        JsonObject h = st.hotel(s(o, "hotel_id"));
        String status = s(l, "status");
        long now = State.now();
        JsonObject d = obj("order_id", s(o, "order_id"), "order_list_id", s(l, "id"), "order_sn", s(l, "order_sn"),
                "hotel_id", s(h, "id"), "hotel_name", s(h, "name"), "hotel_address", s(h, "address"),
                "room_name", s(room, "name"), "room_type", s(room, "type_title"),
                "room_image", st.url(room.getAsJsonArray("images").get(0).getAsString()), "room_code", s(l, "room_code"),
                "consignee", s(o, "consignee"), "mobile", s(o, "mobile"),
                "checkin_time", s(l, "checkin_time").isEmpty() ? s(l, "plan_checkin") : s(l, "checkin_time"),
                "checkout_time", s(l, "checkout_time").isEmpty() ? s(l, "plan_checkout") : s(l, "checkout_time"),
                "booking_time", s(o, "add_time"), "service_tel", st.serviceTel(h), "pricing_mode", s(o, "pricing_mode"),
                "status", status, "deposit", s(l, "deposit"), "good_fee", s(l, "good_fee"), "incidental", s(l, "incidental"),
                "pay_price", s(l, "pay_price"), "evaluation_status", s(l, "evaluation_status"), "stay_num", s(o, "stay_num"));
        for (String f : new String[]{"hour_step_price", "day_price", "day_foregift", "monthly_rent", "monthly_foregift",
                "property_fee", "other_fee", "utility_bills"}) {
            d.addProperty(f, s(room, f));
        }
        d.addProperty("hour_price", st.isVip(u) ? s(room, "vip_hour_price") : s(room, "hour_price"));
        boolean stayed = !s(l, "checkin_time").isEmpty();
        long end = s(l, "checkout_time").isEmpty() ? now : l.get("checkout_time").getAsLong();
        d.addProperty("room_price", money(stayed ? charge(st, u, o, l, end) : 0));
        d.addProperty("stay_time", stayed && s(o, "pricing_mode").equals("hour") ? (long) stayHours(o, l, end) + "小时" : "");
        return d;
    }
}
