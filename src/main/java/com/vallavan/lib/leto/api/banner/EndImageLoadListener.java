/*
 * Glide callback that CompletionListener passes when it loads ext.endimgurl on non-"yike"
 * platforms. It sets the loaded drawable as the VideoView background.
 */
package com.vallavan.lib.leto.api.banner;

import android.graphics.drawable.Drawable;

import com.leto.game.base.listener.IGlideLoadListener;

class EndImageLoadListener implements IGlideLoadListener {
   private final CompletionListener completionListener;

    EndImageLoadListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void onResourceReady(Drawable resource) {
        completionListener.listener.adView.videoView.setBackground(resource);
    }
}
