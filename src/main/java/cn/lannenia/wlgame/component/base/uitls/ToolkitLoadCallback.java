/*
 * Stores a fetched ad script with its expiry and hands it, prefixed, to the web view for injection
 * after page loads.
 */
package cn.lannenia.wlgame.component.base.uitls;

import cn.lannenia.wlgame.common.network.http.HttpClient;
import cn.lannenia.wlgame.utils.AccountManager;

/**
 * Keeps the downloaded ad script for a day (the keys EtX5WebView reads).
 */
class ToolkitLoadCallback implements HttpClient.Callback {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    final EtX5WebView webView;
    final AccountManager accountManager;

    ToolkitLoadCallback(EtX5WebView webView, AccountManager accountManager) {
        this.webView = webView;
        this.accountManager = accountManager;
    }

    @Override
    public void onSuccess(String body) {
        accountManager.putValue("ADJsString", body);
        // Stores the expiry, not the fetch time: fetched at T, the script is stale after T +
        // 86,400,000 ms.
        accountManager.putValue("ADJsTime", System.currentTimeMillis() + DAY_MS);
        webView.adJsString = "javascript:" + body;
    }

    /**
     * A failed download leaves the stored script and the view's current one as they were.
     */
    @Override
    public void onFailure(Exception e) {
    }
}
