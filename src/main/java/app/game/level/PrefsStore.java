/*
 * Holds the app's default SharedPreferences, fetched once from the given Context at construction.
 */
package app.game.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsStore {

    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
