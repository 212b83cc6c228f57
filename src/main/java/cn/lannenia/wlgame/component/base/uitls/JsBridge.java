package cn.lannenia.wlgame.component.base.uitls;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * What a page in an EtX5WebView may call on the app (as window.etouch_client): share the page.
 */
public class JsBridge {
    private final Context context;
    private final Callback callback;

    public interface Callback {
        void onShare(String title, String desc, String imageUrl, String url);
    }

    public JsBridge(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @JavascriptInterface
    public void share(String title, String desc, String imageUrl, String url) {
        if (callback != null) {
            callback.onShare(title, desc, imageUrl, url);
        }
    }
}
