package cn.lannenia.wlgame.component.base.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers a message sent to a name no handler is registered under: the page learns that the app
 * has no such handler.
 */
public class DefaultBridgeHandler implements JsBridgeHandler {
    public static final int NO_HANDLER = 404;

    @Override
    public void onMessage(String data, JsBridgeResponse response) {
        if (response == null) {
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("status", NO_HANDLER);
            answer.put("desc", "no handler");
        } catch (JSONException ignored) {
        }
        response.onCallBack(answer.toString());
    }
}
