/*
 * All the video's steps run as tasks on one main-looper handler: onViewCreated posts the exposure
 * report, the shown callback and the countdown start, and the countdown reposts itself each
 * second. close is the single way out: the closed flag makes it run once, and it clears every
 * pending task, stops the video and tells the listener. The ad and listener must be set before the
 * fragment is shown, since onViewCreated reads both.
 */
package cn.lannenia.wlgame.component.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;

/**
 * Plays an own (kuaima) reward video full screen: it reports the exposure, counts down the
 * reward time (countdownSeconds, or the video's length), then tells the listener the reward is
 * earned and lets the user close it. A tap on the video is the ad's click.
 */
public class KuaiMaRewardFragment extends DialogFragment {
    /** Tells how the reward video went; the names are the callers' names for the same calls. */
    public interface KuaiMaRewardListener {
        /**
         * Each short name calls a caller-side name by default, so implementing onAdShown,
         * onAdFailed, onClose or onDismiss is enough, while overriding onAdShow, onAdError or
         * onAdClose replaces that forwarding.
         */
        default void onAdShow() { onAdShown(); }
        default void onAdShown() { }
        default void onClick() { }
        default void onAdError() { onAdFailed(); }
        default void onAdFailed() { }
        /** The reward time ran out: the reward is earned. */
        default void onRewardTimeUp() { onAdCallback(); onGoldCallBack(null); }
        default void onAdCallback() { }
        default void onGoldCallBack(AdItemBean item) { }
        /**
         * onAdClose calls both close names, onClose first.
         */
        default void onAdClose() { onClose(); onDismiss(); }
        default void onClose() { }
        default void onDismiss() { }
        default void onVoiceChange(boolean canPlay) { }
    }

    /**
     * Neither subtype adds anything, so any of the three types can be passed to every setter.
     */
    public interface Listener extends KuaiMaRewardListener { }

    public interface RewardCloseListener extends KuaiMaRewardListener { }

    /** When the reward time last started, and how long it is. */
    static class RewardRecord {
        long startMillis;
        long intervalMillis;

        /**
         * Seconds become milliseconds: 15 gives an interval of 15000.
         */
        void update(long now, long seconds) {
            startMillis = now;
            intervalMillis = seconds * 1000;
        }

        long getIntervalMillis() {
            return intervalMillis;
        }
    }

    /**
     * Bound to the main looper, so every posted task, the countdown included, runs on the UI
     * thread and can touch the views.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final RewardRecord rewardRecord = new RewardRecord();
    AdDataWrapper rewardAd;
    KuaiMaRewardListener rewardListener;
    VideoView rewardView;
    TextView countdownText;
    TextView closeText;
    /** Seconds of reward time; 0 = the video's length. */
    int countdownSeconds;
    /** Seconds left. */
    int rewardProgress;
    /**
     * Set by close and onDestroyView; the countdown checks it so no tick acts after the end.
     */
    private boolean closed;

    public void setAdData(AdDataWrapper ad) {
        this.rewardAd = ad;
    }

    public void setRewardAd(AdDataWrapper ad) {
        setAdData(ad);
    }

    public void setRewardListener(KuaiMaRewardListener listener) {
        this.rewardListener = listener;
    }

    public void setListener(KuaiMaRewardListener listener) {
        setRewardListener(listener);
    }

    public void setCloseListener(KuaiMaRewardListener listener) {
        setRewardListener(listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen black theme without a title, and not cancelable, so back can't close it
        // before the close text appears.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        rewardView = new VideoView(inflater.getContext());
        root.addView(rewardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        countdownText = new TextView(inflater.getContext());
        countdownText.setTextColor(Color.WHITE);
        root.addView(countdownText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        closeText = new TextView(inflater.getContext());
        closeText.setTextColor(Color.WHITE);
        closeText.setText("关闭");
        closeText.setVisibility(View.GONE);
        // Hidden until the reward time ends; it is the only button that closes the video.
        closeText.setOnClickListener(v -> close());
        root.addView(closeText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without an ad, the listener hears an error and then a close, since close still calls
        // onAdClose.
        if (rewardAd == null) {
            if (rewardListener != null) rewardListener.onAdError();
            close();
            return;
        }
        // A null URL leaves the player without a source.
        if (rewardAd.getVideoUrl() != null) rewardView.setVideoPath(rewardAd.getVideoUrl());
        rewardView.setOnCompletionListener(mp -> handler.post(new RewardResetTask(this)));
        rewardView.setOnErrorListener((mp, what, extra) -> {
            if (rewardListener != null) rewardListener.onAdError();
            // A video that can't play earns nothing, so the close isn't told to the listener.
            rewardListener = null;
            close();
            // Returning true marks the error handled, so VideoView shows no error dialog of its
            // own and does not call the completion listener.
            return true;
        });
        rewardView.setOnClickListener(v -> {
            // The position goes in whole seconds: 12,345 ms is reported as 12.
            rewardAd.onVideoClick(rewardView.getCurrentPosition() / 1000);
            if (rewardListener != null) rewardListener.onClick();
        });
        // The three posts run in this order after this method returns: exposure, then onAdShow,
        // then the countdown task.
        handler.post(new RewardExposureTask(this));
        handler.post(() -> {
            if (rewardListener != null) rewardListener.onAdShow();
        });
        handler.post(new RewardCountdownTask(this));
    }

    /** Counts seconds down once a second; at 0 the reward is earned and the close shows. */
    void startCountdown(int seconds) {
        // Example with 3: shows 3s, then 2s and 1s one second apart; a second after 1s the close
        // text shows and the tick task runs. With 0 the close shows after one second.
        rewardProgress = seconds;
        rewardRecord.update(System.currentTimeMillis(), seconds);
        updateRewardView();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops the chain if the fragment ended before this tick ran.
                if (closed) return;
                // The guard keeps a start of 0 from going negative.
                if (rewardProgress > 0) rewardProgress--;
                if (rewardProgress > 0) {
                    updateRewardView();
                    handler.postDelayed(this, 1000);
                } else {
                    closeText.setVisibility(View.VISIBLE);
                    new RewardTickTask(KuaiMaRewardFragment.this).run();
                }
            }
        }, 1000);
    }

    void updateRewardView() {
        // The null check skips the update when no view exists; zero or less shows no text.
        if (countdownText != null) countdownText.setText(rewardProgress > 0 ? rewardProgress + "s" : "");
    }

    private void close() {
        // Runs once: later taps, errors or a second call return here.
        if (closed) return;
        closed = true;
        // Drops the countdown and any posted callbacks so nothing fires after close.
        handler.removeCallbacksAndMessages(null);
        if (rewardView != null) rewardView.stopPlayback();
        if (rewardListener != null) rewardListener.onAdClose();
        // Skipped when the fragment has no manager; the state-loss variant doesn't throw if state
        // was already saved.
        if (getFragmentManager() != null) dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Ends the chain without calling the listener, unlike close, so a teardown the system
        // drives sends no onAdClose.
        closed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
