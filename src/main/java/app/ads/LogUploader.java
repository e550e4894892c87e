/*
 * Records debug events as EventRecord messages, writes them to a cache file through a dedicated
 * handler thread, and uploads that file to a stats server with a growing retry delay. logDeferred
 * installs a precondition hook and posts startLog to the log thread. startLog sets logReady,
 * either by reopening an existing log file or by starting a new one. LogEntry builds a record only
 * while logReady is true, and finish hands the record to finishLog. sendPendingLog renames the log
 * file to the pending file and uploads it on a background executor. All of this shares the static
 * files, flags and retry counters below.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import app.RpcException;
import app.catalog.EmptyMessage;
import app.catalog.EventPayload;
import app.catalog.EventRecord;
import app.catalog.EventType;
import app.catalog.TimingKind;
import app.common.Notifications;
import app.core.AppBootstrap;
import app.core.AppMetadata;
import app.core.BackgroundExecutors;
import app.core.ErrorReporter;
import app.core.MediationSetup;
import app.core.ServerConfig;
import h.g.e.f_2;
import h.g.e.g_2;
import h.g.e.m_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class LogUploader {
    /**
     * Created lazily by ensureLogHandler; startLog and every record write run on this one thread,
     * so they happen one after another.
     */
    public static HandlerThread logThread;
    public static Handler logHandler;
    /**
     * Both are set together in startLog; until then sendPendingLog returns at once.
     */
    public static File logFile;
    public static File pendingLogFile;

    /**
     * While false, a new LogEntry leaves logBuilder null, so every builder method and finish does
     * nothing.
     */
    public static volatile boolean logReady;
    public static volatile boolean logHookInstalled;
    public static volatile boolean logInitialized;
    public static volatile long lastLogTime;
    /**
     * Backoff for uploads: each attempt must wait retryCount times 30 s after the previous one, so
     * after three attempts the next waits 90 s; a successful upload resets both to 0.
     */
    public static long retryCount;
    public static long lastSendTime;

    /**
     * Holds at most one open entry per thread.
     */
    public static ThreadLocal<LogEntry> currentLogEntry = new ThreadLocal<>();

    public static LogEntry newLogEntry(EventType type, String message) {
        return new LogEntry(type, message, null);
    }

    public static class LogEntry {
        public EventRecord.Builder logBuilder;

        public LogEntry(EventType eventType, String message, Object lo) {
            if (logReady) {
                EventRecord.Builder builder = EventRecord.newBuilder();
                // startTime gets the wall-clock time and endTime gets elapsedRealtime; bits 1 and
                // 2 of bitField are set along with them.
                long uptime = SystemClock.elapsedRealtime();
                long now = System.currentTimeMillis();
                builder.m();
                EventRecord record = builder.b_3;
                record.bitField |= 1;
                record.startTime = now;
                builder.m();
                record = builder.b_3;
                record.bitField |= 2;
                record.endTime = uptime;
                builder.m();
                EventRecord.setType(builder.b_3, eventType);
                builder.m();
                EventRecord.setName(builder.b_3, message);

                this.logBuilder = builder;

                // If this thread still has an unfinished entry, " -- forgotten log()" is appended
                // to its message and it is finished here, so it is still written.
                LogEntry previous = currentLogEntry.get();
                MediationSetup.prepare();
                if (previous != null) {
                    EventRecord.Builder previousBuilder = previous.logBuilder;
                    String text = ((EventRecord) previous.logBuilder.b_3).message + " -- forgotten log()";
                    previousBuilder.m();
                    EventRecord.setMessage((EventRecord) previousBuilder.b_3, text);
                    previous.finish();
                }
                // Set only after previous.finish(), because finish clears the thread-local and
                // would otherwise remove this entry.
                currentLogEntry.set(this);
            }
        }

        /**
         * A second call does nothing because logBuilder is null after the first.
         */
        public void finish() {
            if (logBuilder != null) {
                finishLog(logBuilder);
                logBuilder = null;
                currentLogEntry.remove();
            }
        }

        public LogEntry addEventIds(Iterable<Long> eventIds) {
            EventRecord.Builder builder = this.logBuilder;
            if (builder != null && eventIds != null) {
                builder.m();
                EventRecord record = (EventRecord) builder.b_3;
                h.g.e.o_2.e_2 ids = record.values;
                // copy the list before adding when it is not mutable
                if (!((h.g.e.c_2) ids).a_4) {
                    record.values = m_2.v(ids);
                }
                h.g.e.a.h(eventIds, record.values);
            }
            return this;
        }

        public LogEntry addMessage(String message) {
            EventRecord.Builder builder = this.logBuilder;
            if (builder != null) {
                builder.m();
                EventRecord.setMessage((EventRecord) builder.b_3, message);
            }
            return this;
        }

        public LogEntry putCounter(TimingKind tk, int value) {
            if (logBuilder != null) {
                // The counter is keyed by the numeric value of the TimingKind.
                int tkValue = tk.value;
                EventRecord.Builder builder = logBuilder;
                builder.m();
                EventRecord record = (EventRecord) builder.b_3;
                h.g.e.v ints = record.attributes;
                if (!ints.a) {
                    ints = ints.d();
                    record.attributes = ints;
                }
                ints.put(tkValue, value);
            }
            return this;
        }
    }

    /**
     * Holds the class lock, the same lock logDeferred holds, so two threads can never both create
     * the log thread.
     */
    public static void finishLog(EventRecord.Builder builder) {
        synchronized (LogUploader.class) {
            ensureLogHandler();
            logHandler.post(new LogWriteTask(builder));
        }
    }

    /**
     * With deferred true the call is skipped once any start has run; logInitialized is set before
     * the package check, so later deferred calls skip even for apps that are not listed.
     */
    public static void startLog(boolean deferred, String message) {
        if (deferred && logInitialized) return;
        Context context = Notifications.getContext();
        if (context == null) return;
        logInitialized = true;
        String packageName = context.getPackageName();
        // Logging is enabled only for this fixed set of package names; for any other app logReady
        // stays false.
        if (!"com.example.colorgame".equals(packageName) && !"com.example.promotest".equals(packageName) && !"com.example.square".equals(packageName) && !"com.example.pipes".equals(packageName) && !"com.example.camerafx".equals(packageName)) {
            return;
        }
        if (logFile == null) {
            logFile = new File(context.getCacheDir(), "ab_dl");
            pendingLogFile = new File(context.getCacheDir(), "ab_dls");
        }
        FileInputStream file = null;
        // The whole file is read and decoded against EventRecord.defaultInstance, and its
        // startTime becomes lastLogTime.
        if (logFile.exists())
        try {
            file = new FileInputStream(logFile);
            byte[] pbf = g_2.c(file).h();
            LogUploader.lastLogTime = m_2.y(EventRecord.defaultInstance, pbf).startTime;
            logReady = true;

            newLogEntry(EventType.DEBUG, "reopen_log")
                    .addMessage(message)
                    .putCounter(TimingKind.BUILD_TIME, 20200602)
                    .finish();
        } catch (Exception e) {
            // Any read or decode failure deletes the file, so the block below can start a fresh
            // log.
            logFile.delete();
        } finally {
            if (file != null) try {file.close();} catch (IOException ioe) {}
        }

        // A new log is started only for non-deferred calls; a deferred call with no readable file
        // leaves logReady false.
        if (!logReady && !deferred) {
            LogUploader.lastLogTime = System.currentTimeMillis();
            logReady = true;
            newLogEntry(EventType.DEBUG, "new_log")
                    .addMessage(message)
                    .putCounter(TimingKind.BUILD_TIME, 20200602)
                    .finish();
        }
    }

    public static void ensureLogHandler() {
        if (logHandler == null) {
            logThread = new HandlerThread("abl");
            logThread.start();
            logHandler = new Handler(logThread.getLooper());
        }
    }

    public static synchronized void sendPendingLog() {
        if (logFile == null || AppMetadata.instance == null) return;

        if (!AdConfig.isEnabled()) return;

        // lastSendTime and retryCount are updated before the upload is tried, so a failed attempt
        // lengthens the next wait.
        if (SystemClock.elapsedRealtime() < lastSendTime + retryCount * 30000) return;
        lastSendTime = SystemClock.elapsedRealtime();
        retryCount++;

        try {
            // Moves the current log to the pending file and restarts lastLogTime at the current
            // time.
            logFile.renameTo(pendingLogFile);
            lastLogTime = System.currentTimeMillis();
        } catch (Exception e) {

        }

        try {
            // Returns with retryCount already raised, so an empty attempt also counts toward the
            // backoff.
            if (!pendingLogFile.exists()) return;
            FileInputStream file = new FileInputStream(pendingLogFile);
            final f_2 data = f_2.o(file);
            file.close();

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ServerConfig.Builder config = ServerConfig.builder("https://tracker-b.example,https://tracker-c.example");
                    config.path = "/api/stats?action=";
                    config.statName = "server_debuglog";
                    config.statId = 8112;
                    config.debug = true;
                    ApiClient api = new ApiClient(config.build());

                    m_2.b builder = EventPayload.newBuilder();
                    builder.m();
                    EventPayload.setData((EventPayload) builder.b_3, data);
                    MetadataFactory infoBuilder = new MetadataFactory(true);
                    infoBuilder.enabled = true;
                    app.comeback.AppMetadata info = infoBuilder.create(false, null);
                    builder.m();
                    EventPayload.setDetail((EventPayload) builder.b_3, info);

                    try {
                        // On success the pending file is deleted and the backoff is cleared, so
                        // the next call may send at once; on failure the file stays for a later
                        // attempt.
                        api.send(builder.build(), "dlreq", EmptyMessage.defaultInstance);
                        pendingLogFile.delete();
                        lastSendTime = 0;
                        retryCount = 0;
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    } catch (RpcException e) {
                        e.printStackTrace();
                    }
                }
            };

            BackgroundExecutors.executor.execute(runnable);
        } catch (Exception e) {
            // A read failure discards the pending file and clears logReady, so new entries are
            // dropped until startLog runs again.
            ErrorReporter.report(e, "Exception reading log file");

            pendingLogFile.delete();
            logReady = false;
        }
    }

    /**
     * Does nothing once logging is ready; otherwise it starts logging on the log thread rather
     * than on the caller's thread.
     */
    public static synchronized void logDeferred(final String message) {
        if (!logReady) {
            installLogHook();

            ensureLogHandler();
            logHandler.post(new Runnable() {
                @Override
                public void run() {
                    startLog(false, message);
                }
            });
        }
    }

    public static synchronized void installLogHook() {
        // Wraps the current sink only once, so preconditions are never recorded twice.
        if (logHookInstalled == false) {
            logHookInstalled = true;
            AppBootstrap.logSink = new PreconditionLogger(AppBootstrap.logSink);
        }
    }

    public static class PreconditionLogger implements AppBootstrap.LogSink {
        public AppBootstrap.LogSink delegate;

        public PreconditionLogger(AppBootstrap.LogSink previous) {
            delegate = previous;
        }

        @Override
        public void log2(AppBootstrap.LogLevel level, String message) {
            // The previous sink gets the message first; then it is recorded as an event.
            if (delegate != null) delegate.log2(level, message);

            EventType eventType = null;
            // Ordinals 0, 1 and 2 map to fatal, warn and debug; any other ordinal leaves eventType
            // null.
            switch (level.ordinal()) {
                case 0:
                    eventType = EventType.PRECONDITION_FATAL;
                    break;
                case 1:
                    eventType = EventType.PRECONDITION_WARN;
                    break;
                case 2:
                    eventType = EventType.PRECONDITION_DEBUG;
                    break;
            }

            newLogEntry(eventType, "precondition")
                .addMessage(message)
                .finish();
        }
    }
}
