package cn.lannenia.wlgame.component.base.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An X5 web view with a two-way bridge to its page. Once a page has loaded (BridgeWebViewClient)
 * it gets the script of window.WebViewJavascriptBridge, with registerHandler(name, fn) and
 * callHandler(name, data, callback), and the event WebViewJavascriptBridgeReady.
 * <p>
 * The page sends its messages as JSON to the Java object {@link #JS_NAME}: {handlerName, data,
 * callbackId} calls the handler registered under that name (or the default handler), and its
 * answer goes back to the page's callback as {responseId, responseData}. The app's callHandler
 * sends {handlerName, data, callbackId} to the page's handler the same way; calls made before the
 * page has the bridge wait for it.
 */
public class BridgeWebView extends WebView {
    /** The name of the Java object the bridge script posts the page's messages to. */
    public static final String JS_NAME = "wlgameBridge";

    static final String BRIDGE_JS = "javascript:(function () {"
            + "if (window.WebViewJavascriptBridge) return;"
            + "var handlers = {}, callbacks = {}, ids = 0;"
            + "function send(m) { window." + JS_NAME + ".send(JSON.stringify(m)); }"
            + "window.WebViewJavascriptBridge = {"
            + " registerHandler: function (n, f) { handlers[n] = f; },"
            + " callHandler: function (n, d, cb) { var m = {handlerName: n, data: d};"
            + "  if (cb) { var k = 'cb_' + (++ids); callbacks[k] = cb; m.callbackId = k; } send(m); },"
            + " _handleMessageFromNative: function (s) { var m = JSON.parse(s);"
            + "  if (m.responseId) { var c = callbacks[m.responseId]; delete callbacks[m.responseId]; if (c) c(m.responseData); return; }"
            + "  var r = function (d) { if (m.callbackId) send({responseId: m.callbackId, responseData: d}); };"
            + "  var h = handlers[m.handlerName]; if (h) h(m.data, r); }"
            + "};"
            + "var e = document.createEvent('Events'); e.initEvent('WebViewJavascriptBridgeReady'); document.dispatchEvent(e);"
            + "})();";

    private final Map<String, JsBridgeHandler> handlers = new HashMap<>();
    private final Map<String, JsBridgeResponse> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private JsBridgeHandler defaultHandler = new DefaultBridgeHandler();
    /** Calls waiting for the page to have the bridge; null once it has. */
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long callbackIds;

    public BridgeWebView(Context context) {
        super(context);
        addJavascriptInterface(new Channel(), JS_NAME);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Channel(), JS_NAME);
    }

    /** The settings a web game needs: scripts, storage, media without a tap, the page's own width. */
    public void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    public void registerHandler(String name, JsBridgeHandler handler) {
        handlers.put(name, handler);
    }

    public void setDefaultHandler(JsBridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler name with data; callback (may be null) gets the page's answer. */
    public void callHandler(String name, String data, JsBridgeResponse callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", name);
            message.put("data", data);
            if (callback != null) {
                String id = "java_cb_" + (++callbackIds);
                callbacks.put(id, callback);
                message.put("callbackId", id);
            }
        } catch (JSONException ignored) {
        }
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatch(message);
        }
    }

    /** A page has loaded: it gets the bridge, then the calls that waited for it. */
    void onPageLoaded() {
        evaluateJavascript(BRIDGE_JS, null);
        List<JSONObject> waiting = startupMessages;
        startupMessages = null;
        if (waiting != null) {
            for (JSONObject message : waiting) {
                dispatch(message);
            }
        }
    }

    /** A message from the page. */
    void receive(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId");
        if (!responseId.isEmpty()) {
            JsBridgeResponse callback = callbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(message.optString("responseData"));
            }
            return;
        }
        String callbackId = message.optString("callbackId");
        JsBridgeResponse response = data -> {
            if (!callbackId.isEmpty()) {
                JSONObject answer = new JSONObject();
                try {
                    answer.put("responseId", callbackId);
                    answer.put("responseData", data);
                } catch (JSONException ignored) {
                }
                dispatch(answer);
            }
        };
        JsBridgeHandler handler = handlers.get(message.optString("handlerName"));
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.onMessage(message.isNull("data") ? null : message.optString("data"), response);
        }
    }

    private void dispatch(JSONObject message) {
        evaluateJavascript("javascript:WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");", null);
    }

    /** The object the page's bridge script posts to; messages are handled on the main thread. */
    class Channel {
        @JavascriptInterface
        public void send(final String json) {
            main.post(() -> receive(json));
        }
    }
}
