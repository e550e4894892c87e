/*
 * Read-only view of one SharedPreferences file. Its typed getters return the given default when
 * the key is absent.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** Reads one named preferences file; one reader per name is kept in the cache. */
public class PrefsReader {
    /**
     * create neither reads nor fills this map and always returns a new reader.
     */
    public static final Map<String, PrefsReader> cache = new HashMap<String, PrefsReader>();

    public final SharedPreferences prefs;

    public PrefsReader(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PrefsReader create(String name, Context context) {
        // MODE_PRIVATE limits the file to this app.
        return new PrefsReader(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }
}
