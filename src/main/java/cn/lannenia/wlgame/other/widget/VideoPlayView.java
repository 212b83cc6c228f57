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
        super(context);
        super.setOnCompletionListener(() -> {
            if (completionListener != null) completionListener.onCompletion();
            if (repeatMode == 2) start();
        });
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        this(context);
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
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
}
