/*
 * Stand-in for the Movieous video player, which is not served: called by VideoView when
 * the video could not be played; true if handled.
 */
package video.movieous.droid.player.listener;

public interface OnErrorListener {
    boolean onError(Exception e);
}
