/*
 * Part of the API stand-in (see ApiServer): the server's state, kept in memory for as long as the
 * server runs. Areas with state of their own keep it in their *Routes classes, keyed by uid.
 */
package apiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    public static class User {
        public long uid;
        public String token;
        public String openId;
        public String deviceId = "";
        public String channel = "";
        public long phone;
        public String nickName;
        public String avatar = "";
        public int sex;
        public String inviteCode;
        public long createTime = System.currentTimeMillis();
        /** Gold in coins: the balance, what was earned today and ever. */
        public long gold;
        public long todayGold;
        public long totalGold;
        /** Gold earned by playing games today (the game rounds). */
        public long todayGameGold;
        /** 2 while teenager mode is on, with the password that turns it off. */
        public int adolescentType;
        public String adolescentPassword = "";
        public boolean visitor;

        public Map<String, Object> baseVo() {
            return ApiServer.map("id", uid, "avatar", avatar, "create_time", createTime,
                    "invite_code", Long.parseLong(inviteCode), "nick_name", nickName, "sex", sex);
        }

        public Map<String, Object> info() {
            return ApiServer.map("id", uid, "channel", channel, "device_id", deviceId,
                    "visitor_flag", visitor ? 1 : 0, "sex", sex, "adolescent_type", adolescentType,
                    "phone_no", phone, "invite_code", inviteCode, "nick_name", nickName,
                    "avatar", avatar, "create_time", createTime);
        }

        /** Adds (or, with a negative amount, takes) gold; earnings count towards today and total. */
        public synchronized void addGold(long amount) {
            gold += amount;
            if (amount > 0) {
                todayGold += amount;
                totalGold += amount;
            }
        }
    }

    private final AtomicLong ids = new AtomicLong(10000);
    public final Map<Long, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    /** Each user's messages, newest first; msg_status 1 once read. */
    public final Map<Long, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();
    private final AtomicLong messageIds = new AtomicLong(500);
    /** SMS codes sent, by phone number. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    public User newUser() {
        User u = new User();
        u.uid = ids.incrementAndGet();
        u.inviteCode = String.valueOf(100000 + u.uid);
        u.nickName = "user" + u.uid;
        u.openId = "open" + u.uid;
        users.put(u.uid, u);
        addMessage(u.uid, "欢迎", "欢迎来到乐游盒", "");
        return u;
    }

    public void addMessage(long uid, String title, String content, String actionUrl) {
        List<Map<String, Object>> list = messages.computeIfAbsent(uid, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        list.add(0, ApiServer.map("msg_id", String.valueOf(messageIds.incrementAndGet()), "msg_type", 1,
                "title", title, "content", content, "action_url", actionUrl, "msg_status", 0,
                "biz_type", "system", "create_time", System.currentTimeMillis(), "biz_id", "",
                "logo_url", ""));
    }

    /** Gives the user a new token, ending the one before it. */
    public synchronized String issueToken(User u) {
        if (u.token != null) {
            tokens.remove(u.token);
        }
        u.token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return u.token;
    }

    public synchronized void endToken(User u) {
        if (u.token != null) {
            tokens.remove(u.token);
            u.token = null;
        }
    }

    public User byToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    public User byPhone(long phone) {
        for (User u : users.values()) {
            if (u.phone == phone) {
                return u;
            }
        }
        return null;
    }

    public User byDevice(String deviceId) {
        for (User u : users.values()) {
            if (u.visitor && u.deviceId.equals(deviceId)) {
                return u;
            }
        }
        return null;
    }

    /** Users by gold balance, most first. */
    public List<User> byGold() {
        List<User> list = new ArrayList<>(users.values());
        list.sort((a, b) -> Long.compare(b.gold, a.gold));
        return list;
    }
}
