package cn.lannenia.wlgame.utils;

import android.content.Context;
import android.content.Intent;

import cn.lannenia.wlgame.common.event.ActivityTypeEvent;
import cn.lannenia.wlgame.module.game.ui.GameDetailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The mini-game centre: the signed-in user's id for it, opening it and starting one of its games.
 */
public class MgcLauncher {
    public static void setUid(Context context, String uid) {
        context.getSharedPreferences("mgc", Context.MODE_PRIVATE).edit().putString("uid", uid).apply();
    }

    /** Shows the game centre tab of the main screen. */
    public static void openGameCenter(Context context) {
        EventBus.getDefault().post(new ActivityTypeEvent(0, "GAMECENT_TYPE"));
    }

    /** Opens the game's detail screen, from which it is played. */
    public static void launchGame(Context context, String id) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameId", id);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
