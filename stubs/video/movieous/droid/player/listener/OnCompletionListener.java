/*
 * Stand-in for the Movieous video player, which is not served: called by VideoView when
 * the video played to its end.
 */
package video.movieous.droid.player.listener;

public interface OnCompletionListener {
    void onCompletion();
}
