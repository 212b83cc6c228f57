/*
 * Opens the shared web screen on a fixed invite page with the invite-friend title. Loading, the
 * title bar and back navigation all come from the parent web screen.
 */
package cn.lannenia.wlgame.module;

import android.content.Context;
import android.content.Intent;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;

/**
 * The invite-friends page: the invite H5 page in the app's web screen.
 */
public class InviteActivity extends CommWebViewActivity {
    static final String URL = "https://h5.sample-portal.example/pages/invite.html";

    /**
     * Unlike CommWebViewActivity.start, this adds no new-task flag for a non-activity context, so
     * callers should pass an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra(EXTRA_URL, URL);
        intent.putExtra(EXTRA_TITLE, context.getString(R.string.txt_invite_friend));
        context.startActivity(intent);
    }
}
