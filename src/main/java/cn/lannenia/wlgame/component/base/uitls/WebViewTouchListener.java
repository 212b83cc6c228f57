package cn.lannenia.wlgame.component.base.uitls;

import android.view.MotionEvent;
import android.view.View;

/**
 * EtX5WebView's own touch listener: passes each touch to the listener the app set, if any.
 */
class WebViewTouchListener implements View.OnTouchListener {
    final EtX5WebView webView;

    WebViewTouchListener(EtX5WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return webView.touchListener != null && webView.touchListener.onTouch(v, event);
    }
}
