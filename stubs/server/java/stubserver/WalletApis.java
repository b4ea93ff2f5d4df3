/*
 * Server stub (stands in for the app's real server): wallet balance and ledger, recharge (never
 * confirmed: there is no payment here, so the balance does not rise), withdrawal, bank cards and
 * coupons.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.State.list;
import static stubserver.State.money;
import static stubserver.State.obj;
import static stubserver.State.s;

class WalletApis {

    static void register(StubServer server) {
        final State st = server.state;

        server.route("WalletBalance", r -> {
            JsonObject u = st.user(r);
            return obj("balance", money(State.balance(u)), "frozen", money(u.get("frozen").getAsDouble()));
        });

        server.route("WalletBalance_Detailed", r -> {
            List<JsonObject> all = list(st.user(r).getAsJsonArray("ledger"));
            Collections.reverse(all);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : State.page(all, r.num("page", 1), r.num("pagesize", 10))) {
                out.add(obj("id", s(e, "id"), "lg_type", s(e, "lg_type"), "add_time", s(e, "add_time"), "av_amount", s(e, "av_amount")));
            }
            return obj("result", out);
        });

        server.route("WalletBalance_DetailedInfo", r -> {
            for (JsonObject e : list(st.user(r).getAsJsonArray("ledger"))) if (s(e, "id").equals(r.get("id"))) return e;
            throw new StubServer.Fail("记录不存在");
        });

        server.route("Balance_RechargeInfo", r -> obj("balance", money(State.balance(st.user(r))),
                "recharge_amount", st.seed.getAsJsonArray("recharge_amount")));

        server.route("Balance_Recharge", r -> {
            JsonObject u = st.user(r);
            double amount = amount(r.get("pay_money").replace("元", ""));
            String sn = "CZ" + State.now() + st.newId();
            String type = r.get("type");
            if (!type.equals("1") && !type.equals("2")) throw new StubServer.Fail("请选择支付方式");
            // The recharge stays unpaid: only a payment notification could credit it, and none comes.
            st.recharges.add(obj("order_sn", sn, "uid", s(u, "uid"), "amount", money(amount), "type", type, "paid", "0", "add_time", State.now()));
            if (type.equals("1")) {
                String nonce = Long.toHexString(st.random.nextLong());
                // The appid is a fixed value, and sign is the upper-case hex of String.hashCode
                // over the order number and nonce. WeChat Pay instead expects a prepayid issued by
                // its own order call and a sign computed over the sorted parameters with the
                // merchant key, so these fields do not match what its SDK checks.
                return obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stub-partner", "prepayid", "wx" + sn,
                        "noncestr", nonce, "timestamp", State.now(), "package", "Sign=WXPay",
                        "sign", Integer.toHexString((sn + nonce).hashCode()).toUpperCase(), "order_sn", sn);
            }
            // This order string carries out_trade_no, total_amount and subject as plain parameters
            // and has no sign or sign_type. Alipay's app payment string puts these inside
            // biz_content and is signed by the server, and Alipay checks that signature.
            return obj("orderNumber", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + sn + "&total_amount=" + money(amount)
                    + "&subject=" + "一住余额充值", "order_sn", sn);
        });

        server.route("CashInfo", r -> {
            JsonObject u = st.user(r);
            return obj("balance", money(State.balance(u)), "bank", cards(u));
        });

        server.route("Balance_Cash", r -> {
            JsonObject u = st.user(r);
            JsonObject card = card(u, r.need("bank_id", "请选择银行卡"));
            double amount = amount(r.get("amount"));
            if (amount > State.balance(u)) throw new StubServer.Fail("提现金额不能超过可用余额" + money(State.balance(u)) + "元");
            State.addBalance(u, "balance", -amount);
            State.addBalance(u, "frozen", amount);
            String no = s(card, "bank_no");
            st.ledger(u, "cash_apply", -amount, "提现到" + s(card, "bank_name") + "(尾号" + no.substring(Math.max(0, no.length() - 4)) + ")",
                    s(card, "bank_name"), "TX" + State.now() + st.newId());
            r.message = "提现申请已提交，请等待审核";
            return obj("balance", money(State.balance(u)));
        });

        server.route("Bank_CardList", r -> obj("banklist", cards(st.user(r))));

        server.route("Bank_List", r -> obj("banklist", st.seed.getAsJsonArray("banks")));

        server.route("Bank_Add", r -> {
            JsonObject u = st.user(r);
            String user = r.need("bank_user", "请输入持卡人姓名");
            String bank = r.need("bank_name", "请选择银行");
            String branch = r.need("bank_branch", "请输入开户支行");
            String no = r.need("bank_no", "请输入银行卡号").replace(" ", "");
            boolean known = false;
            for (JsonObject b : list(st.seed.getAsJsonArray("banks"))) known |= s(b, "bank_name").equals(bank);
            if (!known) throw new StubServer.Fail("不支持该银行");
            if (!no.matches("\\d{12,19}")) throw new StubServer.Fail("银行卡号格式错误");
            for (JsonObject c : list(u.getAsJsonArray("cards"))) if (s(c, "bank_no").equals(no)) throw new StubServer.Fail("该银行卡已绑定");
            JsonObject c = obj("id", st.newId(), "bank_user", user, "bank_name", bank, "bank_branch", branch, "bank_no", no, "add_time", State.now());
            u.getAsJsonArray("cards").add(c);
            r.message = "添加成功";
            return null;
        });

        server.route("Bank_UnBind", r -> {
            JsonObject u = st.user(r);
            u.getAsJsonArray("cards").remove(card(u, r.get("id")));
            r.message = "解绑成功";
            return null;
        });

        // ---- coupons -----------------------------------------------------------------------

        server.route("CounpLIst", r -> {
            JsonObject u = st.user(r);
            String state = r.get("state").isEmpty() ? "1" : r.get("state");
            int[] counts = new int[5];
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.coupons) {
                String cs = couponState(u, c);
                if (cs == null) continue;
                counts[Integer.parseInt(cs)]++;
                if (cs.equals(state)) {
                    out.add(obj("id", s(c, "id"), "price", s(c, "price"), "title", s(c, "title"), "start_time", s(c, "start_time"),
                            "end_time", s(c, "end_time"), "introductions", s(c, "introductions")));
                }
            }
            return obj("notGetCount", counts[1], "notUsedCount", counts[2], "usedCount", counts[3], "overdueCount", counts[4], "result", out);
        });

        server.route("ReceiveCoupon", r -> {
            JsonObject u = st.user(r);
            String id = r.need("yhq_id", "请选择优惠券");
            JsonObject coupon = null;
            for (JsonObject c : st.coupons) if (s(c, "id").equals(id)) coupon = c;
            if (coupon == null) throw new StubServer.Fail("优惠券不存在");
            String cs = couponState(u, coupon);
            if (cs == null || cs.equals("4")) throw new StubServer.Fail("优惠券已过期");
            if (!cs.equals("1")) throw new StubServer.Fail("您已领取过该优惠券");
            u.getAsJsonObject("coupons").addProperty(id, "2");
            r.message = "领取成功";
            return null;
        });
    }

    /** 1 to receive, 2 unused, 3 used, 4 expired (received but past its end), null = not offered. */
    static String couponState(JsonObject u, JsonObject c) {
        String own = s(u.getAsJsonObject("coupons"), s(c, "id"));
        long now = State.now();
        boolean expired = now > c.get("end_time").getAsLong();
        if (own.equals("3")) return "3";
        if (own.equals("2")) return expired ? "4" : "2";
        return expired ? null : "1";
    }

    static double amount(String text) {
        try {
            double v = Double.parseDouble(text.trim());
            if (v > 0 && !Double.isInfinite(v)) return Math.round(v * 100) / 100.0;
        } catch (NumberFormatException e) {
            // falls through
        }
        throw new StubServer.Fail("请输入正确的金额");
    }

    static List<JsonObject> cards(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(u.getAsJsonArray("cards"))) {
            JsonObject x = c.deepCopy();
            x.addProperty("uid", s(u, "uid"));
            out.add(x);
        }
        return out;
    }

    static JsonObject card(JsonObject u, String id) {
        for (JsonObject c : list(u.getAsJsonArray("cards"))) if (s(c, "id").equals(id)) return c;
        throw new StubServer.Fail("银行卡不存在");
    }
}
