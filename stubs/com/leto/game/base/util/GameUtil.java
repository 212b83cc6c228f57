// Stand-in of the game container SDK (Leto game base): game helpers: the host's signed-in user (none here) and the cached default ad.
package com.leto.game.base.util;

import android.content.Context;

import com.google.gson.Gson;
import com.leto.game.base.ad.bean.mgc.MgcAdBean;
import com.leto.game.base.bean.ThirdUser;

public class GameUtil {
    public static ThirdUser getThirdUserInfo(Context context) {
        return null;
    }

    /** The default video ad saved as "AD_VIDEO_DEFAULT", or null. */
    public static MgcAdBean loadDefaultAd(Context context) {
        String json = LetoFileUtil.loadJson(context, "AD_VIDEO_DEFAULT");
        try {
            return json == null ? null : new Gson().fromJson(json, MgcAdBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
