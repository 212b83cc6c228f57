// Stand-in of the game container SDK (Leto game base): what a banner ad reports.
package com.leto.game.base.ad;

public interface IAdListener {
    void onAdLoaded(int count);

    void onClick();

    void onDismissed();

    void onFailed(String msg);

    void onPresent();

    void onStimulateSuccess();
}
