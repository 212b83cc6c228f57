// Stand-in of the game container SDK (Leto): settings shared by the coin features.
package com.vallavan.lib.leto.mgc.model;

public class MGCSharedModel {
    public static int leftVideoTimes = 10;
    public static boolean thirdpartyCoin = false;
}
