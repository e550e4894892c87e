/*
 * A single shared instance that writes to android.util.Log at info and debug level. post queues a
 * Runnable on the main looper and creates a new Handler on each call.
 */
package app.diag.log;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** The app's log, and a way to run work later on the main thread. */
public final class ParcelHelper {
    public static final ParcelHelper log = new ParcelHelper();

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
