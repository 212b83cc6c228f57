/*
 * Part of the API stand-in (see ApiServer): launch, login, the user's profile, teenager mode,
 * home config and the gold balance.
 */
package apiserver;

import java.util.Random;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.map;
import static apiserver.ApiServer.ok;

public class AccountRoutes {
    public static final int NOT_LOGGED_IN = 1001;
    public static final int BAD_REQUEST = 1002;
    public static final int WRONG_CODE = 1003;
    private final Random random = new Random();

    public void register(ApiServer s) {
        s.on("api/app/init", r -> ok(r.param("device_id")));
        s.on("api/user/sms_code", r -> {
            String tel = r.param("tel");
            if (!tel.matches("1\\d{10}")) {
                return fail(BAD_REQUEST, "手机号码格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            s.store.smsCodes.put(tel, code);
            return ok(null);
        });
        s.on("api/user/login/phone", r -> {
            String tel = r.param("tel");
            String code = s.store.smsCodes.get(tel);
            if (code == null || !code.equals(r.param("ticket"))) {
                return fail(WRONG_CODE, "验证码错误");
            }
            s.store.smsCodes.remove(tel);
            Store.User u = s.store.byPhone(Long.parseLong(tel));
            boolean isNew = u == null;
            if (isNew) {
                u = s.store.newUser();
                u.phone = Long.parseLong(tel);
            }
            u.deviceId = r.param("device_id");
            return ok(login(s, u, isNew));
        });
        s.on("api/user/login/device", r -> {
            String device = r.param("device_id");
            if (device.isEmpty()) {
                return fail(BAD_REQUEST, "缺少设备号");
            }
            Store.User u = s.store.byDevice(device);
            boolean isNew = u == null;
            if (isNew) {
                u = s.store.newUser();
                u.visitor = true;
                u.deviceId = device;
                u.channel = r.param("channel");
            }
            return ok(login(s, u, isNew));
        });
        s.on("api/user/login/wx", r -> {
            if (r.param("code").isEmpty()) {
                return fail(BAD_REQUEST, "微信授权失败");
            }
            Store.User u = s.store.newUser();
            return ok(login(s, u, true));
        });
        s.on("api/user/wlkk_reward", r -> ok(map("has_dialog", false, "reward", "0", "title", "")));
        s.on("api/user/info", r -> {
            Store.User u = r.user();
            // The edit screen saves through this request (ProfileModel.loadUserInfo with nick_name, sex, avatar).
            if (u != null && !r.param("nick_name").isEmpty()) {
                u.nickName = r.param("nick_name");
                u.sex = r.intParam("sex", u.sex);
                u.avatar = r.param("avatar").isEmpty() ? u.avatar : r.param("avatar");
            }
            return u == null ? fail(NOT_LOGGED_IN, "请先登录") : ok(u.info());
        });
        s.on("api/user/update", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            if (!r.param("nick_name").isEmpty()) {
                u.nickName = r.param("nick_name");
            }
            if (!r.param("avatar").isEmpty()) {
                u.avatar = r.param("avatar");
            }
            u.sex = r.intParam("sex", u.sex);
            return ok(u.info());
        });
        s.on("api/user/logout", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            s.store.endToken(u);
            return ok(null);
        });
        s.on("api/user/bind_phone", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            String tel = r.param("tel");
            String code = s.store.smsCodes.get(tel);
            if (code == null || !code.equals(r.param("ticket"))) {
                return fail(WRONG_CODE, "验证码错误");
            }
            Store.User other = s.store.byPhone(Long.parseLong(tel));
            if (other != null && other != u) {
                return fail(BAD_REQUEST, "该手机号已绑定其他账号");
            }
            s.store.smsCodes.remove(tel);
            u.phone = Long.parseLong(tel);
            u.visitor = false;
            return ok(null);
        });
        s.on("api/user/adolescent/open", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            if (!r.param("password").matches("\\d{4}")) {
                return fail(BAD_REQUEST, "请输入4位数字密码");
            }
            u.adolescentType = 2;
            u.adolescentPassword = r.param("password");
            return ok(null);
        });
        s.on("api/user/adolescent/close", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            if (!u.adolescentPassword.equals(r.param("password"))) {
                return fail(BAD_REQUEST, "密码错误");
            }
            u.adolescentType = 0;
            u.adolescentPassword = "";
            return ok(null);
        });
        s.on("api/upload/token", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            long expire = System.currentTimeMillis() / 1000 + 600;
            String policy = "uid=" + u.uid + ";expire=" + expire;
            return ok(map("bucket", "avatar", "policy", policy,
                    "signature", Integer.toHexString((policy + u.token).hashCode()), "expire", expire));
        });
        s.on("upload/", r -> {
            if (r.param("file").isEmpty() || r.param("policy").isEmpty()) {
                return fail(BAD_REQUEST, "no file");
            }
            String uid = r.param("policy").replaceAll("uid=(\\d+);.*", "$1");
            return map("url", "/" + r.tail + "/" + uid + "/" + r.param("file"));
        });
        s.on("api/message/list", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            Object list = s.store.messages.getOrDefault(u.uid, java.util.Collections.emptyList());
            return ok(s.gson.toJson(map("data_list", list)));
        });
        s.on("api/message/read/", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            for (java.util.Map<String, Object> m : s.store.messages.getOrDefault(u.uid, java.util.Collections.emptyList())) {
                if (m.get("msg_id").equals(r.tail)) {
                    m.put("msg_status", 1);
                    return ok(r.tail);
                }
            }
            return fail(BAD_REQUEST, "消息不存在");
        });
        s.on("api/home/config", r -> ok(map("game_tab", 1, "task_tab", 1)));
        s.on("api/gold/number", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            return ok(map("balance_gold", String.valueOf(u.gold), "today_gold", String.valueOf(u.todayGold),
                    "total_gold", String.valueOf(u.totalGold), "exchange_desc", "10000金币=1元",
                    "gold_clear_desc", "", "today_game_gold", String.valueOf(u.todayGameGold), "today_video_gold", "0"));
        });
    }

    private static Object login(ApiServer s, Store.User u, boolean isNew) {
        String token = s.store.issueToken(u);
        return map("acctk", token, "open_id", u.openId, "uid", u.uid, "user_base_vo", u.baseVo(),
                "new_user_flag", isNew, "wlkk_divert_dialog", map("has_dialog", false, "reward", "0", "title", ""));
    }
}
