/*
 * Reads and writes the SDK's stored message lines. decode turns one Base64 line back into a
 * message through the given parser, and store writes a string under a key in the remote-settings
 * prefs.
 */
package app.common.data.prefs;

import android.util.Base64;

import app.ads.RemoteSettings;
import app.core.PrefsEditor;
import app.core.SdkPrefs;

import h.g.e.y;

/** Keeps lists of messages in the SDK's prefs, one Base64 line per message. */
public final class Notifications {
    private Notifications() {
    }

    /** The message in one stored line, or null when the line is empty or unreadable. */
    public static <V> V decode(y<V> parser, String line) {
        if (line == null || line.isEmpty()) {
            return null;
        }
        try {
            // NO_WRAP expects a line without line breaks; any exception from decoding or parsing
            // is caught below and becomes null.
            return parser.parseFrom(Base64.decode(line, Base64.NO_WRAP));
        } catch (Exception e) {
            return null;
        }
    }

    public static void store(String key, String value) {
        PrefsEditor editor = new PrefsEditor(RemoteSettings.RemoteSettingsHolder.instance.getPrefs());
        editor.putString(key, value);
        SdkPrefs.applyEdit(editor);
    }
}
