// Stand-in of the game container SDK (Leto): a handler on the main thread.
package com.vallavan.lib.leto.api.banner;

import android.os.Handler;
import android.os.Looper;

public class UiHandler {
    public static Handler get() {
        return new Handler(Looper.getMainLooper());
    }
}
