/*
 * One instance owns a handler thread, "abev"; callers build on the pending report through
 * newReportBuilder, store the result with submit and then call scheduleNext. The send task and its
 * retry both run on that thread, and the pending report is dropped only after a send returns
 * without error.
 */
package app.ads;

import android.os.Handler;
import android.os.HandlerThread;

import app.comeback.ClientReport;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Collects SDK events and counters into one pending ClientReport on its own thread and sends it
 * to the ad server ("ow") a while after the last change; a failed send is retried a minute later.
 */
public class EventQueue {
    public static EventQueue instance;

    public final SerialExecutor executor;
    /** Uses left per event flag; flags without an entry are not limited. */
    public final Map<Integer, Integer> counters = new HashMap<>();
    /**
     * Reports are posted through an OfferwallRequestBuilder rather than the plain API client.
     */
    public final ApiClient client = new OfferwallRequestBuilder();
    public ClientReport pending;
    /**
     * True while a send is queued; further scheduleNext calls then add nothing.
     */
    public boolean scheduled;

    public final Runnable sendTask = new Runnable() {
        @Override
        public void run() {
            // Cleared first so the retry below can schedule itself; if it were cleared later, a
            // failure would leave no send queued.
            scheduled = false;
            if (pending == null) {
                return;
            }
            try {
                client.post(pending, "ow");
                pending = null;
            } catch (Exception e) {
                scheduleNext(60000L);
            }
        }
    };

    /** A Handler on the queue's thread that also serves as an Executor. */
    public static class SerialExecutor extends Handler implements Executor {
        public SerialExecutor(HandlerThread thread) {
            super(thread.getLooper());
        }

        @Override
        public void execute(Runnable command) {
            post(command);
        }
    }

    public EventQueue() {
        HandlerThread thread = new HandlerThread("abev");
        thread.start();
        executor = new SerialExecutor(thread);
    }

    public static synchronized EventQueue getInstance() {
        if (instance == null) {
            instance = new EventQueue();
        }
        return instance;
    }

    /** A builder holding the report not sent yet, to add to. */
    public static ClientReport.Builder newReportBuilder(EventQueue store) {
        // The report is copied into a builder, so nothing changes until the result is passed to
        // submit.
        return store.pending == null ? ClientReport.newBuilder() : store.pending.toBuilder();
    }

    public void submit(ClientReport report) {
        pending = report;
    }

    public void scheduleNext(long delayMillis) {
        if (!scheduled) {
            scheduled = true;
            executor.postDelayed(sendTask, delayMillis);
        }
    }
}
