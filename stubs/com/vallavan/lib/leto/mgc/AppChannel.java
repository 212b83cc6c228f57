// Stand-in of the game container SDK (Leto): the channels the SDK is shipped under.
package com.vallavan.lib.leto.mgc;

public enum AppChannel {
    YIKE("yike"),
    YKGAMEBOX("ykgamebox");

    private final String value;

    AppChannel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
