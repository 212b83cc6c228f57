/*
 * Subclasses the JZVideoPlayer library's JzvdStd. After the base class handles each event, it
 * passes the event on to one optional VideoStateCallback: playing goes to onStart, each progress
 * update to onPlayProgress, and an error to resetVideo. resetPlayer just calls the base reset.
 */
package cn.lannenia.wlgame.other.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The list's video player: the served JzvdStd, telling a VideoStateCallback when playing starts,
 * when progress is made and when it wants the player reset (an error).
 */
public class MyJzvdStd extends JzvdStd {
    private VideoStateCallback videoStateCallback;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoStateCallback(VideoStateCallback callback) {
        videoStateCallback = callback;
    }

    public void resetPlayer() {
        reset();
    }

    @Override
    public void onStatePlaying() {
        // The base handling runs before the callback in all three overrides.
        super.onStatePlaying();
        if (videoStateCallback != null) {
            videoStateCallback.onStart();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (videoStateCallback != null) {
            // The progress values are not passed on; a callback that needs them must ask the
            // player.
            videoStateCallback.onPlayProgress();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (videoStateCallback != null) {
            // An error is reported as a reset request; the callback decides what to do with the
            // player.
            videoStateCallback.resetVideo();
        }
    }

    public interface VideoStateCallback {
        void onPlayProgress();

        void resetVideo();

        void onStart();
    }
}
