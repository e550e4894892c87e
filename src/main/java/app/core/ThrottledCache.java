/*
 * Holds a value from a source that refresh recomputes at most once per interval, timed with
 * elapsedRealtime; get returns null until the first refresh.
 */
package app.core;

import android.os.SystemClock;

public class ThrottledCache<T> implements Refreshable<T> {
    public T value;
    /**
     * Long.MIN_VALUE is below any now minus interval, so the first refresh always runs.
     */
    public long lastRefreshTime = Long.MIN_VALUE;
    public final long intervalMillis;
    public final Supplier<T> source;

    public ThrottledCache(long intervalMs, Supplier<T> source) {
        this.intervalMillis = intervalMs;
        this.source = source;
    }

    @Override
    public synchronized void refresh() {
        long now = SystemClock.elapsedRealtime();
        // With a 60000ms interval and the last refresh at 10000, a refresh at 65000 is skipped and
        // one at 71000 runs.
        if (lastRefreshTime < now - intervalMillis) {
            lastRefreshTime = now;
            value = source.get();
        }
    }

    @Override
    public synchronized T get() {
        return value;
    }
}
