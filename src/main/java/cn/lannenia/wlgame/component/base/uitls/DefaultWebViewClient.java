/*
 * Sits between the X5 web view and the client the app set on EtX5WebView, writing the view's
 * shared fields (lastUrl, lastTime, urlTimeMap, loaded, loadFailed, pageTitle) before forwarding
 * each event. A load runs onPageStarted, then onReceivedError if it fails, then onPageFinished, so
 * loaded ends true only when no error arrived in between. With no app client, the base
 * WebViewClient behaviour applies, except that errors are only recorded and SSL errors cancel the
 * load.
 */
package cn.lannenia.wlgame.component.base.uitls;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * EtX5WebView's own page client: keeps the load state and how long each page stayed (a page left
 * within 600 ms was a redirect, which going back skips), puts the ad script into pages when asked,
 * and passes every event on to the client the app set.
 */
class DefaultWebViewClient extends WebViewClient {
    final EtX5WebView webView;

    DefaultWebViewClient(EtX5WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        long now = System.currentTimeMillis();
        // A time is stored only when a page came before and the URL changed, so reloading the same
        // URL keeps timing it as one stay. Example: A started at 10,000 ms and B at 10,400 ms
        // stores A → 400.
        if (webView.lastTime > 0 && !webView.lastUrl.equals(url)) {
            webView.urlTimeMap.put(webView.lastUrl, now - webView.lastTime);
        }
        webView.lastTime = now;
        webView.lastUrl = url;
        // Both flags are reset here so a failure from the previous page can't mark this one as
        // failed.
        webView.loaded = false;
        webView.loadFailed = false;
        if (webView.webEventListener != null) {
            webView.webEventListener.onUrlChanged(url);
        }
        if (webView.webViewClient != null) {
            webView.webViewClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Read after any onReceivedError for this load, so a failed page finishes with loaded
        // false.
        webView.loaded = !webView.loadFailed;
        webView.pageTitle = view.getTitle();
        // The length check skips a script that is only the javascript: prefix, which is what an
        // empty downloaded body produces.
        if (webView.injectAdJs && webView.adJsString.length() > "javascript:".length()) {
            view.loadUrl(webView.adJsString);
        }
        if (webView.webViewClient != null) {
            webView.webViewClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        webView.loadFailed = true;
        if (webView.webViewClient != null) {
            webView.webViewClient.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (webView.webViewClient != null) {
            webView.webViewClient.onReceivedSslError(view, handler, error);
        } else {
            // With no app client, a certificate error aborts the load instead of proceeding.
            handler.cancel();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (webView.webViewClient != null) {
            return webView.webViewClient.shouldOverrideUrlLoading(view, url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
