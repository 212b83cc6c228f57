/*
 * Holds one centred ProgressBar and starts hidden. showLoading and hideLoading switch it between
 * VISIBLE and GONE, and startLoading and stopLoading are the same calls under other names.
 */
package cn.lannenia.wlgame.other.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner over the page while its first data loads.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // GONE also takes the view out of layout, so it uses no space until showLoading.
        setVisibility(GONE);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
    }

    public void hideLoading() {
        setVisibility(GONE);
    }

    public void startLoading() {
        showLoading();
    }

    public void stopLoading() {
        hideLoading();
    }
}
