/*
 * Sets the status bar colour and switches the status bar icons between dark and light.
 */
package cn.lannenia.wlgame.utils;

import android.app.Activity;
import android.view.View;

/**
 * Colours the status bar; dark icons on a light colour.
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color, boolean darkIcons) {
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is changed, so other system UI flags already set on the
        // decor view are kept.
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
