// Stand-in of the game container SDK (Leto game base): encodes report bodies (Base64 here).
package com.leto.game.base.util;

import android.util.Base64;

public class DataEncoder {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
