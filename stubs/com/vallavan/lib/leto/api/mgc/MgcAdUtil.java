// Stand-in of the game container SDK (Leto): whether ad landing pages may be opened (never blocked here).
package com.vallavan.lib.leto.api.mgc;

public class MgcAdUtil {
    public static boolean isBlocked() {
        return false;
    }
}
