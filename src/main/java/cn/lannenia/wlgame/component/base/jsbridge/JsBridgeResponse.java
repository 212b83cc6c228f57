package cn.lannenia.wlgame.component.base.jsbridge;

/**
 * An answer through the bridge: to the page's message (the page's callback gets data), or from
 * the page to a call the app made.
 */
public interface JsBridgeResponse {
    void onCallBack(String data);
}
