// Stand-in of the game container SDK (Leto game base): the device's MAC address, which Android hides from apps since 6.0.
package com.leto.game.base.util;

import android.content.Context;

public class MacUtil {
    public static String getMacAddress(Context context) {
        return "02:00:00:00:00:00";
    }
}
