/*
 * Part of the API stand-in (see ApiServer): the rankings. Gold is the one score the
 * stand-in keeps, so the wealth ranking (COIN_GET) ranks the users holding gold by their balance
 * (Store.byGold); the other ranking types answer their title with no entries. The main list holds
 * the wealth card (top 3) once someone holds gold, else nothing; the detail answers the ranking of
 * the request's type (top 50), the caller's own place and the game_id asked for (no game
 * ranking is kept, so none has entries or a page); the share info gives the caller's place and gold for the share picture.
 */
package apiserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static apiserver.AccountRoutes.NOT_LOGGED_IN;
import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.map;
import static apiserver.ApiServer.ok;

public class RankRoutes {
    public static final String COIN_GET = "COIN_GET";

    public void register(ApiServer s) {
        s.on("api/rank/list", r -> {
            List<Map<String, Object>> top = entries(r.server, COIN_GET, 3);
            return ok(top.isEmpty() ? Collections.emptyList() : Collections.singletonList(map(
                    "title", title(COIN_GET), "sub_title", "按金币余额排名", "ranking_type", COIN_GET,
                    "game_id", "", "lists", top)));
        });
        s.on("api/rank/detail", r -> {
            String type = r.param("type");
            String gameId = r.param("game_id");
            Store.User u = r.user();
            int place = place(r.server, type, u);
            return ok(map("title", title(type), "sub_title", COIN_GET.equals(type) ? "按金币余额排名" : "",
                    "ranking_type", type, "game_id", gameId, "game_url", "",
                    "buttom_left_btn_txt", "炫耀一下", "buttom_right_btn_txt", "去赚金币",
                    "buttom_txt", u == null ? "登录后查看排名" : place > 0 ? "我的排名：第" + place + "名" : "暂未上榜",
                    "lists", entries(r.server, type, 50)));
        });
        s.on("api/rank/share", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            int place = place(r.server, r.param("type"), u);
            String code = u.inviteCode == null ? "" : u.inviteCode.replaceAll("\\D", "");
            return ok(map("score", u.gold, "invite_code", code.isEmpty() ? 0 : Integer.parseInt(code),
                    "title", Arrays.asList(place > 0 ? "我在" + title(r.param("type")) + "排第" + place + "名" : "我在玩游戏赚金币",
                            "已有" + u.gold + "金币")));
        });
    }

    private static String title(String type) {
        switch (type) {
            case COIN_GET:
                return "财富榜";
            case "PLAY_GAME_TIME":
                return "时长榜";
            case "DRINK":
                return "喝水榜";
            case "GAME":
                return "游戏榜";
            default:
                return "排行榜";
        }
    }

    /** The users holding gold, most first: only the wealth ranking has scores here. */
    private static List<Store.User> ranked(ApiServer server, String type) {
        List<Store.User> list = new ArrayList<>();
        if (COIN_GET.equals(type)) {
            for (Store.User u : server.store.byGold()) {
                if (u.gold > 0) {
                    list.add(u);
                }
            }
        }
        return list;
    }

    private static List<Map<String, Object>> entries(ApiServer server, String type, int max) {
        List<Store.User> users = ranked(server, type);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < users.size() && i < max; i++) {
            Store.User u = users.get(i);
            out.add(map("uid", u.uid, "avatar", u.avatar, "rank", i + 1, "score", u.gold,
                    "score_txt", u.gold + "金币", "nick_name", u.nickName));
        }
        return out;
    }

    /** The user's place (from 1) in the ranking, or 0 when not in it. */
    private static int place(ApiServer server, String type, Store.User u) {
        return u == null ? 0 : ranked(server, type).indexOf(u) + 1;
    }
}
