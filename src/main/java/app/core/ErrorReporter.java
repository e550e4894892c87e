/*
 * Joins the message and the throwable's stack trace into one text and logs it as a warning. It
 * asks about a report only when CrashLogs.save returns true.
 */
package app.core;

import android.util.Log;

/**
 * Records a caught problem: logs it, keeps it as a crash report (see CrashLogs) and has it asked
 * about, sent or dropped (see CrashReports.ask).
 */
public final class ErrorReporter {
    public static void report(Throwable t, String message) {
        String text = message + "\n" + Log.getStackTraceString(t);
        Log.w("ErrorReporter", text);
        if (CrashLogs.save(text)) {
            CrashReports.ask();
        }
    }
}
