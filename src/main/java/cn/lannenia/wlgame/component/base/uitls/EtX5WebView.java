/*
 * Wraps the com.tencent.smtt WebView with fixed settings, a JsBridge exposed to page scripts as
 * "etouch_client", and app and device fields appended to the user agent. The base view gets the
 * internal defaultWebViewClient and innerTouchListener, while clients and touch listeners passed
 * in by callers are only stored in fields. Back navigation reads urlTimeMap and skips entries
 * whose value is 600 or less, treating unrecorded URLs as 800. loadUrl sends web, file and
 * javascript URLs to the view and hands other schemes to an ACTION_VIEW intent. attachActivity
 * supplies the Activity that image-save dialogs need and, when asked, loads the cached script text
 * into adJsString.
 */
package cn.lannenia.wlgame.component.base.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.dialog.ConfirmDialog;
import cn.lannenia.wlgame.common.network.http.HttpClient;
import cn.lannenia.wlgame.utils.AccountManager;
import cn.lannenia.wlgame.utils.AppInfo;
import cn.lannenia.wlgame.utils.DensityUtils;
import cn.lannenia.wlgame.utils.NetworkUtils;
import cn.lannenia.wlgame.utils.system.ChannelUtils;
import cn.lannenia.wlgame.utils.system.RootUtils;

import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class EtX5WebView extends WebView {

    private Context context;
    Activity activity;
    EtX5WebView.OnWebEventListener webEventListener;
    protected JsBridge jsBridge;
    WebViewClient webViewClient = null;
    private OnScrollChangedListener scrollChangedListener;
    View.OnTouchListener touchListener = null;
    private WebChromeClient webChromeClient = null;
    /**
     * Cut-off compared against urlTimeMap values: only entries above 600 count as places to go
     * back to.
     */
    private final int goBackThreshold = 600;
    /**
     * Keyed by page URL; an absent URL reads as 800, above the cut-off, and canGoBack writes that
     * 800 in for URLs it meets. Cleared on detach, so every URL falls back to 800 after
     * reattaching.
     */
    LinkedHashMap<String, Long> urlTimeMap = new LinkedHashMap<>();
    long lastTime = 0;
    String lastUrl = "";
    String pageTitle;
    public boolean loaded = false;
    public boolean loadFailed = false;
    /**
     * Script text with a "javascript:" prefix, set by attachActivity; stays empty unless
     * injectAdJs was true there.
     */
    String adJsString = "";
    Hashtable<String, Integer> urlTable = new Hashtable<>();
    boolean injectAdJs = false;
    /**
     * Untouched user agent captured in initWebView; initWebView and updateUserAgent both append to
     * this copy, so rebuilding never stacks the suffix twice.
     */
    private String defaultUserAgent = "";
    private boolean autoVisibility = true;
    private boolean longClickEnabled = true;
    /**
     * Field initializers run before the constructor body, so this callback exists when initWebView
     * passes it to the JsBridge; the same holds for the client and touch listener below.
     */
    private JsBridge.Callback jsCallback = new JsCallbackAdapter(this);

    /**
     * The only WebViewClient handed to the base class; setWebViewClient keeps the caller's client
     * in webViewClient instead.
     */
    private WebViewClient defaultWebViewClient = new DefaultWebViewClient(this);
    private boolean pageStarted = false;
    private boolean pageFinished = false;
    private View.OnTouchListener innerTouchListener = new WebViewTouchListener(this);
    /**
     * Storage keys in AccountManager for the cached script text and for the time after which it is
     * fetched again.
     */
    private final String jsStringKey = "ADJsString";
    private final String jsTimeKey = "ADJsTime";

    public EtX5WebView(Context context) {
        super(context);
        initWebView(context);
    }

    public EtX5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initWebView(context);
    }

    public EtX5WebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initWebView(context);
    }

    /**
     * Fetches the script only once the current time reaches the stored ADJsTime; with nothing
     * stored, the default 0 makes the first call fetch. The callback receives this view and the
     * AccountManager, and attachActivity reads the stored text right after this returns, not from
     * the callback.
     */
    private void getJsString() {
        AccountManager accountManager = AccountManager.getInstance(getContext());
        if (System.currentTimeMillis() >= ((Long) accountManager.getValue(jsTimeKey, 0L)).longValue()) {
            HttpClient.getInstance().get("https://static.app.example/apis/toolkit.js", new HashMap(), new ToolkitLoadCallback(this, accountManager));
        }
    }

    // Skips back entries whose recorded value is goBackThreshold or less.
    @Override
    public boolean canGoBack() {
        // Starts from the entry just before the current one and walks toward index 0. Example:
        // history A(900), B(300), current C: B is 300 and is skipped, A is 900 so the loop stops
        // at 0 and the result is true. If every earlier entry is 600 or less, the index falls to
        // -1 and the result is false even though the base class could go back.
        if (!super.canGoBack()) {
            return false;
        }
        WebBackForwardList history = copyBackForwardList();
        int currentIndex = history.getCurrentIndex() - 1;
        while (currentIndex >= 0) {
            String url = history.getItemAtIndex(currentIndex).getUrl();
            long stayMillis = this.urlTimeMap.containsKey(url) ? this.urlTimeMap.get(url).longValue() : 800;
            // A query with a side effect: unseen URLs are recorded as 800, so later calls treat
            // them as stops.
            if (!this.urlTimeMap.containsKey(url)) {
                this.urlTimeMap.put(url, 800L);
            }
            if (stayMillis > goBackThreshold) {
                break;
            }
            currentIndex--;
        }
        return currentIndex >= 0;
    }

    /**
     * Reads the title at the current index from a fresh history copy; the size check returns ""
     * when the index is past the end.
     */
    public String getTheTitleWhenGoBack() {
        String title = "";
        WebBackForwardList history = copyBackForwardList();
        int currentIndex = history.getCurrentIndex();
        if (history.getSize() > currentIndex) {
            title = history.getItemAtIndex(currentIndex).getTitle();
        }
        return title;
    }

    /**
     * Jumps straight to the nearest earlier entry above 600, or to index 0 when none qualifies, in
     * a single relative step. Example: current 3 and qualifying entry 1 give goBackOrForward(-2).
     * Unlike canGoBack, this does not record defaults for unseen URLs. The chrome client is told
     * the new title because several entries may have been skipped.
     */
    @Override
    public void goBack() {
        WebBackForwardList history = copyBackForwardList();
        int currentIndex = history.getCurrentIndex();
        int targetIndex = -1;
        for (int index = currentIndex - 1; index >= 0; index--) {
            String url = history.getItemAtIndex(index).getUrl();
            long stayMillis = this.urlTimeMap.containsKey(url) ? this.urlTimeMap.get(url).longValue() : 800;
            if (stayMillis > goBackThreshold) {
                targetIndex = index;
                break;
            }
        }
        if (targetIndex < 0) {
            targetIndex = 0;
        }
        goBackOrForward(targetIndex - currentIndex);
        WebChromeClient webChromeClient = this.webChromeClient;
        if (webChromeClient != null) {
            webChromeClient.onReceivedTitle(this, getTheTitleWhenGoBack());
        }
    }

    @Override
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String urlWithoutQuery = url.toLowerCase();
            int queryStart = url.indexOf("?");
            if (queryStart != -1) {
                urlWithoutQuery = url.substring(0, queryStart).toLowerCase();
            }
            if (urlWithoutQuery.endsWith(".apk")) {
                urlWithoutQuery.substring(urlWithoutQuery.lastIndexOf("/") + 1);
            } else if (urlWithoutQuery.startsWith("http") || urlWithoutQuery.startsWith("https") || urlWithoutQuery.startsWith("ftp") || urlWithoutQuery.startsWith("javascript") || urlWithoutQuery.startsWith("file")) {
                try {
                    Map<String, String> headers = new HashMap<>();
                    // The current page URL is sent as Referer; if loading with headers throws, the
                    // URL is tried once more without them.
                    headers.put("Referer", getUrl());
                    super.loadUrl(url, headers);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        super.loadUrl(url);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            } else {
                // Any other scheme, such as tel: or an app scheme, goes to the system. If starting
                // from this context throws, for example when it is not an Activity, the retry adds
                // FLAG_ACTIVITY_NEW_TASK, and a further failure is dropped.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    this.context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Intent newTaskIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        newTaskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.context.startActivity(newTaskIntent);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * With autoVisibility set, the view shows itself when attached and hides itself when detached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.autoVisibility) {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.autoVisibility) {
            setVisibility(View.GONE);
        }
        // Emptying the maps on detach resets the back-navigation weights; urlTable is emptied here
        // too.
        this.urlTable.clear();
        LinkedHashMap<String, Long> map = this.urlTimeMap;
        if (map != null) {
            map.clear();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Returning true when long clicks are disabled consumes the press so nothing else handles it.
     * Only an image hit whose extra, the image URL, is non-empty opens the save dialog; every
     * other case returns false.
     */
    @Override
    public boolean onLongClick(View view) {
        if (!this.longClickEnabled) {
            return true;
        }
        WebView.HitTestResult hitTestResult = getHitTestResult();
        if (hitTestResult == null) {
            return false;
        }
        int type = hitTestResult.getType();
        if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
            return false;
        }
        if (type != WebView.HitTestResult.IMAGE_TYPE) {
            return false;
        }
        String extra = hitTestResult.getExtra();
        if (TextUtils.isEmpty(extra)) {
            return false;
        }
        showSaveImageDialog(extra);
        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        OnScrollChangedListener onScrollChangedListener = this.scrollChangedListener;
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Not passed to the base class, which keeps innerTouchListener from initWebView; the caller's
     * listener is only stored in touchListener.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.touchListener = onTouchListener;
    }

    public void setWVOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.scrollChangedListener = onScrollChangedListener;
    }

    /**
     * Stored as well as installed so that goBack can report the title through it.
     */
    @Override
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
        super.setWebChromeClient(webChromeClient);
    }

    /**
     * Kept only in webViewClient; the base class keeps running defaultWebViewClient.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
    }

    private void initWebView(Context context) {
        this.context = context;
        // Script interfaces are registered after JavaScript is enabled. super.setWebViewClient
        // bypasses this class's override, which would only store the client.
        this.jsBridge = new JsBridge(this.context, this.jsCallback);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this.jsBridge, "etouch_client");
        super.setWebViewClient(this.defaultWebViewClient);
        WebSettings settings = getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportMultipleWindows(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // A throw inside this block skips the remaining settings in it but not the steps after it.
        try {
            settings.setAllowFileAccess(true);
            settings.setDatabaseEnabled(true);
            settings.setGeolocationEnabled(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            // The setter is guarded to JELLY_BEAN_MR1 and later, so playback without a user
            // gesture is only allowed there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                settings.setMediaPlaybackRequiresUserGesture(false);
            }
            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);
            settings.setTextZoom(100);
            settings.setAppCachePath(this.context.getCacheDir().getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        super.setOnTouchListener(this.innerTouchListener);
        // Read before the suffix is added, so defaultUserAgent holds the plain value.
        this.defaultUserAgent = settings.getUserAgentString();
        settings.setUserAgentString(this.defaultUserAgent + buildUserAgent());
        this.loadFailed = false;
        this.loaded = false;
        // Routes long presses to onLongClick.
        setOnLongClickListener(this);
    }

    /**
     * Builds the suffix as space-separated "key/value" tokens. app, v_name and channel are always
     * present; net/wifi appears only on Wi-Fi; open_id appears only when present. device_id is the
     * DensityUtils.getMd5 hash of the device id plus the Android id, and app_key is left empty
     * when the UMENG_APP_KEY metadata is missing.
     */
    private String buildUserAgent() {
        String appKeyText;
        StringBuilder sb = new StringBuilder();
        sb.append(" app/wlgame");
        AppInfo appInfo = new AppInfo(getContext());
        sb.append(" v_name/");
        sb.append(appInfo.getVersionName());
        sb.append(" channel/");
        sb.append(ChannelUtils.getChannel(getContext()));
        if (NetworkUtils.isWifi(getContext())) {
            sb.append(" net/wifi");
        }
        AccountManager accountManager = AccountManager.getInstance(getContext());
        if (!TextUtils.isEmpty(accountManager.getOpenId())) {
            sb.append(" open_id/");
            sb.append(accountManager.getOpenId());
        }
        sb.append(" device_id/");
        sb.append(DensityUtils.getMd5((accountManager.getDeviceId() + accountManager.getAndroidId()).getBytes()));
        String appKey = AppInfo.getMetaData(getContext(), "UMENG_APP_KEY");
        sb.append(" app_key/");
        if (!TextUtils.isEmpty(appKey)) {
            appKeyText = appKey;
        } else {
            appKeyText = "";
        }
        sb.append(appKeyText);
        return sb.toString();
    }

    /**
     * Rebuilds from defaultUserAgent plus a fresh buildUserAgent and adds root (1 or 0), sim_count
     * and dev_mode, so repeated calls replace the string rather than extend it.
     */
    public void updateUserAgent() {
        String root = RootUtils.isRooted() ? "1" : "0";
        String simCount = "" + DensityUtils.getSimCount(getContext());
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(DensityUtils.getDevMode(getContext()));
        getSettings().setUserAgentString(this.defaultUserAgent + buildUserAgent() + (" root/" + root + " sim_count/" + simCount + " dev_mode/" + sb.toString()));
    }

    /**
     * Does nothing until attachActivity has supplied an Activity; confirming hands the image URL
     * to SaveImageClickListener.
     */
    private void showSaveImageDialog(String imageUrl) {
        Activity activity = this.activity;
        if (activity != null) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            confirmDialog.setMessage(this.activity.getString(R.string.save_to_photo) + "?");
            confirmDialog.setPositiveButton(R.string.btn_ok, new SaveImageClickListener(this, imageUrl));
            confirmDialog.setNegativeButton(R.string.btn_cancel, new CancelClickListener(this));
            confirmDialog.show();
        }
    }

    /**
     * Each call creates a new cached thread pool and runs SaveImageTask on it, off the calling
     * thread.
     */
    public void saveImageAsync(String imageUrl) {
        Executors.newCachedThreadPool().execute(new SaveImageTask(this, imageUrl));
    }

    /**
     * The "javascript:" prefix lets adJsString go through loadUrl, whose javascript branch passes
     * it to the view. The stored text is read right after getJsString has started any refresh.
     */
    public void attachActivity(Activity activity, boolean injectAdJs) {
        this.activity = activity;
        this.injectAdJs = injectAdJs;
        if (injectAdJs) {
            getJsString();
            this.adJsString = "javascript:" + AccountManager.getInstance(getContext()).getValue(jsStringKey, "");
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface OnWebEventListener {
        void onProgressChanged(int progress);

        void onShareRequested(String title, String desc, String imageUrl, String url);

        void onUrlChanged(String url);
    }
}
