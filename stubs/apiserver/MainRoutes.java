/*
 * Part of the API stand-in (see ApiServer): the main screen's endpoints. Sign-in state and
 * sign-in, the barrage line, the game tab flag (GameRoutes serves the home game list), the daily
 * drink-water slots and drinking, the novice and daily tasks and their rewards, friends, and the
 * gold flows. Each user's day is kept here by uid; gold goes through Store.User.addGold.
 */
package apiserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.map;
import static apiserver.ApiServer.ok;

public class MainRoutes {
    public static final int NOT_LOGGED_IN = 1001;
    public static final int NOT_YET = 2001;
    public static final int ALREADY = 2002;
    /** Drink slots a day, their gold, the extra gold after a video and the sign-in gold. */
    public static final int CUPS = 8;
    public static final int CUP_GOLD = 30;
    public static final int EXTRA_GOLD = 50;
    public static final int SIGN_GOLD = 100;
    public static final int SIGN_AD_GOLD = 60;

    /** One user's day and gold history. */
    public static class Day {
        public String date = today();
        public int drunk;
        public int extras;
        public boolean signed;
        public boolean signedAd;
        public int shares;
        public final Set<String> received = new HashSet<>();
        /** Novice tasks are once per user, so they outlive the day. */
        public final Set<String> noviceReceived = new HashSet<>();
        /** Gold flows, newest first. */
        public final List<Map<String, Object>> flows = new CopyOnWriteArrayList<>();
    }

    /** Users whose home page hides the game tab. */
    public final Set<Long> hideGames = ConcurrentHashMap.newKeySet();
    /** Each user's invited friends and the gold they brought in. */
    public final Map<Long, Set<Long>> fans = new ConcurrentHashMap<>();
    public final Map<Long, Long> fansIncome = new ConcurrentHashMap<>();
    private final Map<Long, Day> days = new ConcurrentHashMap<>();
    /** Recent gold news of all users, newest first, for the barrage. */
    private final List<String> news = new CopyOnWriteArrayList<>();

    public static MainRoutes instance;

    public void register(ApiServer s) {
        instance = this;
        s.on("api/sign/state", r -> withUser(r, (u, d) -> ok(map("has_signin", d.signed,
                "has_signin_ad", d.signedAd, "tomorrow_reward", SIGN_GOLD, "ad_info_list", new ArrayList<>()))));
        // the sign-in page's request: the first call signs in, a later one with extra=1 takes the extra gold
        s.on("api/sign/in", r -> withUser(r, (u, d) -> {
            if (!d.signed) {
                d.signed = true;
                return ok(map("reward", gold(u, d, SIGN_GOLD, "签到")));
            }
            if ("1".equals(r.param("extra")) && !d.signedAd) {
                d.signedAd = true;
                return ok(map("reward", gold(u, d, SIGN_AD_GOLD, "签到额外奖励")));
            }
            return fail(ALREADY, "今天已经签到了");
        }));
        s.on("api/barrage/index", r -> {
            int count = Math.max(1, r.intParam("count", 20));
            List<String> lines = new ArrayList<>(news.subList(0, Math.min(count, news.size())));
            if (lines.isEmpty()) {
                lines.add("喝水打卡、做任务，天天领金币");
            }
            return ok(lines);
        });
        s.on("api/home/game_show", r -> withUser(r, (u, d) -> ok(!hideGames.contains(u.uid))));
        s.on("api/drink/list", r -> withUser(r, (u, d) -> {
            List<Object> cups = new ArrayList<>();
            for (int i = 0; i < CUPS; i++) {
                int status = i < d.drunk ? 2 : i == d.drunk ? 1 : 0;
                cups.add(map("index", i, "start_time", (7 + 2 * i) + ":00", "end_time", (9 + 2 * i) + ":00",
                        "reward", CUP_GOLD, "got_reward", i < d.drunk ? CUP_GOLD : 0, "status", status,
                        "btn_text", status == 2 ? "已打卡" : status == 1 ? "打卡" : "未开始", "desc", "第" + (i + 1) + "杯"));
            }
            Object ad = map("ad_id", 1, "space", "DRINK_PUNCH_CLOCK", "form", "INSPIRE_VIDEO", "position", 1,
                    "sort", 1, "master_enum", "TT");
            List<Object> ads = new ArrayList<>();
            ads.add(ad);
            return ok(map("ad_info_list", ads, "multi_ad_info_list", new ArrayList<>(),
                    "balance_gold", String.valueOf(u.gold), "today_gold", String.valueOf(u.todayGold),
                    "total_gold", String.valueOf(u.totalGold), "current_drink", d.drunk,
                    "current_desc", d.drunk >= CUPS ? "今天的水喝完了" : "已喝" + d.drunk + "杯，还差" + (CUPS - d.drunk) + "杯",
                    "drink_list", cups));
        }));
        s.on("api/drink/drink", r -> withUser(r, (u, d) -> {
            int index = r.intParam("index", -1);
            if (index < d.drunk) {
                return fail(ALREADY, "这杯水已经喝过了");
            }
            if (index != d.drunk) {
                return fail(NOT_YET, "还没到这杯水的时间");
            }
            d.drunk++;
            return ok(map("reward", gold(u, d, CUP_GOLD, "喝水打卡"), "drink_toast", "打卡成功",
                    "inspire_btn", "看视频再领" + EXTRA_GOLD + "金币", "account_exchange", "10000金币=1元",
                    "dialog_border_url", "", "is_pre_drink", false, "show_dialog_time", 3,
                    "pre_multi_ad_info_list", new ArrayList<>()));
        }));
        // the extra gold after a reward video: once for each cup drunk
        s.on("api/drink/inspire", r -> withUser(r, (u, d) -> {
            if (d.extras >= d.drunk) {
                return fail(ALREADY, "奖励已经领过了");
            }
            d.extras++;
            return ok(map("reward", gold(u, d, EXTRA_GOLD, "看视频额外奖励"), "dialog_border_url", ""));
        }));
        s.on("api/ad/get_report", r -> ok(null));
        s.on("api/task/list", r -> withUser(r, (u, d) -> ok(map("balance_gold", String.valueOf(u.gold),
                "today_gold", String.valueOf(u.todayGold), "total_gold", String.valueOf(u.totalGold),
                "novice_task_list", tasks(d, true), "daily_task_list", tasks(d, false),
                "multi_ad_info_list", new ArrayList<>()))));
        s.on("api/task/receive/daily", r -> withUser(r, (u, d) -> receive(u, d, r.param("task_key"), false)));
        s.on("api/task/receive/novice", r -> withUser(r, (u, d) -> receive(u, d, r.param("task_key"), true)));
        s.on("api/task/share_callback", r -> withUser(r, (u, d) -> {
            d.shares++;
            return ok(null);
        }));
        s.on("api/user/friend", r -> withUser(r, (u, d) -> ok(map("fan_num", fans.getOrDefault(u.uid, new HashSet<>()).size(),
                "invite_code", Long.parseLong(u.inviteCode), "total_fans_income", fansIncome.getOrDefault(u.uid, 0L)))));
        s.on("api/gold/flows", r -> withUser(r, (u, d) -> ok(map("balance_gold", String.valueOf(u.gold),
                "today_gold", String.valueOf(u.todayGold), "total_gold", String.valueOf(u.totalGold),
                "gold_clear_desc", "金币每天凌晨兑换为零钱", "flows", d.flows))));
    }

    interface UserHandler {
        Object handle(Store.User u, Day d) throws Exception;
    }

    private Object withUser(Request r, UserHandler h) throws Exception {
        Store.User u = r.user();
        if (u == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        return h.handle(u, day(u.uid));
    }

    /** The user's day, started again when the date has changed (the novice tasks and flows stay). */
    public synchronized Day day(long uid) {
        Day d = days.computeIfAbsent(uid, k -> new Day());
        if (!d.date.equals(today())) {
            Day next = new Day();
            next.noviceReceived.addAll(d.noviceReceived);
            next.flows.addAll(d.flows);
            days.put(uid, next);
            d = next;
        }
        return d;
    }

    private int gold(Store.User u, Day d, int amount, String title) {
        u.addGold(amount);
        d.flows.add(0, map("title", title, "opt", 1, "amount", amount,
                "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        news.add(0, u.nickName + " " + title + "获得" + amount + "金币");
        return amount;
    }

    /** Tasks: key, name, reward, progress, total; status 1 to do, 2 done and unclaimed, 3 claimed. */
    private List<Object> tasks(Day d, boolean novice) {
        List<Object> list = new ArrayList<>();
        if (novice) {
            list.add(task(d, true, "first_drink", "喝第一杯水", 100, Math.min(d.drunk, 1), 1, "去打卡"));
        } else {
            list.add(task(d, false, "drink_4", "今日喝水4杯", 50, Math.min(d.drunk, 4), 4, "去打卡"));
            list.add(task(d, false, "share_game", "分享游戏给好友", 30, Math.min(d.shares, 1), 1, "去分享"));
        }
        return list;
    }

    private Object task(Day d, boolean novice, String key, String name, int reward, int progress, int total, String todo) {
        boolean got = (novice ? d.noviceReceived : d.received).contains(key);
        int status = got ? 3 : progress >= total ? 2 : 1;
        return map("task_key", key, "name", name, "reward", reward, "got_reward", got ? reward : 0,
                "progressing", progress, "total_progress", total, "type", novice ? 1 : 2, "icon", 0,
                "desc", name + "可得" + reward + "金币", "game_id", "", "h5_url", "", "status", status,
                "btn_title", status == 3 ? "已领取" : status == 2 ? "领取" : todo);
    }

    private Object receive(Store.User u, Day d, String key, boolean novice) {
        for (Object o : tasks(d, novice)) {
            Map<?, ?> t = (Map<?, ?>) o;
            if (!t.get("task_key").equals(key)) {
                continue;
            }
            int status = (Integer) t.get("status");
            if (status == 3) {
                return fail(ALREADY, "奖励已经领过了");
            }
            if (status != 2) {
                return fail(NOT_YET, "任务还没完成");
            }
            (novice ? d.noviceReceived : d.received).add(key);
            int reward = gold(u, d, (Integer) t.get("reward"), (String) t.get("name"));
            return ok(map("reward", reward, "task_key", key, "success_toast", "领取成功", "show_dialog", true,
                    "dialog_border_url", "", "inspire_btn", "", "account_exchange", "10000金币=1元", "show_dialog_time", 3));
        }
        return fail(NOT_YET, "没有这个任务");
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
