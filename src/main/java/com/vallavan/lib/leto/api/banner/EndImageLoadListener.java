package com.vallavan.lib.leto.api.banner;

import android.graphics.drawable.Drawable;

import com.leto.game.base.listener.IGlideLoadListener;

class EndImageLoadListener implements IGlideLoadListener {
   private final CompletionListener completionListener;

    EndImageLoadListener(CompletionListener l) {
        this.completionListener = l;
    }

    @Override
    public void onResourceReady(Drawable resource) {
        completionListener.listener.adView.videoView.setBackground(resource);
    }
}
