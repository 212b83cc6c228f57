// Stand-in of the game container SDK (Leto game base): the container's own sign-in; no one is signed in to it here.
package com.leto.game.base.login;

import android.content.Context;

public class LoginManager {
    public static String getMobile(Context context) {
        return "";
    }

    public static String getUserId(Context context) {
        return "";
    }
}
