package cn.lannenia.wlgame.other.igexin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Hands out the push notifications' ids, so each push gets a notification of its own.
 */
public class SpNotificationIds {
    private static SpNotificationIds instance;
    private final SharedPreferences prefs;

    private SpNotificationIds(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("notification_ids", Context.MODE_PRIVATE);
    }

    public static synchronized SpNotificationIds getInstance(Context context) {
        if (instance == null) {
            instance = new SpNotificationIds(context);
        }
        return instance;
    }

    /** A given id (0 or more) is kept; a negative one asks for the next free id. */
    public synchronized int getNewtNotificationIds(int notificationId) {
        if (notificationId >= 0) {
            return notificationId;
        }
        int next = prefs.getInt("last_id", 0) + 1;
        prefs.edit().putInt("last_id", next).apply();
        return next;
    }
}
