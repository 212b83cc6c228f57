/*
 * A singleton front over UserInfoHelper's store. Generic reads and writes, the uid and the device
 * id go straight through to that store. The open id is read from the "open_id" key that
 * UserInfoHelper.setOpenId writes, and a first-open flag is kept under its own key. The Android id
 * is read from system settings on every call, whereas UserInfoHelper.getDeviceId stores its value
 * once.
 */
package cn.lannenia.wlgame.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The signed-in account and per-install values, read from and written to the same store as
 * UserInfoHelper.
 */
public class AccountManager {
    private static final String KEY_FIRST_OPEN_SHOWN = "first_open_shown";
    private static AccountManager instance;
    private final Context context;
    private final UserInfoHelper store;

    private AccountManager(Context context) {
        // The application context is kept so the long-lived singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        this.store = UserInfoHelper.getInstance(context);
    }

    /**
     * Synchronized so two threads cannot each create an instance; only the first caller's context
     * is used.
     */
    public static synchronized AccountManager getInstance(Context context) {
        if (instance == null) {
            instance = new AccountManager(context);
        }
        return instance;
    }

    public Object getValue(String key, Object defaultValue) {
        return store.getValue(key, defaultValue);
    }

    public void putValue(String key, Object value) {
        store.putValue(key, value);
    }

    public String getUid() {
        return store.getUid();
    }

    public String getOpenId() {
        // Expects a String under the key; any other stored type would fail the cast.
        return (String) store.getValue("open_id", "");
    }

    public String getDeviceId() {
        return store.getDeviceId();
    }

    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** True until setFirstOpenShown is called once on this install. */
    public boolean isFirstOpen() {
        // A missing key or any value other than Boolean true counts as not yet shown, so this
        // returns true.
        return !Boolean.TRUE.equals(store.getValue(KEY_FIRST_OPEN_SHOWN, false));
    }

    public void setFirstOpenShown() {
        store.putValue(KEY_FIRST_OPEN_SHOWN, true);
    }
}
