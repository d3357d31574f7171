/*
 * Marker type with no methods; AnimationParseRunnable casts it to DrawableTarget.
 */
package app.player.control;

public interface FrameTarget {

}
