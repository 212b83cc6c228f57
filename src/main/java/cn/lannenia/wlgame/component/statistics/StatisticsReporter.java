/*
 * Every report method becomes one POST of a parameter map. The view, click and event groups all
 * end in send, which fills kind, event id, module and three string fields; reportCount builds its
 * own map. post then adds the common params and sends the map. The many names in each group are
 * aliases that differ only in which optional fields they pass, and any field not passed goes as
 * "".
 */
package cn.lannenia.wlgame.component.statistics;

import android.content.Context;

import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * Sends the app's statistics reports to the server (ApiConstants.STATISTICS_REPORT). Each report
 * names its kind (view, click, event or count), the event id, the module (page) it comes from,
 * the position, and the args / extra JSON strings the caller built. Reports go off the main
 * thread; a failed report is dropped, so statistics never disturb the caller.
 */
public class StatisticsReporter {
    /**
     * Each report method picks one of these for the kind parameter. View, click and event come
     * through send; count comes only through reportCount.
     */
    public static final String KIND_VIEW = "view";
    public static final String KIND_CLICK = "click";
    public static final String KIND_EVENT = "event";
    public static final String KIND_COUNT = "count";

    protected StatisticsReporter() {
    }

    /** Sends one report; never throws. */
    static void send(Context context, String kind, long id, int module, String position, String args, String extra) {
        // The try covers building the map and starting the request, so a failure there is printed
        // and dropped instead of reaching the caller.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("kind", kind);
            // The int id from the public methods is widened to long here, so an id of 12 is sent
            // as 12.
            params.put("event_id", id);
            params.put("module", module);
            // A null position, args or extra becomes "", so the server always gets all six of
            // these keys.
            params.put("position", position == null ? "" : position);
            params.put("args", args == null ? "" : args);
            params.put("extra", extra == null ? "" : extra);
            post(context, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void post(Context context, Map<String, Object> params) {
        // The common parameters are added to this same map, so the request carries them beside the
        // report fields.
        CommonParamsHelper.addCommonParams(context.getApplicationContext(), params);
        // The request subscribes on the io scheduler, so the caller's thread only starts it. Both
        // subscriber lambdas are empty, so the result and any error are dropped.
        ApiClient.getInstance().post(ApiConstants.STATISTICS_REPORT, params, EmptyResultBean.class)
                .subscribeOn(Schedulers.io())
                .subscribe(r -> { }, e -> { });
    }

    // views and shows
    public static void reportView(Context context, int id, int module) {
        send(context, KIND_VIEW, id, module, "", "", "");
    }

    public static void reportView(Context context, int id, int module, String position, String args) {
        send(context, KIND_VIEW, id, module, position, args, "");
    }

    /**
     * reportShow and the page and exposure names below only forward to reportView, so they all
     * send kind view. For example, reportPage(ctx, 12, 3) sends kind view, event_id 12, module 3
     * and three empty strings.
     */
    public static void reportShow(Context context, int id, int module) {
        reportView(context, id, module);
    }

    public static void reportShow(Context context, int id, int module, String position, String args) {
        reportView(context, id, module, position, args);
    }

    public static void reportPageView(Context context, int id, int module) {
        reportView(context, id, module);
    }

    public static void reportPage(Context context, int id, int module) {
        reportView(context, id, module);
    }

    public static void reportPageEvent(Context context, int id, int module) {
        reportView(context, id, module);
    }

    public static void reportPageShow(Context context, int id, int module) {
        reportView(context, id, module);
    }

    public static void trackExposure(Context context, int id, int module) {
        reportView(context, id, module);
    }

    public static void trackExposureWithArgs(Context context, int id, int module, String position, String args) {
        reportView(context, id, module, position, args);
    }

    /**
     * Ad shows are plain view reports; nothing marks them as ads except the id, module and strings
     * the caller passes.
     */
    public static void reportAdShow(Context context, int id, int module, String position, String args) {
        reportView(context, id, module, position, args);
    }

    // clicks
    public static void reportClick(Context context, int id, int module) {
        // Clicks use kind click and otherwise the same fields as views.
        send(context, KIND_CLICK, id, module, "", "", "");
    }

    public static void reportClick(Context context, int id, int module, String position, String args) {
        send(context, KIND_CLICK, id, module, position, args, "");
    }

    public static void reportClick(Context context, int id, int module, String position, String args, String extra) {
        send(context, KIND_CLICK, id, module, position, args, extra);
    }

    /**
     * The click names below only forward, so each one sends kind click exactly like the
     * reportClick form with the same arguments.
     */
    public static void trackClick(Context context, int id, int module) {
        reportClick(context, id, module);
    }

    public static void reportClickEvent(Context context, int id, int module, String position, String args, String extra) {
        reportClick(context, id, module, position, args, extra);
    }

    public static void reportClickWithArgs(Context context, int id, int module, String position, String args, String extra) {
        reportClick(context, id, module, position, args, extra);
    }

    public static void reportClickWithProperties(Context context, int id, int module, String position, String args, String extra) {
        reportClick(context, id, module, position, args, extra);
    }

    public static void reportAdClick(Context context, int id, int module, String position, String args, String extra) {
        reportClick(context, id, module, position, args, extra);
    }

    // events
    public static void report(Context context, int id, int module) {
        // Events use kind event; as with views and clicks, the shorter forms pass "" for the
        // fields they lack.
        send(context, KIND_EVENT, id, module, "", "", "");
    }

    public static void report(Context context, int id, int module, String position, String args) {
        send(context, KIND_EVENT, id, module, position, args, "");
    }

    public static void report(Context context, int id, int module, String position, String args, String extra) {
        send(context, KIND_EVENT, id, module, position, args, extra);
    }

    /**
     * reportGame and the other event names below forward to report by argument count, so each one
     * sends kind event.
     */
    public static void reportGame(Context context, int id, int module) {
        report(context, id, module);
    }

    public static void reportSimpleEvent(Context context, int id, int module) {
        report(context, id, module);
    }

    public static void reportEvent(Context context, int id, int module, String position, String args) {
        report(context, id, module, position, args);
    }

    public static void reportEvent(Context context, int id, int module, String position, String args, String extra) {
        report(context, id, module, position, args, extra);
    }

    public static void reportEventWithArgs(Context context, int id, int module, String position, String args) {
        report(context, id, module, position, args);
    }

    public static void reportEventWithExtra(Context context, int id, int module, String position, String args, String extra) {
        report(context, id, module, position, args, extra);
    }

    public static void reportEventExtra(Context context, int id, int module, String position, String args, String extra) {
        report(context, id, module, position, args, extra);
    }

    public static void reportWithExtra(Context context, int id, int module, String position, String args, String extra) {
        report(context, id, module, position, args, extra);
    }

    public static void onEvent(Context context, int id, int module, String position, String args) {
        report(context, id, module, position, args);
    }

    public static void onEventWithExtra(Context context, int id, int module, String position, String args, String extra) {
        report(context, id, module, position, args, extra);
    }

    /** Counts one named occurrence (such as how the app was opened) with its running count. */
    public static void reportCount(Context context, String name, int count) {
        // Counts skip send. The map has kind, name and count but no event_id, module or position
        // fields, and failures are swallowed the same way.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("kind", KIND_COUNT);
            params.put("name", name);
            // The count is sent as given and this method keeps no total, so passing 3 reports 3.
            params.put("count", count);
            post(context, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
