/*
 * Routes URLs and game-launch requests from the app to the right screen, using one lazily created
 * shared instance from getInstance. dispatchUrl and dispatchByType choose between in-app scheme
 * handling (dispatchSchema) and the web view activity. dispatchSchema matches the URL against
 * fixed prefixes, and a URL that matches none of them does nothing. All game launches reach
 * GameLaunchHelper through launchGame or launchGameWithDirection, which cast the Context to
 * Activity, so callers must pass an Activity there.
 */
package cn.lannenia.wlgame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.lannenia.wlgame.common.event.ActivityTypeEvent;
import cn.lannenia.wlgame.module.MainActivity;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.module.game.ui.GameCenterActivity;
import cn.lannenia.wlgame.module.game.ui.GameListActivity;
import cn.lannenia.wlgame.module.main.helper.GameLaunchHelper;
import cn.lannenia.wlgame.module.rank.ui.MainRankActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 处理含scheme和类型的URL的类。
 */
public class Dispatcher {

    enum JUMP_TYPE {
        EMPTY,
        /**
         * 下载
         */
        DOWN,
        //H5 游戏
        H5,
        SCHEMA,
    }

    private static Dispatcher instance;

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static Dispatcher getInstance() {
        if (instance == null) {
            synchronized (Dispatcher.class) {
                if (instance == null) {
                    instance = new Dispatcher();
                }
            }
        }
        return instance;
    }

    private static final String TAG = "Dispatcher";

    private Dispatcher() {

    }

    public void dispatchUrl(Context context, String url) {

        // An empty or null URL is logged and dropped rather than opened.
        if (TextUtils.isEmpty(url)) {
            LogUtils.log("schema url can not be null!");
            return;
        }

        // Only the two app schemes are handled in-app; any other URL, such as an http link, opens
        // in the web view activity.
        if (url.startsWith("wlbox://") || url.startsWith("wlgame://")) {
            dispatchSchema(context, url, null);
        } else {
            CommWebViewActivity.start(context, url, true);
        }
    }

    /**
     * @param type schema 或 h5
     */
    public void dispatchByType(Context context, String url, String type) {
        // Type must be non-null; only the exact value "Native" goes to scheme handling, and any
        // other type, including "native", opens the web view.
        if (type.equals("Native")) {
            dispatchSchema(context, url, null);
        } else {
            CommWebViewActivity.start(context, url, true);
        }
    }


    public void dispatchSchema(Context context, String url, Map<String, Object> params) {
        if (url.startsWith("wlbox://games-search")) {
            GameListActivity.startWithFrom(context, GameListActivity.TYPE_ALL, GameListActivity.FROM_OTHER);
        } else if (url.startsWith("wlbox://games")) {
            GameCenterActivity.start(context);
        } else if (url.startsWith("wlgame://leto")) {
            EventBus.getDefault().post(new ActivityTypeEvent(0, "GAMECENT_TYPE"));
        } else if (url.startsWith("wlbox://range")) {
            MainRankActivity.launch(context);
        } else if (url.startsWith("wlbox://mgc")) {
            MgcLauncher.openGameCenter(context);
        } else if (url.startsWith("wlbox://main") && url.contains("?") && url.contains("=")) {
            int tab = 0;
            Uri data = Uri.parse(url);
            String tabStr = data.getQueryParameter("tab");
            // The "tab" query value is the tab index passed to MainActivity; a missing or
            // non-integer value falls back to 0.
            try {
                tab = Integer.parseInt(tabStr);
            } catch (NumberFormatException e) {
                tab = 0;
            }
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("tab", tab);
            context.startActivity(intent);
        }
    }


    /**
     * 跳转游戏包括 渠道包 和 mgc游戏
     *
     * @param type        渠道区分mgc 和 渠道普通游戏
     * @param urlCustom   渠道包如果有地址
     * @param id          mgc游戏id
     * @param orientation 游戏方向
     */
    public void dispatchGame(Context context, String type, String urlCustom, String id, String orientation) {
        if (TextUtils.isEmpty(type)) {
            LogUtils.log("game type can not be null!");
            return;
        }

        // "wlbox" and "H5" types launch through GameLaunchHelper with the custom URL, "mgc" goes
        // to MgcLauncher by id, and any other type is silently ignored.
        if (type.startsWith("wlbox") || type.startsWith("H5")) {
            launchGame(context, urlCustom, id, orientation);
        } else if (type.startsWith("mgc")) {
            MgcLauncher.launchGame(context, id);
        }
    }

    public void launchGame(Context context, String schemaUrl, String id, String orientation) {
        // Throws ClassCastException if the context is not an Activity.
        Activity activity = (Activity) context;
        GameLaunchHelper.launch(activity,schemaUrl,id,orientation);
    }

    public void dispatchGameUri(Context context, final String url) {
        // Without a query the call does nothing; a missing game_id or screen_direction parameter
        // is passed on as null.
        if (url.contains("?") && url.contains("=")) {
            Uri data = Uri.parse(url);
            String id = data.getQueryParameter("game_id");
            String screenDirection = data.getQueryParameter("screen_direction");
            launchGame(context, url, id, screenDirection);
        }
    }


    public void launchGameWithDirection(Context context, String title, String image, String schemaUrl, String id, String screen_direction) {
        LogUtils.log("schemaUrl,", schemaUrl, ", id:", id, " , screen_direction, " + screen_direction);
        // An empty or null direction defaults to "VERTICAL" before launch.
        if (TextUtils.isEmpty(screen_direction)) {
            screen_direction = "VERTICAL";
        }

        GameLaunchHelper.launch((Activity) context, schemaUrl, id, screen_direction);
    }

}
