package cn.lannenia.wlgame.core.push;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lannenia.wlgame.WLGameApp;

/**
 * The push parameters (the alias, the push client id), kept in the app's preferences.
 */
public class PushParamStore {
    private static SharedPreferences prefs() {
        return WLGameApp.instance.getSharedPreferences("push_params", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void save(String key, String value) {
        put(key, value);
    }

    public static String get(String key) {
        return prefs().getString(key, "");
    }
}
