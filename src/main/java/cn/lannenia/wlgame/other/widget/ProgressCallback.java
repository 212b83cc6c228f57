package cn.lannenia.wlgame.other.widget;

/** Told by a VideoProgressView when its count down has run its full length. */
public interface ProgressCallback {
    void onCountdownFinished();
}
