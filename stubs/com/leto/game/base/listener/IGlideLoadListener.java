// Stand-in of the game container SDK (Leto game base): hears an image loaded through Glide.
package com.leto.game.base.listener;

import android.graphics.drawable.Drawable;

public interface IGlideLoadListener {
    void onResourceReady(Drawable resource);
}
