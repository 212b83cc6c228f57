// Stand-in of the game container SDK (Leto): the answer to one JavaScript API call of the game.
package com.vallavan.lib.leto.interfaces;

public interface IApiCallback {
    void onResult(String result);
}
