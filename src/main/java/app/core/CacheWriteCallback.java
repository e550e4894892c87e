/*
 * Receives a value from a TimedPrefsCache's loadAsync. Under the cache's lock, it stores the value
 * in memory and in preferences with the current time as timestamp, then clears refreshing so a
 * later refresh can start another load.
 */
package app.core;

public class CacheWriteCallback implements ResultCallback {
    public final TimedPrefsCache owner;

    public CacheWriteCallback(TimedPrefsCache cache) {
        this.owner = cache;
    }

    @Override
    public void accept(Object value) {
        // Same lock as TimedPrefsCache.get and its refresh task, so readers never see the value
        // without its timestamp.
        synchronized (owner) {
            SdkPrefs prefs = SdkPrefs.instance;
            PrefsReader reader = prefs.getSdkPrefs();
            PrefsEditor editor = new PrefsEditor(reader);
            owner.cachedValue = value;
            owner.writeValue(editor, value);
            editor.putLong(owner.timestampKey, System.currentTimeMillis());
            SdkPrefs.applyEdit(editor);
            owner.refreshing = false;
        }
    }
}
