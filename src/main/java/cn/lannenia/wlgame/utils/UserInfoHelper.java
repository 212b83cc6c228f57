/*
 * A singleton over the "user_info" preferences file, opened with the application context. Typed
 * getters read fixed keys with getString or getBoolean, while getValue reads the raw map and
 * returns each value with the type it was stored as. putValue picks the editor method from the
 * value's runtime type, and every write uses apply. The login token is written under "acctk" by
 * setAcctk and setToken, and read back by getToken. getDeviceId fills its key on first use and
 * returns the saved value afterwards.
 */
package cn.lannenia.wlgame.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The stored login and the small per-install values (launch count, device id, guide shown),
 * kept in one SharedPreferences file.
 */
public class UserInfoHelper {
    public static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_UID = "uid";
    private static final String KEY_ACCTK = "acctk";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";

    private static UserInfoHelper instance;
    private final SharedPreferences prefs;
    private final Context appContext;

    private UserInfoHelper(Context context) {
        appContext = context.getApplicationContext();
        prefs = context.getApplicationContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized lazy creation; only the first caller's context is used.
     */
    public static synchronized UserInfoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoHelper(context);
        }
        return instance;
    }

    public Object getValue(String key, Object defaultValue) {
        // Reading from the whole map keeps the stored type. For example, a count saved with
        // putValue(key, 5) comes back as an Integer. A missing key gives defaultValue.
        Object value = prefs.getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Integer, Long and Boolean keep their types. Anything else, such as a Float, is stored
        // through String.valueOf, so 1.5f later comes back from getValue as the String "1.5". A
        // null value goes to putString with null, which removes the key.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply();
    }

    public String getUid() {
        return prefs.getString(KEY_UID, "");
    }

    public String getUserId() {
        return getUid();
    }

    public void setUid(String uid) {
        putValue(KEY_UID, uid);
    }

    /** The login token: the login stores it as acctk, the requests and the logout read it as token. */
    public void setAcctk(String acctk) {
        putValue(KEY_ACCTK, acctk);
    }

    public void setToken(String token) {
        setAcctk(token);
    }

    public String getToken() {
        // Reads the same "acctk" key that setAcctk and setToken write.
        return prefs.getString(KEY_ACCTK, "");
    }

    public void setOpenId(String openId) {
        putValue("open_id", openId);
    }

    public void setSex(int sex) {
        // Stored as an int through putValue, so getValue for "sex" returns an Integer.
        putValue("sex", sex);
    }

    public void setInviteCode(String inviteCode) {
        putValue("invite_code", inviteCode);
    }

    public void setUserJson(String json) {
        putValue("user_json", json);
    }

    public String getAvatar() {
        return prefs.getString("avatar", "");
    }

    public void setAvatar(String avatar) {
        putValue("avatar", avatar);
    }

    /** A per-install id: ANDROID_ID where the system gives one, else a random id kept from then on. */
    public String getDeviceId() {
        String id = prefs.getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                // A random UUID with its dashes removed, which is 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
            }
            // Saved on the first call, so later calls return it without asking the system again.
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /** Tells this install's id apart from another app's on the same device. */
    public String getDeviceIdSuffix() {
        return "_wl";
    }

    public String getChannel() {
        // Returns "" when the manifest has no CHANNEL meta-data.
        return AppConfigUtil.getMetaData(appContext, "CHANNEL");
    }

    public boolean needShowGuide() {
        // True until setGuideShown or markGuideShown writes true under the key.
        return !prefs.getBoolean(KEY_GUIDE_SHOWN, false);
    }

    public void setGuideShown() {
        putValue(KEY_GUIDE_SHOWN, true);
    }

    public void markGuideShown() {
        setGuideShown();
    }

}
