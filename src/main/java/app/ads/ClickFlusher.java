/*
 * Keeps one handler thread, "abit", created on the first non-negative flush and reused after that;
 * each flush cancels whatever is queued there and schedules a fresh check.
 */
package app.ads;

import android.os.Handler;
import android.os.HandlerThread;

/** Runs the install check (InstallCheckTask, then SendEventsTask) after a delay; -1 means no further check. */
public final class ClickFlusher {
    public static Handler handler;

    private ClickFlusher() {
    }

    public static synchronized void flush(long delayMillis) {
        // A delay of 0 still posts, and the check runs as soon as the thread is free.
        if (delayMillis < 0) {
            return;
        }
        if (handler == null) {
            HandlerThread thread = new HandlerThread("abit");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        // A later request replaces a pending one.
        handler.removeCallbacksAndMessages(null);
        // The completion runnable does nothing, so the check's outcome is not followed up here.
        handler.postDelayed(new InstallCheckTask(EventLogger.getInstance(), new Runnable() {
            @Override
            public void run() {
            }
        }), delayMillis);
    }
}
