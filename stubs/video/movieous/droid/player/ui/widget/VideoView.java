/*
 * Stand-in for the Movieous video player, which is not served: a video view that plays a path
 * through the platform MediaPlayer and reports prepared, completion and error to its listeners.
 * Positions and durations are in milliseconds.
 */
package video.movieous.droid.player.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import video.movieous.droid.player.listener.OnCompletionListener;
import video.movieous.droid.player.listener.OnErrorListener;
import video.movieous.droid.player.listener.OnPreparedListener;

public class VideoView extends FrameLayout {
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenReady;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setVideoPath(String path) {
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                mp.start();
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> onErrorListener != null
                && onErrorListener.onError(new Exception("video error " + what + "/" + extra)));
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            if (onErrorListener != null) {
                onErrorListener.onError(e);
            }
        }
    }

    public void start() {
        playWhenReady = true;
        if (player != null && prepared) {
            player.start();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (player != null && prepared) {
            player.pause();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }
}
