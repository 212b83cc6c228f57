// Stand-in of the game container SDK (Leto): the game container (the screen running a mini game's JavaScript).
package com.vallavan.lib.leto.interfaces;

import android.content.Context;
import android.view.ViewGroup;

public interface ILetoContainer {
    Context getLetoContext();

    ViewGroup getAdContainer();

    /** Sends an event to the game's JavaScript subscribers. */
    void notifyServiceSubscribeHandler(String event, String params, int pageId);
}
