// Stand-in of the game container SDK (Leto game base): what a video ad reports.
package com.leto.game.base.ad;

public interface IVideoAdListener {
    void onAdLoaded(int count);

    void onFailed(String error);

    void onVideoStart();

    void onVideoComplete();

    void onVideoPause();

    void onClick();

    void onPresent();

    void onDismissed();

    void onStimulateSuccess();
}
