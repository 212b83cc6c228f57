/*
 * Wraps the player library's VideoView so that start, pause, stop and completion all pass through
 * methods that keep their own isPlaying flag and notify an optional VideoPlayCallback and
 * PlayStateListener. The constructor puts the one completion hook on the parent. The overridden
 * setOnCompletionListener only stores the caller's listener, which that hook calls first; the hook
 * then notifies the callback and either restarts or clears the flag. setCover adds a cover image
 * view the first time it is called, and start hides that view.
 */
package cn.lannenia.wlgame.other.widget;

import android.content.Context;
import android.util.AttributeSet;

import video.movieous.droid.player.core.video.scale.ScaleType;
import video.movieous.droid.player.listener.OnCompletionListener;
import video.movieous.droid.player.ui.widget.VideoView;

/**
 * The ad video player: a bare VideoView (clear mode: no controls), muted or not, that plays again
 * from the start when its repeat mode is 2.
 */
public class VideoPlayView extends VideoView {
    private boolean clearMode;
    private float volume = 1;
    private int repeatMode;
    private ScaleType scaleType = ScaleType.CENTER_CROP;
    private OnCompletionListener completionListener;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered through super because this class's own setter only stores the listener; if it
        // went through the override, the hook would never reach the parent player.
        super.setOnCompletionListener(() -> {
            if (completionListener != null) completionListener.onCompletion();
            if (videoPlayCallback != null) videoPlayCallback.onVideoComplete();
            // Repeat mode 2 restarts through this class's start, so isPlaying is set again and the
            // start callbacks fire again; any other mode just marks playback as ended.
            if (repeatMode == 2) start(); else isPlaying = false;
        });
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        // A later call replaces the stored listener while the constructor's hook stays in place.
        this.completionListener = listener;
    }

    public void setClearMode(boolean clearMode) {
        this.clearMode = clearMode;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    // the video feed's players: what plays, its cover, and the listeners the feed sets
    public boolean isPlaying;
    private android.net.Uri videoUri;
    private android.widget.ImageView coverView;
    private boolean hideProgress;
    private boolean manualAutoPlay;
    private PlayStateListener playStateListener;
    private VideoPlayCallback videoPlayCallback;

    @Override
    public void setVideoPath(String path) {
        // The parsed Uri is kept so getVideoUri returns what was set; only paths given through
        // this method are recorded.
        videoUri = android.net.Uri.parse(path);
        super.setVideoPath(path);
    }

    public android.net.Uri getVideoUri() {
        return videoUri;
    }

    public boolean isPlaying() {
        // Reflects the start, pause, stop and completion calls made through this class, not a
        // query to the player.
        return isPlaying;
    }

    @Override
    public void start() {
        super.start();
        isPlaying = true;
        // The cover is hidden as soon as playback starts, whatever setCover asked for earlier.
        if (coverView != null) coverView.setVisibility(GONE);
        if (videoPlayCallback != null) videoPlayCallback.onVideoStart();
        if (playStateListener != null) playStateListener.onPlayStateChanged(true);
    }

    @Override
    public void pause() {
        super.pause();
        // The previous state is remembered so the pause callbacks fire only when going from
        // playing to paused; a second pause call stays silent.
        boolean was = isPlaying;
        isPlaying = false;
        if (was && videoPlayCallback != null) videoPlayCallback.onVideoPause();
        if (was && playStateListener != null) playStateListener.onPlayStateChanged(false);
    }

    public void pauseVideo() {
        pause();
    }

    public void stopPlayback() {
        // Stop is reported only while playing. The player is then paused through the parent, and
        // neither onVideoPause nor the play-state listener is called.
        if (isPlaying && videoPlayCallback != null) videoPlayCallback.onVideoStop();
        super.pause();
        isPlaying = false;
    }

    public void togglePlay() {
        // Decides on this class's own flag, so it depends on every start and pause going through
        // this class.
        if (isPlaying) pause(); else start();
    }

    public void setHideProgress(boolean hideProgress) {
        this.hideProgress = hideProgress;
    }

    public void setManualAutoPlay(boolean manualAutoPlay) {
        this.manualAutoPlay = manualAutoPlay;
    }

    public void setCover(String url, android.widget.ImageView.ScaleType scaleType, boolean show) {
        // The cover is created once and added as a full-size child; later calls reuse the same
        // view.
        if (coverView == null) {
            coverView = new android.widget.ImageView(getContext());
            addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        coverView.setScaleType(scaleType);
        // The cover is shown only when asked for and not already playing, so a cover set during
        // playback stays hidden.
        coverView.setVisibility(show && !isPlaying ? VISIBLE : GONE);
        cn.lannenia.wlgame.image.ImageLoader.load(url, coverView);
    }

    public void setPlayErrorListener(ErrorListener listener) {
        // The player's exception argument is not passed on; the listener only learns that an error
        // happened.
        setOnErrorListener(e -> {
            listener.onPlayError();
            return true;
        });
    }

    public void setPreparedListener(PlayStateListener listener) {
        // Stores the listener that start and pause notify with true or false.
        this.playStateListener = listener;
    }

    public void setVideoPlayListener(VideoPlayCallback callback) {
        this.videoPlayCallback = callback;
    }

    public interface ErrorListener {
        void onPlayError();
    }

    public interface PlayStateListener {
        void onPlayStateChanged(boolean isPlay);
    }

    public interface VideoPlayCallback {
        void onVideoStart();

        void onVideoPause();

        void onVideoStop();

        void onVideoComplete();
    }
}
