/*
 * startTime stays -1 until the clock is started. It uses elapsedRealtime, so changes to the wall
 * clock do not move it.
 */
package app.core;

import android.os.SystemClock;

/** A stopwatch of the session time; started at once when made with true. */
public final class SessionClock {
    public long startTime = -1;

    public SessionClock(boolean started) {
        if (started) {
            startTime = SystemClock.elapsedRealtime();
        }
    }
}
