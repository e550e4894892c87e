/*
 * Forwards every Editor call to one editor of the reader's SharedPreferences and returns this
 * wrapper, so chained calls stay on it. As with any Editor, nothing reaches the file until commit
 * or apply runs.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Set;

/** Edits the preferences file behind a PrefsReader. */
public class PrefsEditor implements SharedPreferences.Editor {
    /**
     * Created once per wrapper, so all puts made through one PrefsEditor join the same pending
     * batch of changes.
     */
    public final SharedPreferences.Editor editor;

    public PrefsEditor(PrefsReader reader) {
        this.editor = reader.prefs.edit();
    }

    @Override public SharedPreferences.Editor putString(String key, String value) { editor.putString(key, value); return this; }
    @Override public SharedPreferences.Editor putStringSet(String key, Set<String> values) { editor.putStringSet(key, values); return this; }
    @Override public SharedPreferences.Editor putInt(String key, int value) { editor.putInt(key, value); return this; }
    @Override public SharedPreferences.Editor putLong(String key, long value) { editor.putLong(key, value); return this; }
    @Override public SharedPreferences.Editor putFloat(String key, float value) { editor.putFloat(key, value); return this; }
    @Override public SharedPreferences.Editor putBoolean(String key, boolean value) { editor.putBoolean(key, value); return this; }
    @Override public SharedPreferences.Editor remove(String key) { editor.remove(key); return this; }
    @Override public SharedPreferences.Editor clear() { editor.clear(); return this; }
    /**
     * commit writes synchronously and returns whether the write succeeded; apply queues the write
     * in the background and reports nothing.
     */
    @Override public boolean commit() { return editor.commit(); }
    @Override public void apply() { editor.apply(); }
}
