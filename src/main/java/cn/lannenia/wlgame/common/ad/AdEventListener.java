package cn.lannenia.wlgame.common.ad;

import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;

/**
 * The video ads AdLoader loads for a list (the home feed's video rows): an own (kuaima) video or
 * a Toutiao one.
 */
public interface AdEventListener {
    default void onLiyueVideoLoaded(AdDataWrapper ad, AdItemBean item) { }

    default void onTTVideooaded(TTAdBean ad, AdItemBean item) { }
}
