/*
 * Part of the API stand-in (see ApiServer): the app's own ads. The ad-info endpoints list the ad
 * slots of a space (one kuaima "DKE" ad and one TOUTIAO ad each, both of one form: INSPIRE_VIDEO or FEED); the kuaima endpoint answers the
 * ad of a slot; clicks and events (show, wx, video_200/201/205, dpl_success/dpl_fail) are kept in
 * order, with the sender's uid, so a test can read what the app reported.
 */
package apiserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.map;
import static apiserver.ApiServer.ok;

public class AdRoutes {
    /** Every click and event report: its fields, and "kind" (click/event) and "uid". */
    public static final List<Map<String, String>> REPORTS = Collections.synchronizedList(new ArrayList<>());

    public void register(ApiServer s) {
        ApiServer.Handler slots = r -> {
            String space = r.param("space");
            int spaceNo = space == null ? 0 : Math.abs(space.hashCode() % 10);
            // a reward-video slot where the request or its space names one (and the drink punch clock's
            // double reward, INSPIRE_VIDEO in the drink list too), else a feed ad
            String form = !r.param("form").isEmpty() ? r.param("form")
                    : space != null && space.matches(".*(INSPIRE|VIDEO|REWARD|PUNCH_CLOCK).*") ? "INSPIRE_VIDEO" : "FEED";
            return ok(Arrays.asList(
                    map("ad_id", "km-" + spaceNo, "master_enum", "DKE", "space", space, "position", 1, "form", form),
                    map("ad_id", "tt-" + spaceNo, "master_enum", "TOUTIAO", "space", space, "position", 2, "form", form)));
        };
        s.on("api/ad/activity", slots);
        s.on("api/ad/info", slots);
        s.on("api/ad/kuaima", r -> {
            String id = r.param("ad_id");
            if (id == null || !id.matches("((km|tt)-)?\\d+")) return ApiServer.fail(404, "no such ad"); // only the ads it lists (and the numeric ids of the drink list)
            Map<String, Object> media = map("url", "http://127.0.0.1/ad/" + id + ".mp4",
                    "link", "http://127.0.0.1/ad/" + id, "duration", 15000,
                    "logo", map("url", "http://127.0.0.1/ad/logo.png"));
            Map<String, Object> element = map("content", map("buttonText", "立即打开",
                    "videos", Collections.singletonList(map("media", media, "video", media))),
                    "media", map("videos", Collections.singletonList(map("media", media, "video", media)), "logo", media.get("logo")));
            Map<String, Object> creative = map("title", "广告" + id, "description", "快马广告" + id,
                    "coverUrl", "", "elements", Collections.singletonList(element),
                    "materials", Collections.singletonList(element));
            return ok(map("ad_id", id, "title", "广告" + id, "imageUrls", Collections.singletonList(""),
                    "iconUrl", "", "wxLink", "weixin://dl/business/?t=" + id,
                    "landingUrl", "http://127.0.0.1/ad/" + id, "deepLink", "", "orientation", 2,
                    "content", map("ads", Collections.singletonList(map("creative", creative)))));
        });
        s.on("api/ad/click", r -> r.param("ad_id").isEmpty() ? fail(1002, "缺少广告 id") : record(r, "click"));
        s.on("api/ad/event", r -> record(r, "event"));
    }

    private Object record(Request r, String kind) {
        Map<String, String> report = new LinkedHashMap<>(r.params);
        Store.User u = r.user();
        report.put("kind", kind);
        report.put("uid", u == null ? "" : String.valueOf(u.uid));
        REPORTS.add(report);
        return ok(null);
    }
}
