/*
 * Wraps the push library's PushManager in a process-wide singleton that holds the application
 * context. registerPush starts the library, sends its intents to GameIntentService and, if an
 * alias is stored, binds it. unBindPush unbinds the stored alias and blanks it, so a later
 * registerPush binds nothing until a new alias is stored.
 */
package cn.lannenia.wlgame.other.igexin;

import android.content.Context;
import android.text.TextUtils;

import cn.lannenia.wlgame.core.push.PushParamStore;

import com.igexin.sdk.PushManager;

/**
 * Starts the push channel with GameIntentService as its receiver and binds the signed-in user's
 * alias (PushParamStore "alias") to it; unbinds it at logout.
 */
public class AllPushmanager {
    private static AllPushmanager instance;
    private final Context context;

    private AllPushmanager(Context context) {
        // The application context is kept so that the singleton holds no Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that threads racing here share one instance. The context from the first call
     * is used, and the contexts of later calls are ignored.
     */
    public static synchronized AllPushmanager getInstance(Context context) {
        if (instance == null) {
            instance = new AllPushmanager(context);
        }
        return instance;
    }

    public void registerPush() {
        PushManager.getInstance().initialize(context);
        PushManager.getInstance().registerPushIntentService(context, GameIntentService.class);
        String alias = PushParamStore.get("alias");
        if (!TextUtils.isEmpty(alias)) {
            PushManager.getInstance().bindAlias(context, alias);
        }
    }

    public void unBindPush() {
        String alias = PushParamStore.get("alias");
        if (!TextUtils.isEmpty(alias)) {
            PushManager.getInstance().unBindAlias(context, alias, true);
        }
        // The stored alias is blanked even when nothing was bound.
        PushParamStore.put("alias", "");
    }
}
