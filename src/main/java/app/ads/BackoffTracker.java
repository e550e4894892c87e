/*
 * Tracks exponential retry backoff per key, keeping at most 32 keys and forgetting keys that stay
 * quiet for 30 minutes after their backoff window ends. recordFailure grows a key's delay, and
 * getRemainingBackoff reports how long is left to wait.
 */
package app.ads;

import android.os.SystemClock;
import android.text.format.DateUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackoffTracker<T> {
  public static class BackoffEntry {
    private static final long MAX_BACKOFF = 128000;
    private static final long FORGET_TIME = 30 * DateUtils.MINUTE_IN_MILLIS;

    /**
     * True once more than FORGET_TIME has passed since the end of the entry's backoff window.
     */
    public static boolean isExpired(BackoffEntry e) {
      long passed = SystemClock.elapsedRealtime() - (e.lastAttemptTime + e.backoffMillis);
      return passed > FORGET_TIME;
    }

    public long lastAttemptTime;
    public long backoffMillis;

    public BackoffEntry() {
      lastAttemptTime = SystemClock.elapsedRealtime();
      backoffMillis = 2000;
    }

  }

  /**
   * Keeps insertion order; adding a 33rd key evicts the oldest inserted one.
   */
  public final Map<T, BackoffEntry> entries = new LinkedHashMap<T, BackoffEntry>() {
    @Override
    public boolean removeEldestEntry(Map.Entry<T, BackoffEntry> eldest) {
      return size() > 32;
    }

  };

  public synchronized long getRemainingBackoff(T item) {
    BackoffEntry backoffEntry = entries.get(item);
    long remainingMillis = 0;
    if (backoffEntry != null && !BackoffEntry.isExpired(backoffEntry)) {
      remainingMillis = backoffEntry.lastAttemptTime + backoffEntry.backoffMillis
          - SystemClock.elapsedRealtime();
    }
    // Zero for unknown keys, expired entries and windows that have already passed.
    return Math.max(0, remainingMillis);
  }

  public synchronized void recordFailure(T item) {
    for (Iterator<BackoffEntry> iterator = entries.values().iterator(); iterator.hasNext();) {
      BackoffEntry value = iterator.next();
      if (BackoffEntry.isExpired(value)) {
        iterator.remove();
      }
    }
    // Removing and then re-putting moves the key to the newest position, so eviction skips
    // recently failed keys.
    BackoffEntry backoffEntry = entries.remove(item);
    if (backoffEntry == null) {
      backoffEntry = new BackoffEntry();
    } else {
      backoffEntry.lastAttemptTime = SystemClock.elapsedRealtime();
      // Doubles only while the delay is at most MAX_BACKOFF: 2000, 4000 and so on up to 128000,
      // then 256000, after which it stays fixed.
      if (backoffEntry.backoffMillis <= BackoffEntry.MAX_BACKOFF) {
        backoffEntry.backoffMillis *= 2;
      }
    }
    entries.put(item, backoffEntry);
  }
}
