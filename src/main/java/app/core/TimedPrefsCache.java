/*
 * Abstract cache whose value is kept in SDK prefs next to a "<key>_timestamp" entry. get loads the
 * value once through readValue. refresh hands a task to the prefs background queue, or to
 * ActivityUtils.execute when the queue does not take it. Under the object lock, that task loads
 * the stored value and, if no load is running and the timestamp is stale or in the future, starts
 * loadAsync. CacheWriteCallback then stores the result and clears refreshing. Subclasses supply
 * loadAsync, writeValue and readValue.
 */
package app.core;

import android.content.SharedPreferences;

import support.text.util.format.StringFormatter;

public abstract class TimedPrefsCache<T> implements Refreshable<T> {
    public final long maxAgeMillis;
    public final String timestampKey;
    /**
     * Set before readValue runs, so the stored value is read at most once.
     */
    public boolean loaded = false;
    public T cachedValue;
    /**
     * True from the start of loadAsync until CacheWriteCallback runs; this blocks overlapping
     * loads.
     */
    public boolean refreshing;

    public abstract void loadAsync(ResultCallback<T> callback);

    public abstract void writeValue(SharedPreferences.Editor editor, T value);

    public abstract T readValue(PrefsReader prefs);

    public TimedPrefsCache(String prefsKey, long maxAgeMs) {
        // A key "config" gives the timestamp key "config_timestamp".
        this.timestampKey = StringFormatter.concat(prefsKey, "_timestamp");
        this.maxAgeMillis = maxAgeMs;
    }

    @Override
    public void refresh() {
        SdkPrefs prefs = SdkPrefs.instance;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                TimedPrefsCache<T> timedPrefsCache = TimedPrefsCache.this;
                synchronized (timedPrefsCache) {
                    timedPrefsCache.ensureLoaded();
                    if (!timedPrefsCache.refreshing) {
                        // A missing timestamp reads as 0, so the first refresh always loads; with
                        // a maxAge of 3600000, a timestamp 4000000ms old is stale too.
                        long lastWriteTime = SdkPrefs.instance.getSdkPrefs().getLong(timedPrefsCache.timestampKey, 0L);
                        long currentTimeMillis = System.currentTimeMillis();
                        // Reload when the stored timestamp is in the future or older than the allowed age
                        if (lastWriteTime > currentTimeMillis || lastWriteTime < currentTimeMillis - timedPrefsCache.maxAgeMillis) {
                            timedPrefsCache.refreshing = true;
                            timedPrefsCache.loadAsync(new CacheWriteCallback(timedPrefsCache));
                        }
                    }
                }
            }
        };
        prefs.checkInitialized();
        if (!SdkPrefs.PendingQueue.enqueueIfNotReady(prefs.backgroundQueue, task)) {
            ActivityUtils.execute(task);
        }
    }

    /**
     * Not synchronized itself; both callers hold the object lock.
     */
    public final void ensureLoaded() {
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = readValue(SdkPrefs.instance.getSdkPrefs());
        }
    }

    @Override
    public synchronized T get() {
        ensureLoaded();
        return this.cachedValue;
    }
}
