// Stand-in of the game container SDK (Leto game base): the SDK ad an ad-service answer asks to show instead.
package com.leto.game.base.ad.bean.mgc;

public class FallbackAd {
    public String platform;
    public String appId;
    public String posId;
}
