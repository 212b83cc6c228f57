// Stand-in of the game container SDK (Leto): what a shown video ad view reports.
package com.vallavan.lib.leto.api.banner.ui;

public class AdCallbacks {
    public interface Callback {
        void onClicked();

        void onFailed(String msg);
    }
}
