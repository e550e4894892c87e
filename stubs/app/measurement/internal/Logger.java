// Stand-in for the analytics measurement logger: one LogHelper per level, lines to the Android log.
package app.measurement.internal;

import android.util.Log;

public final class Logger {
    public final LogHelper errors = new LogHelper(this, Log.ERROR, false, false);
    public final LogHelper warnings = new LogHelper(this, Log.WARN, false, false);
    public final LogHelper notices = new LogHelper(this, Log.INFO, false, false);

    public void log(int level, boolean allowLog, boolean allowDebug, String message, Object first, Object second, Object third) {
        StringBuilder text = new StringBuilder(message);
        for (Object arg : new Object[] {first, second, third}) if (arg != null) text.append(", ").append(arg);
        Log.println(level, "Measurement", text.toString());
    }
}
