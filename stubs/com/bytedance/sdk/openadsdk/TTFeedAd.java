// Stand-in for the Pangle (bytedance open ad SDK) feed ad: only the members the app calls.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
    TTImage getVideoCoverImage();

    android.view.View getAdView();
}
