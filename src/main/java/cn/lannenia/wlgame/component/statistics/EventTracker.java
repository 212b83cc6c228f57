/*
 * Records analytics events through the shared AnalyticsDataAPI instance, each with a JSON payload
 * of the five fields named in ContentKeys. The content methods call track with an event name,
 * while the Activity methods go through sendActivityEvent and report either a view click or a
 * screen view for the given Activity. Every path builds the payload the same way, flushes the
 * shared instance straight away when type is 1, and catches and prints any exception instead of
 * passing it to the caller. The nested interfaces hold the integer event types, the payload keys
 * and the negative error codes.
 */
package cn.lannenia.wlgame.component.statistics;

import android.app.Activity;
import android.content.Context;

import cn.lannenia.analytics.AnalyticsDataAPI;

import org.json.JSONObject;

/**
 * 统计工具类
 */

public class EventTracker {
    /**
     * 调试开关
     */
    public static final boolean DEBUG = false;

    /**
     * Tracks eventName with content_id as a JSON number, an empty content_model and module as
     * decimal text; for example contentId 42 and module 3 give content_id 42 and module "3".
     */
    public static void trackContentEvent(Context context, String eventName, long contentId,
                                         int module, int type, String position, String args) {
        try {
            StatisticsEvent statisticsEvent = new StatisticsEvent();
            statisticsEvent.eventName = eventName;
            statisticsEvent.contentId = contentId + "";
            statisticsEvent.position = position;
            statisticsEvent.module = module + "";
            statisticsEvent.args = args;

            JSONObject json = new JSONObject();
            // The long stays numeric in the payload here, whereas trackContentEventWithModel and
            // trackStringContentEvent store content_id as a JSON string.
            json.put(EventTracker.ContentKeys.CONTENT_ID, contentId);
            json.put(EventTracker.ContentKeys.CONTENT_MODEL, "");
            json.put(EventTracker.ContentKeys.MODULE, module + "");
            // Android's JSONObject.put removes the key when the value is null, so a null position
            // or args leaves that key out of the payload rather than storing null.
            json.put(EventTracker.ContentKeys.POSITION, position);
            json.put(EventTracker.ContentKeys.ARGS, args);

            AnalyticsDataAPI.sharedInstance(context).track(eventName, json);
            // Only type 1 triggers an immediate flush of the shared instance; any other value,
            // including the EventTypes constants other than EVENT_TYPE_1, only calls track.
            if (type == 1) {
                AnalyticsDataAPI.sharedInstance(context).flush();
            }
        } catch (Exception e) {
            // Any failure, whether a JSONException from put or an exception from the analytics
            // calls, is printed and swallowed; the caller gets no signal, and a failure before
            // track means the event is not recorded.
            e.printStackTrace();
        }
    }

    /**
     * Reports a view click for the activity through sendActivityEvent; unlike trackContentEvent
     * the content id is an int.
     */
    public static void trackActivityClick(Activity activity, String eventName, int contentId,
                                          int module, int type, String position, String args) {
        sendActivityEvent(activity, eventName, contentId, module, type, position, args, true);
    }

    /**
     * Converts both numbers to text before delegating, so contentId 42 and module 3 reach the
     * payload as the strings "42" and "3", not as the number 42 that trackContentEvent would
     * write.
     */
    public static void trackContentEventWithModel(Context context, String eventName, long contentId, int module,
                                                  int type, String position, String args, String contentModel) {
        trackStringContentEvent(context, eventName, String.valueOf(contentId),
                String.valueOf(module), type, position, args, contentModel);
    }

    /**
     * Same payload shape as trackContentEvent, but contentId and module arrive as strings and
     * content_model carries the caller's value instead of an empty string.
     */
    public static void trackStringContentEvent(Context context, String eventName, String contentId,
                                               String module, int type, String position, String args, String contentModel) {
        try {
            StatisticsEvent statisticsEvent = new StatisticsEvent();
            statisticsEvent.eventName = eventName;
            statisticsEvent.contentId = contentId + "";
            statisticsEvent.position = position;
            statisticsEvent.args = args;
            statisticsEvent.module = module;
            statisticsEvent.contentModel = contentModel;

            JSONObject json = new JSONObject();
            // A null contentId is passed to put as null, so the content_id key is dropped from the
            // payload.
            json.put(EventTracker.ContentKeys.CONTENT_ID, contentId);
            json.put(EventTracker.ContentKeys.CONTENT_MODEL, contentModel);
            // Concatenating with "" turns a null module into the text "null", so unlike contentId
            // the module key is always present.
            json.put(EventTracker.ContentKeys.MODULE, module + "");
            json.put(EventTracker.ContentKeys.POSITION, position);
            json.put(EventTracker.ContentKeys.ARGS, args);

            AnalyticsDataAPI.sharedInstance(context).track(eventName, json);
            if (type == 1) {
                AnalyticsDataAPI.sharedInstance(context).flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a screen view for the activity; it differs from trackActivityClick only in passing
     * isClick as false.
     */
    public static void trackActivityView(Activity activity, String eventName, int contentId, int module, int type,
                                         String position, String args) {
        sendActivityEvent(activity, eventName, contentId, module, type, position, args, false);
    }

    /**
     * Shared body of both Activity methods: it builds the same five-key payload as
     * trackContentEvent, with contentId as a JSON number and an empty content_model, then picks
     * the reporting call by isClick.
     */
    private static void sendActivityEvent(Activity activity, String eventName, int contentId, int module
            , int type, String position, String args, boolean isClick) {
        try {
            StatisticsEvent statisticsEvent = new StatisticsEvent();
            statisticsEvent.eventName = eventName;
            statisticsEvent.contentId = contentId + "";
            statisticsEvent.position = position;
            statisticsEvent.module = module + "";
            statisticsEvent.args = args;
            JSONObject json = new JSONObject();
            json.put(EventTracker.ContentKeys.CONTENT_ID, contentId);
            json.put(EventTracker.ContentKeys.CONTENT_MODEL, "");
            json.put(EventTracker.ContentKeys.MODULE, module + "");
            json.put(EventTracker.ContentKeys.POSITION, position);
            json.put(EventTracker.ContentKeys.ARGS, args);
            // Both branches pass the activity and the same payload; isClick only decides between
            // trackViewClick and trackViewScreen.
            if (isClick) {
                AnalyticsDataAPI.sharedInstance(activity).trackViewClick(activity, json);
            } else {
                AnalyticsDataAPI.sharedInstance(activity).trackViewScreen(activity, json);
            }
            // Flushing happens after either branch, so with type 1 a click and a screen view are
            // flushed alike.
            if (type == 1) {
                AnalyticsDataAPI.sharedInstance(activity).flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定义事件类型常量
     */
    public interface EventTypes {

        /**
         * Each value equals the number in its name; the blank lines split the constants into
         * groups, and EVENT_TYPE_60 sits before EVENT_TYPE_40 without affecting any value.
         */
        int EVENT_TYPE_1 = 1;
        int EVENT_TYPE_2 = 2;
        int EVENT_TYPE_3 = 3;
        int EVENT_TYPE_4 = 4;
        int EVENT_TYPE_5 = 5;
        int EVENT_TYPE_6 = 6;
        int EVENT_TYPE_7 = 7;

        int EVENT_TYPE_10 = 10;
        int EVENT_TYPE_11 = 11;
        int EVENT_TYPE_12 = 12;
        int EVENT_TYPE_13 = 13;
        int EVENT_TYPE_14 = 14;
        int EVENT_TYPE_15 = 15;

        int EVENT_TYPE_20 = 20;
        int EVENT_TYPE_21 = 21;
        int EVENT_TYPE_22 = 22;
        int EVENT_TYPE_23 = 23;
        int EVENT_TYPE_24 = 24;
        int EVENT_TYPE_25 = 25;

        int EVENT_TYPE_30 = 30;
        int EVENT_TYPE_31 = 31;
        int EVENT_TYPE_32 = 32;

        int EVENT_TYPE_60 = 60;

        int EVENT_TYPE_40 = 40;

        int EVENT_TYPE_1000 = 1000;
    }

    /**
     * 定义参数key常量
     */
    public interface ContentKeys {
        /**
         * These five strings are the payload keys that every tracking method here writes, so
         * renaming one changes the field name in every event sent.
         */
        String CONTENT_ID = "content_id";
        String CONTENT_MODEL = "content_model";
        String MODULE = "module";
        String POSITION = "position";
        String ARGS = "args";
    }

    /**
     * 定义异常编码常量
     */
    public interface ErrorCodes {
        /**
         * Each code is the negation of the number in its name, for example ERROR_CODE_4001 is
         * -4001; the declarations are interleaved rather than sorted, so find a code by name, not
         * by position.
         */
        int ERROR_CODE_606 = -606;
        int ERROR_CODE_4001 = -4001;
        int ERROR_CODE_6002 = -6002;
        int ERROR_CODE_6 = -6;
        int ERROR_CODE_4002 = -4002;
        int ERROR_CODE_6003 = -6003;
        int ERROR_CODE_7 = -7;
        int ERROR_CODE_4003 = -4003;
        int ERROR_CODE_6004 = -6004;
        int ERROR_CODE_701 = -701;
        int ERROR_CODE_4004 = -4004;
        int ERROR_CODE_4063 = -4063;
        int ERROR_CODE_702 = -702;
        int ERROR_CODE_4005 = -4005;
        int ERROR_CODE_703 = -703;
        int ERROR_CODE_4006 = -4006;
        int ERROR_CODE_1000 = -1000;
        int ERROR_CODE_4007 = -4007;
        int ERROR_CODE_3000 = -3000;
        int ERROR_CODE_4008 = -4008;
        int ERROR_CODE_3001 = -3001;
        int ERROR_CODE_4009 = -4009;
        int ERROR_CODE_3002 = -3002;
        int ERROR_CODE_4010 = -4010;
        int ERROR_CODE_3003 = -3003;
        int ERROR_CODE_4011 = -4011;
        int ERROR_CODE_3004 = -3004;
        int ERROR_CODE_4012 = -4012;
        int ERROR_CODE_3005 = -3005;
        int ERROR_CODE_4013 = -4013;
        int ERROR_CODE_3006 = -3006;
        int ERROR_CODE_4014 = -4014;
        int ERROR_CODE_3007 = -3007;
        int ERROR_CODE_4015 = -4015;
        int ERROR_CODE_3008 = -3008;
        int ERROR_CODE_4016 = -4016;
        int ERROR_CODE_3009 = -3009;
        int ERROR_CODE_4017 = -4017;
        int ERROR_CODE_3010 = -3010;
        int ERROR_CODE_4018 = -4018;
        int ERROR_CODE_3011 = -3011;
        int ERROR_CODE_4019 = -4019;
        int ERROR_CODE_3012 = -3012;
        int ERROR_CODE_4020 = -4020;
        int ERROR_CODE_3013 = -3013;
        int ERROR_CODE_4021 = -4021;
        int ERROR_CODE_3014 = -3014;
        int ERROR_CODE_4022 = -4022;
        int ERROR_CODE_3015 = -3015;
        int ERROR_CODE_4027 = -4027;
        int ERROR_CODE_3016 = -3016;
        int ERROR_CODE_4030 = -4030;
        int ERROR_CODE_3017 = -3017;
        int ERROR_CODE_4031 = -4031;
        int ERROR_CODE_3018 = -3018;
        int ERROR_CODE_4032 = -4032;
        int ERROR_CODE_4037 = -4037;
        int ERROR_CODE_1 = -1;
        int ERROR_CODE_3019 = -3019;
        int ERROR_CODE_4038 = -4038;
        int ERROR_CODE_100 = -100;
        int ERROR_CODE_3020 = -3020;
        int ERROR_CODE_4040 = -4040;
        int ERROR_CODE_101 = -101;
        int ERROR_CODE_3021 = -3021;
        int ERROR_CODE_4023 = -4023;
        int ERROR_CODE_102 = -102;
        int ERROR_CODE_3022 = -3022;
        int ERROR_CODE_4061 = -4061;
        int ERROR_CODE_103 = -103;
        int ERROR_CODE_3023 = -3023;
        int ERROR_CODE_4050 = -4050;
        int ERROR_CODE_104 = -104;
        int ERROR_CODE_3024 = -3024;
        int ERROR_CODE_4051 = -4051;
        int ERROR_CODE_105 = -105;
        int ERROR_CODE_3025 = -3025;
        int ERROR_CODE_4052 = -4052;
        int ERROR_CODE_106 = -106;
        int ERROR_CODE_3026 = -3026;
        int ERROR_CODE_4053 = -4053;
        int ERROR_CODE_107 = -107;
        int ERROR_CODE_3031 = -3031;
        int ERROR_CODE_4054 = -4054;
        int ERROR_CODE_108 = -108;
        int ERROR_CODE_3036 = -3036;
        int ERROR_CODE_4055 = -4055;
        int ERROR_CODE_2 = -2;
        int ERROR_CODE_3040 = -3040;
        int ERROR_CODE_4056 = -4056;
        int ERROR_CODE_201 = -201;
        int ERROR_CODE_3050 = -3050;
        int ERROR_CODE_4057 = -4057;
        int ERROR_CODE_202 = -202;
        int ERROR_CODE_3051 = -3051;
        int ERROR_CODE_4058 = -4058;
        int ERROR_CODE_203 = -203;
        int ERROR_CODE_3052 = -3052;
        int ERROR_CODE_4070 = -4070;
        int ERROR_CODE_301 = -301;
        int ERROR_CODE_3053 = -3053;
        int ERROR_CODE_4071 = -4071;
        int ERROR_CODE_3 = -3;
        int ERROR_CODE_3054 = -3054;
        int ERROR_CODE_4072 = -4072;
        int ERROR_CODE_4 = -4;
        int ERROR_CODE_3055 = -3055;
        int ERROR_CODE_4073 = -4073;
        int ERROR_CODE_401 = -401;
        int ERROR_CODE_3056 = -3056;
        int ERROR_CODE_4059 = -4059;
        int ERROR_CODE_402 = -402;
        int ERROR_CODE_3060 = -3060;
        int ERROR_CODE_4060 = -4060;
        int ERROR_CODE_403 = -403;
        int ERROR_CODE_3061 = -3061;
        int ERROR_CODE_4062 = -4062;
        int ERROR_CODE_5 = -5;
        int ERROR_CODE_3062 = -3062;
        int ERROR_CODE_5001 = -5001;
        int ERROR_CODE_11 = -11;
        int ERROR_CODE_3063 = -3063;
        int ERROR_CODE_5002 = -5002;
        int ERROR_CODE_12 = -12;
        int ERROR_CODE_3064 = -3064;
        int ERROR_CODE_5003 = -5003;
        int ERROR_CODE_501 = -501;
        int ERROR_CODE_3065 = -3065;
        int ERROR_CODE_5004 = -5004;
        int ERROR_CODE_601 = -601;
        int ERROR_CODE_3066 = -3066;
        int ERROR_CODE_5005 = -5005;
        int ERROR_CODE_605 = -605;
        int ERROR_CODE_4000 = -4000;
        int ERROR_CODE_6001 = -6001;
    }
}
