/*
 * Runs when the ad video finishes playing. It reports the 1.0 checkpoint and then shows the ad's
 * end content. On the "yike" platform the first non-empty item wins, in this order: the end HTML,
 * the end URL, the end image, then the ext end button dialog. Each has its own callback, built
 * around this listener. On other platforms it only loads ext.endimgurl as the video background. It
 * always marks the view as ended so the progress tick swaps the countdown for the replay view.
 */
package com.vallavan.lib.leto.api.banner;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.vallavan.lib.leto.api.banner.ui.AdActionHandler;
import com.vallavan.lib.leto.api.banner.ui.WebAdOpener;
import com.vallavan.lib.leto.api.constant.Constant;
import com.vallavan.lib.leto.api.mgc.MgcAdUtil;
import com.leto.game.base.util.GlideUtil;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final PreparedListener listener;

    CompletionListener(PreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // Without ad or video data, nothing is reported and none of the state flags below change.
        if (listener.adView.ad == null || listener.adView.ad.video == null) {
            return;
        }
        // Checkpoint 1.0 is sent only if the ad lists that exact value. reportPlayPercentage
        // ignores values it cannot match.
        listener.adView.reportPlayPercentage(1.0);
        if (listener.adView.adConfig != null && "yike".equalsIgnoreCase(listener.adView.adConfig.getPlatform())
                && listener.adView.ad.finalAdFrom != 3
        ) {
            if (!TextUtils.isEmpty(listener.adView.ad.video.endhtml)) {
                // Any page that is already open is dismissed and dropped before a new one is made,
                // so adView.webAdOpener refers to at most one opener.
                if (listener.adView.webAdOpener != null) {
                    listener.adView.webAdOpener.dismiss();
                    listener.adView.webAdOpener = null;
                }
                if (!MgcAdUtil.isBlocked()) {
                    listener.adView.webAdOpener = new WebAdOpener();
                    listener.adView.webAdOpener.show(listener.context,
                            listener.adView.ad.video.endhtml,
                            Constant.yk_type_html,
                            new EndHtmlCallback(this));
                }
            } else {
                if (!TextUtils.isEmpty(listener.adView.ad.video.endurl)
                ) {
                    // The end URL is opened in an external app rather than a WebAdOpener, and only
                    // if some activity resolves it.
                    Uri uri = Uri.parse(listener.adView.ad.video.endurl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(listener.context.getPackageManager()) != null) {
                        listener.context.startActivity(intent);
                    }
                } else if (!TextUtils.isEmpty(listener.adView.ad.video.endimg)
                ) {
                    if (listener.adView.webAdOpener != null) {
                        listener.adView.webAdOpener.dismiss();
                        listener.adView.webAdOpener = null;
                    }
                    if (!MgcAdUtil.isBlocked()) {
                        listener.adView.webAdOpener = new WebAdOpener();
                        listener.adView.webAdOpener.show(listener.context,
                                listener.adView.ad.video.endimg,
                                Constant.yk_type_image,
                                new EndImageCallback(this));
                    }
                } else if (listener.adView.ad.video.ext != null) {
                    new AdActionHandler().show(listener.context, this.listener.adView.ad, new EndButtonCallback(this));
                }
            }
        } else {
            if (listener.adView.ad.video.ext != null
                    && !TextUtils.isEmpty(listener.adView.ad.video.ext.endimgurl)
            ) {
                // The image is loaded only while the host activity is alive.
                if (listener.context != null && !((Activity) listener.context).isDestroyed()) {
                    GlideUtil.loadImageResource(listener.context, listener.adView.ad.video.ext.endimgurl, new EndImageLoadListener(this));
                }
            }
        }
        // replayCount counts finished plays. reportType 3 is later put into __TYPE__ by
        // replaceMacros, so trackers sent after completion carry 3 instead of the initial 1.
        listener.adView.replayCount++;
        listener.adView.reportType = 3;
        listener.adView.playing = false;
        listener.adView.paused = false;
        // ended makes the next 10081 tick hide the countdown and show the replay view.
        listener.adView.ended = true;
    }
}
