/*
 * Stand-in for the Movieous video player, which is not served: called by VideoView when
 * the video is ready and starts playing.
 */
package video.movieous.droid.player.listener;

public interface OnPreparedListener {
    void onPrepared();
}
