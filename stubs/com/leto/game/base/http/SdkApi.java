// Stand-in of the game container SDK (Leto game base): the SDK's API addresses. The ad report service is not served (reports are only logged).
package com.leto.game.base.http;

public class SdkApi {
    private static final String BASE = "http://localhost/leto/";

    public static String getMgcAdShowDot() {
        return BASE + "ad/show_dot";
    }

    public static String getMgcAdClickDot() {
        return BASE + "ad/click_dot";
    }
}
