// Stand-in for the Pangle (bytedance open ad SDK) ad loader: every load answers, on the main
// thread, with one blank ad (a title, a description and one empty image) of the asked code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Takes a code id where the Pangle SDK takes an AdSlot, and fetches nothing: it never calls
     * onError and posts one blank ad to the main thread.
     */
    public void loadFeedAd(String codeId, FeedAdListener listener) {
        main.post(() -> listener.onFeedAdLoad(Collections.<TTFeedAd>singletonList(new BlankAd(context, codeId))));
    }

    public void loadDrawFeedAd(String codeId, DrawFeedAdListener listener) {
        main.post(() -> listener.onDrawFeedAdLoad(Collections.<TTDrawFeedAd>singletonList(new BlankAd(context, codeId))));
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    /** A blank ad: shown when registered, clicks reach the listener. */
    static class BlankAd implements TTDrawFeedAd {
        private final Context context;
        private final String codeId;
        private View adView;

        BlankAd(Context context, String codeId) {
            this.context = context;
            this.codeId = codeId;
        }

        @Override public String getTitle() { return "广告" + codeId; }
        @Override public String getDescription() { return "穿山甲广告" + codeId; }
        @Override public String getButtonText() { return "立即打开"; }
        @Override public TTImage getIcon() { return new TTImage(""); }
        @Override public List<TTImage> getImageList() {
            List<TTImage> list = new ArrayList<>();
            list.add(new TTImage(""));
            return list;
        }
        @Override public int getImageMode() { return 3; }
        @Override public int getInteractionType() { return 3; }
        @Override public TTImage getVideoCoverImage() { return new TTImage(""); }

        @Override
        public View getAdView() {
            if (adView == null) adView = new View(context);
            return adView;
        }

        @Override public void setCanInterruptVideoPlay(boolean can) { }

        /**
         * Reports onAdShow at once on registration, whereas the Pangle SDK reports a show only
         * when the ad view is actually seen.
         */
        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                               AdInteractionListener listener) {
            if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClicked(x, this));
            if (creativeViews != null) for (View v : creativeViews) v.setOnClickListener(x -> listener.onAdCreativeClick(x, this));
            listener.onAdShow(this);
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
            registerViewForInteraction(container, null, Collections.singletonList(clickView), listener);
        }
    }
}
