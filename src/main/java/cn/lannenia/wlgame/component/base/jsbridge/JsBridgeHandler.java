package cn.lannenia.wlgame.component.base.jsbridge;

/**
 * Handles a message the page sends through the bridge to a registered name; response answers it.
 */
public interface JsBridgeHandler {
    void onMessage(String data, JsBridgeResponse response);
}
