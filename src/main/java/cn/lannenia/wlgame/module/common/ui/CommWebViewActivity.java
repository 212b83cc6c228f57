/*
 * Every start variant leads to start(Context, String, String), which packs the URL and the title
 * as extras. onCreate reads them back, resolves the URL through ApiClient.url and loads it in a
 * WebView with JavaScript enabled. When no title is given, a chrome client copies each page title
 * into the title bar. Back first walks the WebView's history, and the WebView is destroyed along
 * with the activity.
 */
package cn.lannenia.wlgame.module.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.net.client.ApiClient;

/**
 * Shows a web page: a path on the API server (UrlConstants) or a whole URL. The title bar shows
 * the given title, or the page's own title when none is given.
 */
public class CommWebViewActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    private WebView webView;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, CommWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // A context that is not an activity has no task to join, so startActivity needs the
        // new-task flag from such a context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The page's own title is shown. */
    public static void start(Context context, String url, boolean pageTitle) {
        // Passes a null title, so onCreate installs the listener that shows the page's own title.
        start(context, url, (String) null);
    }

    public static void open(Context context, String url, String title) {
        start(context, url, title);
    }

    public static void launch(Context context, String url, boolean pageTitle) {
        start(context, url, pageTitle);
    }

    public static void launchWithTitle(Context context, String url, String title) {
        start(context, url, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_webview);
        final TextView titleView = findViewById(R.id.tv_title);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        titleView.setText(title);
        findViewById(R.id.rl_back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // A null title and an empty title both count as missing here.
        if (TextUtils.isEmpty(title)) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    titleView.setText(pageTitle);
                }
            });
        }
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing extra becomes an empty path, so ApiClient.url is never given null.
        webView.loadUrl(ApiClient.url(url == null ? "" : url));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the screen only from its first
        // page; the title bar's back arrow takes the same path.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView's resources; the null check covers an activity destroyed before
            // onCreate assigned the view.
            webView.destroy();
        }
        super.onDestroy();
    }
}
