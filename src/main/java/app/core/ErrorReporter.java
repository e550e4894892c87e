package app.core;

import android.util.Log;

/** Records a caught problem: logs it and keeps it as a crash report (see CrashLogs). */
public final class ErrorReporter {
    public static void report(Throwable t, String message) {
        String text = message + "\n" + Log.getStackTraceString(t);
        Log.w("ErrorReporter", text);
        CrashLogs.save(text);
    }
}
