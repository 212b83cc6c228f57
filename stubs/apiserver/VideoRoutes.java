/*
 * Part of the API stand-in (see ApiServer): the video feed (paged videos and browse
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
    public static final int BROWSE_SECONDS = 10;
    public static final int BROWSE_GOLD = 10;
    public static final int BROWSE_LIMIT = 20;
    static final String[] FEED_TYPES = {"small_video", "game_video", "release_video"};
    /** Feed items that paid their browse coins, by uid: "video_type/video_id". */
    public final Map<Long, Set<String>> browsedIds = new ConcurrentHashMap<>();
    /** Task video rewards taken, by uid: "date/task_key". */
    public final Map<Long, Set<String>> taskRewards = new ConcurrentHashMap<>();
    /** Home sections served when set (tests): replaces the default page. */
    public static volatile List<Object> sections;
    public static VideoRoutes instance;

    public void register(ApiServer s) {
        instance = this;
        // the feed: pages of page_no (10 items); every 5th item is a draw ad slot (a kuaima ad,
        // then a toutiao one to fall back on); the videos are small, game and released videos in turn
        s.on("api/video/list", r -> {
            int from = (Math.max(1, r.intParam("page_no", 1)) - 1) * 10;
            List<Object> list = new ArrayList<>();
            for (int i = from; i < Math.min(VIDEOS, from + 10); i++) {
                list.add((i + 1) % 5 == 0
                        ? map("type", "ad", "data", List.of(
                                map("ad_id", "km-" + (i + 1), "master_enum", "WELIADS", "item_id", "ad" + (i + 1), "source", "ad"),
                                map("ad_id", "tt-" + (i + 1), "master_enum", "TOUTIAO", "item_id", "ad" + (i + 1), "source", "ad")))
                        : map("type", FEED_TYPES[i % 3], "data", video(i + 1, base(r))));
            }
            return ok(list);
        });
        s.on("video/cover/", r -> "cover " + r.tail);
        s.on("api/video/info", r -> {
            List<Object> list = new ArrayList<>();
            for (String id : String.valueOf(r.param("item_ids")).split(",")) {
                if (id.matches("\\d+") && Integer.parseInt(id) >= 1 && Integer.parseInt(id) <= VIDEOS) {
                    list.add(video(Integer.parseInt(id), base(r)));
                }
            }
            return ok(list);
        });
        // a browse report: without a video, the ring's length; with view_len of a whole ring, the
        // video's coins (once a video, BROWSE_LIMIT in all, then daily_limit)
        s.on("api/video/browse", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(MainRoutes.NOT_LOGGED_IN, "请先登录");
            }
            String id = r.param("video_id");
            Map<String, Object> answer = map("time_len", BROWSE_SECONDS, "timestamp", System.currentTimeMillis() / 1000,
                    "coins", "", "daily_limit", false);
            if (id == null) {
                return ok(answer);
            }
            Set<String> seen = browsedIds.computeIfAbsent(u.uid, k -> ConcurrentHashMap.newKeySet());
            if (seen.size() >= BROWSE_LIMIT) {
                answer.put("daily_limit", true);
            } else if (r.intParam("view_len", 0) >= BROWSE_SECONDS && seen.add(r.param("video_type") + "/" + id)) {
                u.addGold(BROWSE_GOLD);
                answer.put("coins", String.valueOf(BROWSE_GOLD));
            }
            return ok(answer);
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
            page.add(map("type", "GAME_QUARTERING", "data", map("title", "热门游戏", "more_link", "wlbox://games",
                    "game_list", games)));
            page.add(map("type", "AD_VIDEO", "data", List.of(map("ad_id", "km-0", "master_enum", "DKE",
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
        // each card opens its screen through the app's Dispatcher: the home tab's drinks, the task
        // tab's sign-in, the rank, the mine tab's invite
        String[] links = {"wlbox://main?tab=0", "wlbox://main?tab=1", "wlbox://range", "wlbox://main?tab=2"};
        for (int i = 0; i < names.length; i++) {
            cards.add(map("activity_name", names[i], "cover_img_url", "", "id", i + 1, "order_num", i + 1,
                    "redirect_type", "Native", "schema_url", links[i]));
        }
        return cards;
    }

    static Map<String, Object> game(int i) {
        return map("id", i, "name", "游戏" + i, "cover_img", "", "game_type", "H5", "url", "http://127.0.0.1/game/" + i,
                "screen_direction", i % 3 == 0 ? "HORIZONTAL" : "VERTICAL");
    }

    /** This server's address as the app reaches it, e.g. "http://127.0.0.1:8765/". */
    static String base(Request r) {
        try {
            java.lang.reflect.Field f = ApiServer.class.getDeclaredField("http");
            f.setAccessible(true);
            return "http://127.0.0.1:" + ((com.sun.net.httpserver.HttpServer) f.get(r.server)).getAddress().getPort() + "/";
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A feed video; its cover is served by this stand-in (video/cover/N.jpg, a placeholder body). */
    static Map<String, Object> video(int i, String base) {
        return map("item_id", String.valueOf(i), "game_id", String.valueOf(i), "title", "视频" + i, "source", "wlbox",
                "play_url", "http://127.0.0.1/video/" + i + ".mp4", "video_url", "http://127.0.0.1/video/" + i + ".mp4",
                "img_url", base + "video/cover/" + i + ".jpg", "cover_url", base + "video/cover/" + i + ".jpg",
                "screen_direction", i % 2 == 0 ? "HORIZONTAL" : "VERTICAL", "like_num", i, "share_num", 2 * i,
                "jumper_type", "H5", "android_url", "http://127.0.0.1/game/" + i, "btn_name", "立即玩");
    }
}
