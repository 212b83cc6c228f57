/*
 * Deep-link result callback that reports success or failure to its AdData tracker; on failure it
 * also hands back the retry flag and attempt count given at construction.
 */
package cn.lannenia.wlgame.other.ad.abbean;

import cn.lannenia.wlgame.core.ad.sdk.launch.DeepLinkHelper;

class DplCallback implements DeepLinkHelper.DeepLinkCallback {
    final AdData tracker;
    final boolean retry;
    final int attempt;

    DplCallback(AdData tracker, boolean retry, int attempt) {
        this.tracker = tracker;
        this.retry = retry;
        this.attempt = attempt;
    }

    @Override
    public void onResult(boolean success) {
        if (success) tracker.reportEvent("dpl_success");
        else {
            tracker.reportEvent("dpl_fail");
            tracker.handleDeepLinkFailure(retry, attempt);
        }
    }
}
