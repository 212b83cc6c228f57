/*
 * Part of the API stand-in (see ApiServer), area 9: the video feed (paged videos and browse
 * reports), the recommend page's sections, the activity hall's cards and recommended games, the
 * second task tab's sign-in list and video rewards, the unread message count and the version check.
 * Drink-water and sign-in state come from MainRoutes' day of the user; browsed videos and taken
 * task rewards are kept here by uid.
 */
package apiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.map;
import static apiserver.ApiServer.ok;

public class VideoRoutes {
    public static final int VIDEOS = 25;
    public static final int TASK_VIDEO_GOLD = 80;
    /** Videos each user has browsed, by uid. */
    public final Map<Long, Set<Integer>> browsed = new ConcurrentHashMap<>();
    /** Task video rewards taken, by uid: "date/task_key". */
    public final Map<Long, Set<String>> taskRewards = new ConcurrentHashMap<>();
    /** Home sections served when set (tests): replaces the default page. */
    public static volatile List<Object> sections;
    public static VideoRoutes instance;

    public void register(ApiServer s) {
        instance = this;
        s.on("api/video/list", r -> {
            int size = Math.max(1, r.intParam("size", 10));
            int from = (Math.max(1, r.intParam("page", 1)) - 1) * size;
            Store.User u = r.user();
            List<Object> list = new ArrayList<>();
            for (int i = from; i < Math.min(VIDEOS, from + size); i++) {
                Map<String, Object> v = video(i + 1);
                v.put("browsed", u != null && browsed.getOrDefault(u.uid, Set.of()).contains(i + 1));
                list.add(v);
            }
            return ok(list);
        });
        s.on("api/video/browse", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(MainRoutes.NOT_LOGGED_IN, "请先登录");
            }
            int id = r.intParam("video_id", 0);
            if (id < 1 || id > VIDEOS) {
                return fail(404, "视频不存在");
            }
            browsed.computeIfAbsent(u.uid, k -> ConcurrentHashMap.newKeySet()).add(id);
            return ok(map("browse_count", browsed.get(u.uid).size()));
        });
        s.on("api/home/recommend", r -> {
            if (sections != null) {
                return ok(sections);
            }
            Store.User u = r.user();
            int drunk = u == null ? 0 : MainRoutes.instance.day(u.uid).drunk;
            List<Object> page = new ArrayList<>();
            page.add(map("type", "DRINK", "data", map("activity_name", "喝水打卡", "btn_text",
                    drunk >= MainRoutes.CUPS ? "已喝完" : "喝第" + (drunk + 1) + "杯", "cover_img_url", "",
                    "current_drink", drunk, "desc", "已喝" + drunk + "杯", "drink_num", MainRoutes.CUPS,
                    "drink_card_status", drunk >= MainRoutes.CUPS ? "NOT_START" : "WAIT_DRINK")));
            page.add(map("type", "ACTIVITY", "data", cards()));
            List<Object> games = new ArrayList<>();
            for (int i = 1; i <= 8; i++) {
                games.add(game(i));
            }
            page.add(map("type", "GAME_QUARTERING", "data", map("title", "热门游戏", "more_link", "wlgame://game/list",
                    "game_list", games)));
            page.add(map("type", "AD_VIDEO", "data", List.of(map("ad_id", "km-home", "master_enum", "DKE",
                    "space", 5, "position", 1, "form", "DRAW_VIDEO"))));
            return ok(page);
        });
        s.on("api/activity/cards", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(MainRoutes.NOT_LOGGED_IN, "请先登录");
            }
            int drunk = MainRoutes.instance.day(u.uid).drunk;
            return ok(map("activity_card_list", cards(), "drink_card", map("activity_name", "喝水打卡",
                    "cover_img_url", "", "current_drink", drunk, "desc", "已喝" + drunk + "杯", "drink_num", MainRoutes.CUPS,
                    "status", drunk >= MainRoutes.CUPS ? 2 : 1, "btn_text", "去喝水", "multi_ad_info_list", new ArrayList<>())));
        });
        s.on("api/game/recommend", r -> {
            // the hall and the task tab get different games
            int first = "PERSONAL_CNENTER_RECOMMEND_GAME".equals(r.param("game_get_type")) ? 11 : 1;
            List<Object> list = new ArrayList<>();
            for (int i = first; i < first + 4; i++) {
                list.add(game(i));
            }
            return ok(list);
        });
        s.on("api/sign/list", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(MainRoutes.NOT_LOGGED_IN, "请先登录");
            }
            MainRoutes.Day d = MainRoutes.instance.day(u.uid);
            List<Object> days = new ArrayList<>();
            for (int i = 1; i <= 7; i++) {
                boolean done = i == 1 && d.signed;
                days.add(map("day", i, "reward", MainRoutes.SIGN_GOLD, "tag", i == 7 ? "大礼" : "", "status", done ? 1 : 0,
                        "got_reward", done ? MainRoutes.SIGN_GOLD : 0));
            }
            return ok(map("ad_reward", MainRoutes.SIGN_AD_GOLD, "dialog_border_url", "", "has_signin", d.signed,
                    "has_signin_ad", d.signedAd, "tomorrow_reward", String.valueOf(MainRoutes.SIGN_GOLD),
                    "signin_list", days, "multi_ad_info_list", new ArrayList<>(), "duration_days", d.signed ? "1" : "0"));
        });
        // the gold after a task tab's reward video: once a day for each task_key
        s.on("api/task/inspire", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(MainRoutes.NOT_LOGGED_IN, "请先登录");
            }
            String key = MainRoutes.instance.day(u.uid).date + "/" + (r.param("task_key") == null ? "video" : r.param("task_key"));
            if (!taskRewards.computeIfAbsent(u.uid, k -> ConcurrentHashMap.newKeySet()).add(key)) {
                return fail(MainRoutes.ALREADY, "奖励已经领过了");
            }
            u.addGold(TASK_VIDEO_GOLD);
            return ok(map("reward", TASK_VIDEO_GOLD, "dialog_border_url", ""));
        });
        s.on("api/message/count", r -> {
            Store.User u = r.user();
            int unread = 0;
            if (u != null) {
                for (Map<String, Object> m : s.store.messages.getOrDefault(u.uid, List.of())) {
                    if (!Integer.valueOf(1).equals(m.get("msg_status"))) {
                        unread++;
                    }
                }
            }
            return ok(unread);
        });
        s.on("api/app/version", r -> {
            int code = r.intParam("version_code", 0);
            return ok(map("update_flag", code < 2, "force_flag", 0, "version_code", 2, "version", "1.1.0",
                    "version_link", "http://127.0.0.1/wlgame-1.1.0.apk", "version_desc", "修复问题"));
        });
    }

    static List<Object> cards() {
        List<Object> cards = new ArrayList<>();
        String[] names = {"喝水打卡", "每日签到", "游戏排行", "邀请好友"};
        for (int i = 0; i < names.length; i++) {
            cards.add(map("activity_name", names[i], "cover_img_url", "", "id", i + 1, "order_num", i + 1,
                    "redirect_type", "APP", "schema_url", "wlgame://activity/" + (i + 1)));
        }
        return cards;
    }

    static Map<String, Object> game(int i) {
        return map("id", i, "name", "游戏" + i, "cover_img", "", "game_type", "H5", "url", "http://127.0.0.1/game/" + i,
                "screen_direction", i % 3 == 0 ? "HORIZONTAL" : "VERTICAL");
    }

    static Map<String, Object> video(int i) {
        return map("id", i, "title", "视频" + i, "cover_url", "http://127.0.0.1/video/" + i + ".jpg",
                "screen_direction", i % 2 == 0 ? "h" : "v", "video_url", "http://127.0.0.1/video/" + i + ".mp4",
                "jumper_type", "GAME", "game_id", i, "video_type", "GAME_VIDEO");
    }
}
