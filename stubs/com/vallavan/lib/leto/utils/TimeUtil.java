// Stand-in of the game container SDK (Leto): time helpers.
package com.vallavan.lib.leto.utils;

public class TimeUtil {
    /** Whether the two times (ms) lie within thirty minutes of each other. */
    public static boolean isThirtyBetween(long start, long end) {
        return Math.abs(end - start) <= 30 * 60 * 1000L;
    }
}
