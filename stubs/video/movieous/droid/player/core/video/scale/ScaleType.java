/*
 * Stand-in for the Movieous video player, which is not served: how a video fills its view.
 */
package video.movieous.droid.player.core.video.scale;

public enum ScaleType {
    CENTER_CROP,
    FIT_CENTER
}
