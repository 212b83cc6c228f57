// Stand-in of the game container SDK (Leto game base): a user signed in through the host app.
package com.leto.game.base.bean;

public class ThirdUser {
    private String guid;

    public String getGuid() {
        return guid;
    }
}
