/*
 * Marker types only; neither declares a method to add or remove listeners.
 */
package app.core;

/** Something listeners can be attached to; Listener marks them. */
public interface ListenerHost {
    interface Listener {
    }
}
