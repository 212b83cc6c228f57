// Stand-in of the game container SDK (Leto): hears whether an ad report ("dot") went through.
package com.vallavan.lib.leto.api.banner;

public interface AdDotListener {
    void onDotSuccess();

    void onDotFail();
}
