/*
 * Part of the API stand-in (see ApiServer): the push click report and the web pages the
 * app opens (UrlConstants' h5/*.html).
 */
package apiserver;

import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.ok;

public class LoginRoutes {
    /** The pages' titles, by file name. */
    private static final Map<String, String> PAGES = new ConcurrentHashMap<>();

    static {
        PAGES.put("user_agreement.html", "乐游盒用户协议");
        PAGES.put("privacy_policy.html", "隐私权政策");
        PAGES.put("service_terms.html", "服务条款");
        PAGES.put("common_question.html", "常见问题");
        PAGES.put("invite_friend.html", "邀请好友");
        PAGES.put("my_invites.html", "我的邀请");
        PAGES.put("withdraw_record.html", "提现记录");
    }

    /** Push messages opened, by the uid of the request's token (0 when signed out). */
    public final Map<Long, List<String>> pushOpened = new ConcurrentHashMap<>();

    public void register(ApiServer s) {
        s.on("api/push/report", r -> {
            List<String> opened = pushOpened.computeIfAbsent(r.user() == null ? 0L : r.user().uid,
                    k -> new CopyOnWriteArrayList<>());
            try {
                new JsonParser().parse(r.body).getAsJsonArray().forEach(e -> opened.add(e.getAsString()));
            } catch (RuntimeException e) {
                return fail(AccountRoutes.BAD_REQUEST, "消息 id 格式不正确");
            }
            return ok(String.valueOf(opened.size()));
        });
        s.on("h5/", r -> {
            String title = PAGES.get(r.tail);
            if (title == null) {
                return fail(404, "no such page: " + r.tail);
            }
            return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1></body></html>";
        });
    }
}
