/*
 * Part of the API stand-in (see ApiServer): the statistics reports the app sends
 * (StatisticsReporter) and the analytics events (the cn.lannenia.analytics stand-in). Each is kept
 * in memory, in order, so a test can read what the app sent.
 */
package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.ok;

public class StatsRoutes {
    /** Every report taken: its fields, and "uid" of the sender ("" when not signed in). */
    public static final List<Map<String, String>> REPORTS = Collections.synchronizedList(new ArrayList<>());
    /** Every analytics event taken: "event", "properties" (JSON) and "time". */
    public static final List<Map<String, String>> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public void register(ApiServer s) {
        s.on("api/stat/report", r -> {
            Map<String, String> report = new LinkedHashMap<>(r.params);
            Store.User u = r.user();
            report.put("uid", u == null ? "" : String.valueOf(u.uid));
            REPORTS.add(report);
            return ok(null);
        });
        s.on("api/stat/track", r -> {
            com.google.gson.JsonArray events = s.gson.fromJson(r.body, com.google.gson.JsonArray.class);
            for (com.google.gson.JsonElement e : events) {
                com.google.gson.JsonObject o = e.getAsJsonObject();
                Map<String, String> event = new LinkedHashMap<>();
                event.put("event", o.get("event").getAsString());
                event.put("properties", o.get("properties").toString());
                event.put("time", o.has("time") ? o.get("time").getAsString() : "");
                EVENTS.add(event);
            }
            return ok(events.size());
        });
    }

    /** The reports of one kind and event id, oldest first. */
    public static List<Map<String, String>> reports(String kind, long id) {
        List<Map<String, String>> found = new ArrayList<>();
        synchronized (REPORTS) {
            for (Map<String, String> m : REPORTS) {
                if (kind.equals(m.get("kind")) && String.valueOf(id).equals(m.get("event_id"))) {
                    found.add(m);
                }
            }
        }
        return found;
    }
}
