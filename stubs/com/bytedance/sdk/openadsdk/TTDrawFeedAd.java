// Stand-in for the Pangle (bytedance open ad SDK) full-screen video feed ad: only the members the
// app calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTDrawFeedAd extends TTFeedAd {
    void setCanInterruptVideoPlay(boolean can);

    /** The activity a download ad opens its prompt in. */
    default void setActivityForDownloadApp(android.app.Activity activity) { }

    /** The icon (and its size in dp) shown over the paused video. */
    default void setPauseIcon(android.graphics.Bitmap icon, int size) { }
}
