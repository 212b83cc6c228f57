/*
 * Stand-in for the maker's analytics library (cn.lannenia.analytics.AnalyticsDataAPI), which is
 * not served: a small working replacement with the calls EventTracker makes. Events are queued in
 * memory and flush() posts them, as a JSON array of {event, properties, time}, to the URL in the
 * app's string resource "analytics_server_url" (the API stand-in). The queue also flushes itself
 * once it holds FLUSH_BULK_SIZE events. Send failures are dropped.
 */
package cn.lannenia.analytics;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnalyticsDataAPI {
    public static final String EVENT_CLICK = "$AppClick";
    public static final String EVENT_VIEW_SCREEN = "$AppViewScreen";
    static final int FLUSH_BULK_SIZE = 20;

    private static AnalyticsDataAPI instance;

    private final String serverUrl;
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "analytics-sender");
        t.setDaemon(true);
        return t;
    });
    private JSONArray queue = new JSONArray();

    private AnalyticsDataAPI(Context context) {
        int id = context.getResources().getIdentifier("analytics_server_url", "string", context.getPackageName());
        // the system property api_base_url moves the whole stand-in (parallel test runs)
        String base = System.getProperty("api_base_url");
        serverUrl = base != null ? base + "api/stat/track" : id == 0 ? null : context.getString(id);
    }

    public static synchronized AnalyticsDataAPI sharedInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsDataAPI(context.getApplicationContext());
        }
        return instance;
    }

    /** Queues one event with its properties. */
    public void track(String eventName, JSONObject properties) {
        try {
            JSONObject event = new JSONObject();
            event.put("event", eventName);
            event.put("properties", properties == null ? new JSONObject() : new JSONObject(properties.toString()));
            event.put("time", System.currentTimeMillis());
            boolean full;
            synchronized (this) {
                queue.put(event);
                full = queue.length() >= FLUSH_BULK_SIZE;
            }
            if (full) {
                flush();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Queues a click on the activity's screen. */
    public void trackViewClick(Activity activity, JSONObject properties) {
        track(EVENT_CLICK, withScreen(activity, properties));
    }

    /** Queues a view of the activity's screen. */
    public void trackViewScreen(Activity activity, JSONObject properties) {
        track(EVENT_VIEW_SCREEN, withScreen(activity, properties));
    }

    /** Sends the queued events now, off the calling thread. */
    public void flush() {
        final JSONArray batch;
        synchronized (this) {
            if (queue.length() == 0) {
                return;
            }
            batch = queue;
            queue = new JSONArray();
        }
        if (serverUrl == null) {
            return;
        }
        sender.execute(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(serverUrl).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(batch.toString().getBytes(StandardCharsets.UTF_8));
                }
                c.getResponseCode();
                c.disconnect();
            } catch (Exception e) {
                // dropped
            }
        });
    }

    private static JSONObject withScreen(Activity activity, JSONObject properties) {
        JSONObject p = new JSONObject();
        try {
            if (properties != null) {
                p = new JSONObject(properties.toString());
            }
            p.put("$screen_name", activity.getClass().getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return p;
    }
}
