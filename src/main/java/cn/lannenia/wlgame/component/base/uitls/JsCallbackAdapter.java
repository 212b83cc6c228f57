package cn.lannenia.wlgame.component.base.uitls;

/**
 * Passes the page's share request on to the web view's event listener, if one is set.
 */
class JsCallbackAdapter implements JsBridge.Callback {
    final EtX5WebView webView;

    JsCallbackAdapter(EtX5WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onShare(String title, String desc, String imageUrl, String url) {
        EtX5WebView.OnWebEventListener listener = webView.webEventListener;
        if (listener != null) {
            webView.post(() -> listener.onShareRequested(title, desc, imageUrl, url));
        }
    }
}
