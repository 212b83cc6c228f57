/*
 * Part of the API stand-in (see ApiServer): the games. The game list comes from the data
 * file games.json next to this class; each game's page is a small HTML game at h5game/<id>.html
 * that talks to the app through its JavaScript bridge; its cover and pictures at img/game/ are
 * plain placeholders drawn here, one disc in a colour of the game's id. Per user it keeps the games
 * played (my games, most recent first), the play rounds (a round pays its coins once the game was
 * played for its time_len seconds; after DAILY_ROUNDS paid rounds the day's limit is reached; its
 * reward video pays INSPIRE_GOLD once), the ad clicks and the ranking scores (static, so tests can
 * read and set them).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

import static apiserver.AccountRoutes.BAD_REQUEST;
import static apiserver.AccountRoutes.NOT_LOGGED_IN;
import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.map;
import static apiserver.ApiServer.ok;

public class GameRoutes {
    /** Paid rounds a user may play a day; the last one answers daily_limit. */
    public static final int DAILY_ROUNDS = 3;
    /** Refused play report: the round was not played long enough, or is unknown. */
    public static final int NOT_FINISHED = 1501;
    public static final int NO_SUCH_GAME = 1404;
    /** Extra gold for watching an ad in the reward dialog. */
    public static final int INSPIRE_GOLD = 20;

    /** One game of games.json. */
    public static class Game {
        public String id;
        public String name;
        public String desc;
        public String screen_direction;
        public int play_num;
        public float score;
        public int time_len;
        public int coins;
        public boolean recommend;
        public int imgs;
    }

    /** A play round handed out by a start report (or as the next task). */
    public static class Round {
        public final long timestamp;
        public final String gameId;
        public boolean paid;
        public boolean inspired;

        Round(long timestamp, String gameId) {
            this.timestamp = timestamp;
            this.gameId = gameId;
        }
    }

    public final List<Game> games = load();
    /** Ids of the games each user played, most recent first. */
    public static final Map<Long, List<String>> PLAYED = new ConcurrentHashMap<>();
    public static final Map<Long, Map<Long, Round>> ROUNDS = new ConcurrentHashMap<>();
    public static final Map<Long, Integer> PAID_ROUNDS = new ConcurrentHashMap<>();
    /** Best ranking score by uid and game id. */
    public static final Map<Long, Map<String, Long>> SCORES = new ConcurrentHashMap<>();
    private final AtomicLong stamps = new AtomicLong(System.currentTimeMillis() / 1000);

    public void register(ApiServer s) {
        s.on("api/game/adult", r -> {
            Store.User u = r.user();
            // teenager mode hides the games
            return ok(String.valueOf(u != null && u.adolescentType == 2));
        });
        s.on("api/game/list2", r -> page(r, allGames(s)));
        s.on("api/home/game_list", r -> page(r, allGames(s))); // the home page's game grid
        s.on("api/game/list", r -> page(r, recommended(s, r.user())));
        // the task tab's games to share: the recommended games and the ones the user played
        s.on("api/task/share_games", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> history = new ArrayList<>();
            for (String id : u == null ? Collections.<String>emptyList() : PLAYED.getOrDefault(u.uid, Collections.emptyList())) {
                history.add(shared(s, u, game(id)));
            }
            List<Map<String, Object>> recommend = new ArrayList<>();
            for (Map<String, Object> g : recommended(s, u)) {
                recommend.add(shared(s, u, game((String) g.get("id"))));
            }
            return ok(map("app_name", "乐游盒", "main_title", "一起来玩", "sub_title", "边玩边赚金币",
                    "share_url", base(s) + "h5/invite_friend.html", "recommend_game_list", recommend,
                    "history_game_list", history));
        });
        s.on("api/game/search", r -> {
            String name = r.param("name").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Game g : games) {
                if (!name.isEmpty() && g.name.contains(name)) {
                    found.add(item(s, g));
                }
            }
            return ok(found.isEmpty() ? map("games", null, "recommend_games", recommended(s, r.user()))
                    : map("games", found, "recommend_games", null));
        });
        s.on("api/game/detail", r -> {
            Game g = game(r.param("id"));
            if (g == null) {
                return fail(NO_SUCH_GAME, "游戏不存在");
            }
            List<String> imgs = new ArrayList<>();
            for (int i = 1; i <= g.imgs; i++) {
                imgs.add(base(s) + "img/game/" + g.id + "_" + i + ".png");
            }
            Map<String, Object> detail = item(s, g);
            detail.put("desc", g.desc);
            detail.put("score", g.score);
            detail.put("imgs", imgs);
            return ok(detail);
        });
        s.on("api/game/history", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : PLAYED.getOrDefault(u.uid, Collections.emptyList())) {
                list.add(item(s, game(id)));
            }
            return page(r, list);
        });
        s.on("api/game/play", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            Game g = game(r.param("game_id"));
            if (g == null) {
                return fail(NO_SUCH_GAME, "游戏不存在");
            }
            Map<Long, Round> mine = ROUNDS.computeIfAbsent(u.uid, k -> new ConcurrentHashMap<>());
            boolean limit = PAID_ROUNDS.getOrDefault(u.uid, 0) >= DAILY_ROUNDS;
            if (r.param("timestamp").isEmpty()) {
                List<String> list = PLAYED.computeIfAbsent(u.uid, k -> new CopyOnWriteArrayList<>());
                list.remove(g.id);
                list.add(0, g.id);
                Round round = newRound(mine, g.id);
                return ok(play(g, round.timestamp, 0, limit, null));
            }
            Round round = mine.get(parseLong(r.param("timestamp")));
            if (round == null || round.paid || !round.gameId.equals(g.id)) {
                return fail(NOT_FINISHED, "本局游戏已结束");
            }
            int seconds = r.intParam("game_len", 0);
            if (seconds < g.time_len) {
                return fail(NOT_FINISHED, "再玩" + (g.time_len - seconds) + "秒即可领取金币");
            }
            round.paid = true;
            int coins = 0;
            if (!limit) {
                coins = g.coins;
                u.addGold(coins);
                u.todayGameGold += coins;
                PAID_ROUNDS.merge(u.uid, 1, Integer::sum);
            }
            boolean limitNow = PAID_ROUNDS.getOrDefault(u.uid, 0) >= DAILY_ROUNDS;
            Round next = newRound(mine, g.id);
            return ok(play(g, round.timestamp, coins, limitNow, map("timestamp", next.timestamp)));
        });
        s.on("api/game/inspire", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            Round round = ROUNDS.getOrDefault(u.uid, Collections.emptyMap()).get(parseLong(r.param("timestamp")));
            if (round == null || round.inspired) {
                return fail(NOT_FINISHED, "本局奖励已领取");
            }
            round.inspired = true;
            u.addGold(INSPIRE_GOLD);
            return ok(map("reward", INSPIRE_GOLD, "dialog_border_url", ""));
        });
        s.on("api/game/ad_info", r -> ok(Collections.singletonList(
                map("ad_id", "km-7", "master_enum", "DKE", "form", "REWARD_VIDEO", "space", "GAME_REWARD",
                        "position", 1))));
        s.on("api/game/ranking/add", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            long score = parseLong(r.param("score"));
            if (game(r.param("game_id")) == null || score < 0) {
                return fail(BAD_REQUEST, "成绩不正确");
            }
            SCORES.computeIfAbsent(u.uid, k -> new ConcurrentHashMap<>()).merge(r.param("game_id"), score, Math::max);
            return ok(map("reward", 0, "dialog_border_url", ""));
        });
        s.on("img/game/", r -> {
            Game g = game(r.tail.replaceAll("(_\\d+)?\\.png$", ""));
            return g == null ? fail(404, "no such image: " + r.tail) : cover(g);
        });
        s.on("h5game/", r -> {
            Game g = game(r.tail.replace(".html", ""));
            if (g == null) {
                return fail(404, "no such game: " + r.tail);
            }
            return page(g);
        });
    }

    private Round newRound(Map<Long, Round> mine, String gameId) {
        Round round = new Round(stamps.incrementAndGet(), gameId);
        mine.put(round.timestamp, round);
        return round;
    }

    private static Map<String, Object> play(Game g, long timestamp, int coins, boolean limit, Object next) {
        return map("timestamp", timestamp, "time_len", g.time_len, "coins", coins, "is_double", false,
                "daily_limit", limit, "dialog_border_url", "", "inspire_btn", "看视频再领" + INSPIRE_GOLD + "金币",
                "ad_info_list", Collections.singletonList(map("ad_id", "km-" + g.id, "master_enum", "DKE",
                        "space", "GAME_REWARD", "position", 1, "form", "INSPIRE_VIDEO")), "next_task", next);
    }

    /** A game's placeholder picture: one disc in a colour of the game's id, drawn headless as a PNG. */
    private static byte[] cover(Game g) throws Exception {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = image.createGraphics();
        canvas.setColor(Color.WHITE);
        canvas.fillRect(0, 0, 120, 120);
        canvas.setColor(Color.getHSBColor(Math.floorMod(g.id.hashCode() * 37, 360) / 360f, 0.6f, 0.9f));
        canvas.fillOval(10, 10, 100, 100);
        canvas.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private Object page(Request r, List<Map<String, Object>> all) {
        int page = Math.max(1, r.intParam("page", 1));
        int size = Math.max(1, r.intParam("size", 20));
        int from = Math.min(all.size(), (page - 1) * size);
        return ok(map("data_list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)))));
    }

    private List<Map<String, Object>> allGames(ApiServer s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Game g : games) {
            list.add(item(s, g));
        }
        return list;
    }

    /** The recommended games the user has not played yet. */
    private List<Map<String, Object>> recommended(ApiServer s, Store.User u) {
        List<String> mine = u == null ? Collections.emptyList() : PLAYED.getOrDefault(u.uid, Collections.emptyList());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Game g : games) {
            if (g.recommend && !mine.contains(g.id)) {
                list.add(item(s, g));
            }
        }
        return list;
    }

    private Map<String, Object> item(ApiServer s, Game g) {
        return map("id", g.id, "name", g.name, "cover_img", base(s) + "img/game/" + g.id + ".png",
                "url", base(s) + "h5game/" + g.id + ".html", "screen_direction", g.screen_direction,
                "play_num", g.play_num);
    }

    private Map<String, Object> shared(ApiServer s, Store.User u, Game g) {
        return map("id", Integer.parseInt(g.id), "game_id", Integer.parseInt(g.id), "uid", u == null ? 0 : u.uid,
                "num", g.play_num, "game", item(s, g));
    }

    public Game game(String id) {
        for (Game g : games) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** The game page: counts its score and reports it and its ad requests through the bridge. */
    private static String page(Game g) {
        return "<html><head><meta charset=\"utf-8\"><title>" + g.name + "</title></head><body>"
                + "<h1>" + g.name + "</h1><button id=\"hit\">+10</button><button id=\"ad\">看广告</button>"
                + "<script>var score = 0;"
                + "function bridge(f) { if (window.WebViewJavascriptBridge) f(WebViewJavascriptBridge);"
                + " else document.addEventListener('WebViewJavascriptBridgeReady', function () { f(WebViewJavascriptBridge); }); }"
                + "bridge(function (b) {"
                + " b.registerHandler('webViewDisable', function () { document.title = 'paused'; });"
                + " b.registerHandler('webViewEnable', function () { document.title = '" + g.name + "'; });"
                + " document.getElementById('hit').onclick = function () { score += 10; b.callHandler('pushScore', '' + score); };"
                + " document.getElementById('ad').onclick = function () { b.callHandler('playAd', ''); };"
                + "});"
                + "function adPlaySuccess() { score += 100; } function adPlayError() {}"
                + "</script></body></html>";
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** This server's address as the app reaches it, e.g. "http://127.0.0.1:8765/". */
    private static String base(ApiServer s) {
        try {
            Field f = ApiServer.class.getDeclaredField("http");
            f.setAccessible(true);
            return "http://127.0.0.1:" + ((HttpServer) f.get(s)).getAddress().getPort() + "/";
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Game> load() {
        try (InputStream in = Files.newInputStream(dataFile())) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<Game>>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read games.json", e);
        }
    }

    /** stubs/apiserver/games.json of the project, looked for up from the working directory and the classes. */
    private static Path dataFile() throws Exception {
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        for (String entry : System.getProperty("java.class.path", "").split(java.io.File.pathSeparator)) {
            if (!entry.isEmpty()) {
                starts.add(Paths.get(entry).toAbsolutePath());
            }
        }
        for (Path dir : starts) {
            for (Path d = dir; d != null; d = d.getParent()) {
                Path file = d.resolve("stubs/apiserver/games.json");
                if (Files.exists(file)) {
                    return file;
                }
            }
        }
        throw new IllegalStateException("stubs/apiserver/games.json not found");
    }
}
