/*
 * Single-method callback, so a lambda or method reference can implement it.
 */
package app.interstitial;

/**
 * Receives conversion events: a name and a count.
 */
public interface EventListener {
    void onEvent(String event, int count);
}
