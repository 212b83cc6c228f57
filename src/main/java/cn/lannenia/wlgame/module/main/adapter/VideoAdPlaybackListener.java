/*
 * Forwards video player state changes to an AdData as timestamped reports. Start, pause, stop and
 * completion each send a fixed numeric code with the current time. Pause and stop also send the
 * played fraction and the duration divided by 1000, and completion sends a fraction of 1 with that
 * same duration. Each report is wrapped in a try, so any exception is dropped and playback is
 * unaffected.
 */
package cn.lannenia.wlgame.module.main.adapter;

import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.widget.VideoPlayView;

class VideoAdPlaybackListener implements VideoPlayView.VideoPlayCallback {
    final MainVideoAdapter adapter;
    final AdData ad;
    final MainVideoAdapter.VideoKmAdHolder holder;

    VideoAdPlaybackListener(MainVideoAdapter adapter, AdData ad, MainVideoAdapter.VideoKmAdHolder holder) {
        this.adapter = adapter;
        this.ad = ad;
        this.holder = holder;
    }

    @Override
    public void onVideoStart() {
        try {
            ad.reportVideoEvent(System.currentTimeMillis(), 200, 0, 0);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onVideoPause() {
        try {
            // Multiplying by 1.0f forces floating-point division. A position of 15000 over a
            // duration of 60000 gives 0.25 instead of an integer 0, and the duration argument on
            // the next line is 60000 / 1000 = 60.
            float progress = holder.mVideoView.getCurrentPosition() * 1.0f / holder.mVideoView.getDuration();
            ad.reportVideoEvent(System.currentTimeMillis(), 201, progress, (int) (holder.mVideoView.getDuration() / 1000));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onVideoStop() {
        try {
            float progress = holder.mVideoView.getCurrentPosition() * 1.0f / holder.mVideoView.getDuration();
            ad.reportVideoEvent(System.currentTimeMillis(), 201, progress, (int) (holder.mVideoView.getDuration() / 1000));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onVideoComplete() {
        try {
            // Completion reports a fixed fraction of 1 and does not read the current position.
            ad.reportVideoEvent(System.currentTimeMillis(), 205, 1, (int) (holder.mVideoView.getDuration() / 1000));
        } catch (Exception ignored) {
        }
    }
}
