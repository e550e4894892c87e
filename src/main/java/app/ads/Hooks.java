/*
 * Volatile, so a handler set at start-up is seen on the threads that report events.
 */
package app.ads;

import app.core.ResultCallback;

/** Where the SDK hands the results of its shown ads; set once at start-up. */
public final class Hooks {
    public static volatile ResultCallback<AdResult> handler;
}
