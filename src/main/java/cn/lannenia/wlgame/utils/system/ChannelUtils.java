package cn.lannenia.wlgame.utils.system;

import android.content.Context;

import cn.lannenia.wlgame.utils.UserInfoHelper;

/**
 * The channel the app was distributed through.
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        return UserInfoHelper.getInstance(context).getChannel();
    }
}
