/*
 * Server stub (stands in for the app's real server): account, profile, upload, share, lodgers,
 * messages, feedback and about/update requests.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.State.list;
import static stubserver.State.obj;
import static stubserver.State.s;

/**
 * Registers handlers on the stub server, each named by request, that keep accounts, lodgers,
 * messages, feedback and uploads in the in-memory State rather than in any store, and answer with
 * a JSON object or null plus r.message, or throw StubServer.Fail with a user-facing text. GetCode
 * only prints the six-digit code to standard output and keeps it per mobile in st.codes. Register,
 * Bing_Phone, ForgetPWD, ProvingMobile and a mobile change pass it to st.checkCode. Third_Login
 * answers type "2" with an empty uid until Bing_Phone has stored the "authtype:openid" binding,
 * after which it answers type "1" with the bound uid. UploadImg keeps each file's bytes in
 * st.uploads under "upload/<path>/<name>".
 */
class AccountApis {

    static void register(StubServer server) {
        final State st = server.state;

        server.route("GetCode", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            State.checkMobile(mobile);
            String code = String.format("%06d", st.random.nextInt(1000000));
            st.codes.put(mobile, code);
            System.out.println("SMS code for " + mobile + ": " + code);
            r.message = "验证码已发送";
            return null;
        });

        server.route("Register", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            State.checkMobile(mobile);
            String password = r.need("password", "请输入密码");
            if (password.length() < 6) throw new StubServer.Fail("密码不能少于6位");
            if (st.userByMobile(mobile) != null) throw new StubServer.Fail("该手机号已注册");
            st.checkCode(mobile, r.get("code"));
            JsonObject u = newUser(st, mobile, password, "", "");
            u.addProperty("invitation_code", r.get("invitation_code"));
            r.message = "注册成功";
            return obj("uid", s(u, "uid"));
        });

        server.route("Login", r -> {
            JsonObject u = st.userByMobile(r.need("mobile", "请输入手机号"));
            if (u == null) throw new StubServer.Fail("该手机号未注册");
            if (!s(u, "password").equals(r.need("password", "请输入密码"))) throw new StubServer.Fail("密码错误");
            r.message = "登录成功";
            return obj("uid", s(u, "uid"));
        });

        server.route("Third_Login", r -> {
            String uid = st.bindings.get(r.need("authtype", "登录方式错误") + ":" + r.need("openid", "授权失败"));
            if (uid == null) {
                r.message = "请绑定手机号";
                return obj("uid", "", "type", "2");
            }
            return obj("uid", uid, "type", "1");
        });

        server.route("Bing_Phone", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            State.checkMobile(mobile);
            String password = r.need("password", "请输入密码");
            JsonObject u = st.userByMobile(mobile);
            if (u != null && !s(u, "password").equals(password)) throw new StubServer.Fail("该手机号已注册，密码错误");
            st.checkCode(mobile, r.get("code"));
            if (u == null) u = newUser(st, mobile, password, r.get("nickname"), r.get("avatar"));
            if (!r.get("openid").isEmpty()) st.bindings.put(r.get("authtype") + ":" + r.get("openid"), s(u, "uid"));
            r.message = "绑定成功";
            return obj("uid", s(u, "uid"));
        });

        server.route("ForgetPWD", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            JsonObject u = st.userByMobile(mobile);
            if (u == null) throw new StubServer.Fail("该手机号未注册");
            String pwd = r.need("new_pwd", "请输入新密码");
            if (pwd.length() < 6) throw new StubServer.Fail("密码不能少于6位");
            st.checkCode(mobile, r.get("code"));
            u.addProperty("password", pwd);
            r.message = "密码已重置";
            return null;
        });

        server.route("ModifyPWD", r -> {
            JsonObject u = st.user(r);
            if (!s(u, "password").equals(r.get("opwd"))) throw new StubServer.Fail("原密码错误");
            String pwd = r.need("npwd", "请输入新密码");
            if (pwd.length() < 6) throw new StubServer.Fail("密码不能少于6位");
            if (!pwd.equals(r.get("confirm_password"))) throw new StubServer.Fail("两次输入的密码不一致");
            u.addProperty("password", pwd);
            r.message = "密码修改成功";
            return null;
        });

        server.route("ProvingMobile", r -> {
            JsonObject u = st.user(r);
            String mobile = r.need("mobile", "请输入手机号");
            if (!mobile.equals(s(u, "mobile"))) throw new StubServer.Fail("手机号与当前绑定的手机号不一致");
            st.checkCode(mobile, r.get("code"));
            return null;
        });

        server.route("MinePersonInfo", r -> profile(st, st.user(r)));

        server.route("ModifyPersonInfo", r -> {
            JsonObject u = st.user(r);
            boolean changed = false;
            if (r.p.containsKey("sex")) {
                if (!r.get("sex").matches("[12]")) throw new StubServer.Fail("性别错误");
                u.addProperty("sex", r.get("sex"));
                changed = true;
            }
            if (r.p.containsKey("birthday")) {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setLenient(false);
                try {
                    if (f.parse(r.get("birthday")).getTime() > System.currentTimeMillis()) throw new StubServer.Fail("生日不能晚于今天");
                } catch (ParseException e) {
                    throw new StubServer.Fail("生日格式错误");
                }
                u.addProperty("birthday", r.get("birthday"));
                changed = true;
            }
            if (r.p.containsKey("avatar")) {
                u.addProperty("avatar", r.need("avatar", "请上传头像"));
                changed = true;
            }
            if (r.p.containsKey("nickname")) {
                u.addProperty("nickname", r.need("nickname", "请输入昵称"));
                changed = true;
            }
            if (r.p.containsKey("idcard") || r.p.containsKey("realname")) {
                String idcard = r.need("idcard", "请输入身份证号");
                String realname = r.need("realname", "请输入真实姓名");
                if (!idcard.matches("\\d{15}|\\d{17}[\\dXx]")) throw new StubServer.Fail("身份证号格式错误");
                u.addProperty("idcard", idcard.toUpperCase());
                u.addProperty("realname", realname);
                changed = true;
            }
            if (r.p.containsKey("mobile")) {
                String mobile = r.need("mobile", "请输入手机号");
                State.checkMobile(mobile);
                JsonObject other = st.userByMobile(mobile);
                if (other == u) throw new StubServer.Fail("新手机号与原手机号相同");
                if (other != null) throw new StubServer.Fail("该手机号已被其他账号使用");
                st.checkCode(mobile, r.get("code"));
                u.addProperty("mobile", mobile);
                changed = true;
            }
            if (!changed) throw new StubServer.Fail("没有要修改的资料");
            r.message = "修改成功";
            return profile(st, u);
        });

        server.route("UploadImg", r -> {
            st.user(r);
            String path = r.get("path").isEmpty() ? "file" : r.get("path");
            if (!path.matches("[A-Za-z0-9_]+")) throw new StubServer.Fail("上传目录错误");
            if (r.files.isEmpty()) throw new StubServer.Fail("请选择图片");
            List<JsonObject> result = new ArrayList<>();
            for (StubServer.Part part : r.files) {
                String ext = part.filename.matches(".*\\.[A-Za-z0-9]{1,5}") ? part.filename.substring(part.filename.lastIndexOf('.')) : ".png";
                String name = State.now() + "_" + st.newId() + ext.toLowerCase();
                String savePath = "upload/" + path + "/";
                st.uploads.put(savePath + name, part.data);
                result.add(obj("save_path", savePath, "save_name", name));
            }
            r.message = "上传成功";
            return obj("result", result);
        });

        server.route("ShareInfo", r -> {
            JsonObject u = st.user(r);
            return obj("ewm_url", st.url("qr_" + s(u, "invite_code")), "avatar", st.url(s(u, "avatar")),
                    "title", "邀请你一起用一住订酒店", "describe", "钟点房、日租、月租随心住，注册填写邀请码" + s(u, "invite_code") + "享新人优惠",
                    "url", st.base + "page/invite?code=" + s(u, "invite_code"));
        });

        // ---- lodgers -----------------------------------------------------------------------

        server.route("StayPerso_List", r -> obj("list", st.user(r).getAsJsonArray("lodgers")));

        server.route("StayPerson_Add", r -> {
            JsonObject u = st.user(r);
            JsonObject l = lodger(st, u, r, null);
            l.addProperty("id", st.newId());
            u.getAsJsonArray("lodgers").add(l);
            r.message = "添加成功";
            return l;
        });

        server.route("StayPerso_Edit", r -> {
            JsonObject u = st.user(r);
            JsonObject old = ownLodger(u, r.get("id"));
            JsonObject l = lodger(st, u, r, old);
            for (String k : new String[]{"name", "mobile", "idcard"}) old.addProperty(k, s(l, k));
            r.message = "修改成功";
            return old;
        });

        server.route("StayPerso_Del", r -> {
            JsonObject u = st.user(r);
            u.getAsJsonArray("lodgers").remove(ownLodger(u, r.get("id")));
            r.message = "删除成功";
            return null;
        });

        // ---- messages, feedback, about -----------------------------------------------------

        server.route("Message_List", r -> {
            List<JsonObject> all = list(st.user(r).getAsJsonArray("messages"));
            Collections.reverse(all);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : State.page(all, r.num("page", 1), 10)) {
                out.add(obj("id", s(m, "id"), "title", s(m, "title"), "add_time", s(m, "add_time"),
                        "url", st.base + "page/message?id=" + s(m, "id")));
            }
            return obj("list", out);
        });

        server.route("Message_DelList", r -> {
            st.user(r).add("messages", new JsonArray());
            r.message = "已清空";
            return null;
        });

        server.route("Feedback", r -> {
            JsonObject u = st.user(r);
            String content = r.need("content", "请输入反馈内容");
            st.feedback.add(obj("uid", s(u, "uid"), "content", content, "add_time", State.now()));
            r.message = "感谢您的反馈";
            return null;
        });

        server.route("AboutUs", r -> {
            JsonObject a = st.seed.getAsJsonObject("about");
            return obj("current_version", s(a, "current_version"), "version_name", s(a, "version_name"),
                    "version_update", s(a, "version_update"), "about", st.base + "page/about",
                    "agreement", st.base + "page/agreement", "download_link", st.base + "download/yizhu.apk",
                    "service_tel", s(st.seed, "service_tel"));
        });
    }

    static JsonObject newUser(State st, String mobile, String password, String nickname, String avatar) {
        JsonObject u = obj("uid", st.newId(), "mobile", mobile, "password", password,
                "nickname", nickname.isEmpty() ? "用户" + mobile.substring(mobile.length() - 4) : nickname,
                "avatar", avatar, "birthday", "1970-01-01");
        st.initUser(u);
        st.users.put(s(u, "uid"), u);
        return u;
    }

    static JsonObject profile(State st, JsonObject u) {
        double missing = Math.max(0, st.seed.get("vip_hours").getAsDouble() - u.get("hours").getAsDouble());
        return obj("uid", s(u, "uid"), "nickname", s(u, "nickname"), "avatar", st.url(s(u, "avatar")),
                "mobile", s(u, "mobile"), "sex", s(u, "sex"), "birthday", s(u, "birthday"), "idcard", s(u, "idcard"),
                "realname", s(u, "realname"), "service_tel", s(st.seed, "service_tel"), "vip", st.isVip(u) ? "1" : "0",
                "D_value", String.valueOf((long) Math.ceil(missing)), "discount", s(st.seed, "vip_discount"),
                "balance", State.money(State.balance(u)));
    }

    private static JsonObject lodger(State st, JsonObject u, StubServer.Req r, JsonObject self) {
        String name = r.need("name", "请输入姓名");
        String mobile = r.need("mobile", "请输入手机号");
        State.checkMobile(mobile);
        String idcard = r.need("idcard", "请输入身份证号").toUpperCase();
        if (!idcard.matches("\\d{15}|\\d{17}[\\dX]")) throw new StubServer.Fail("身份证号格式错误");
        for (JsonElement e : u.getAsJsonArray("lodgers")) {
            if (e != self && s(e.getAsJsonObject(), "idcard").equals(idcard)) throw new StubServer.Fail("该入住人已存在");
        }
        return obj("name", name, "mobile", mobile, "idcard", idcard);
    }

    static JsonObject ownLodger(JsonObject u, String id) {
        for (JsonObject l : list(u.getAsJsonArray("lodgers"))) if (s(l, "id").equals(id)) return l;
        throw new StubServer.Fail("入住人不存在");
    }
}
