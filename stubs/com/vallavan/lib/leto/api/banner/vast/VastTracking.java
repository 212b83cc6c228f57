// Stand-in of the game container SDK (Leto): one tracking URL of a VAST creative and its event.
package com.vallavan.lib.leto.api.banner.vast;

public class VastTracking {
    public String event;
    public String url;

    public String getEvent() {
        return event;
    }
}
