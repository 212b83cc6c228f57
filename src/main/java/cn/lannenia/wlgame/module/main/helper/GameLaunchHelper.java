package cn.lannenia.wlgame.module.main.helper;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a web game in the play screen its screen direction asks for: a direction containing
 * "HORIZONTAL" plays in GameX5HorizontalWebViewActivity, any other in GameX5WebViewActivity, each
 * given the game's URL ("webUrl") and id ("gameId").
 */
public class GameLaunchHelper {
    private static final String PLAY_SCREENS = "cn.lannenia.wlgame.module.game.ui.";

    public static void launch(Activity activity, String url, String gameId, String screenDirection) {
        boolean landscape = screenDirection != null && screenDirection.contains("HORIZONTAL");
        Intent intent = new Intent().setClassName(activity, PLAY_SCREENS
                + (landscape ? "GameX5HorizontalWebViewActivity" : "GameX5WebViewActivity"));
        intent.putExtra("webUrl", url);
        intent.putExtra("gameId", gameId);
        activity.startActivity(intent);
    }

    public static void launchGame(Activity activity, String url, String gameId, String screenDirection) {
        launch(activity, url, gameId, screenDirection);
    }
}
