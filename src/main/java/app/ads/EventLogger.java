package app.ads;

import android.os.SystemClock;

import app.catalog.EventRecord;
import app.catalog.LogCategory;
import app.comeback.AppEvent;
import app.comeback.ClickRecord;
import app.comeback.EventType;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Process-wide event queue, created lazily through Holder.
 */
public class EventLogger {
    public final ClickTracker clickTracker;
    public final List<AppEvent> pendingEvents;

    public static class Holder {
        public static final EventLogger instance = new EventLogger();
    }

    public static EventLogger getInstance() {
        return Holder.instance;
    }

    private EventLogger() {
        this.clickTracker = new ClickTracker();
        // Wrapped so that adds from any thread are serialized.
        this.pendingEvents = Collections.synchronizedList(new PersistentMessageList<>("SendAppEvents", AppEvent.PARSER.createSerializer(), 32));
    }

    /**
     * Records both elapsedRealtime and wall time, so intervals survive wall-clock changes.
     */
    public static AppEvent.Builder buildEvent(String name, EventType eventType, String label, String value) {
        AppEvent.Builder builder = AppEvent.newBuilder();
        builder.setName(name);
        builder.setType(eventType);
        builder.setElapsedRealtime(SystemClock.elapsedRealtime());
        builder.setWallTime(System.currentTimeMillis());
        builder.setLabel(label);
        builder.setValue(value);
        return builder;
    }

    public void logEvent(String name, EventType eventType, String label, String value, boolean finalCheck) {
        AppEvent.Builder builder = buildEvent(name, eventType, label, value);
        // The flag is applied only to FINAL_CHECK events and ignored for every other type.
        if (eventType == EventType.FINAL_CHECK && finalCheck) {
            builder.setFinalCheck(true);
        }
        enqueueEvent(builder);
    }

    public void enqueueEvent(AppEvent.Builder builder) {
        AppEvent event = builder.build();
        // debug message, not logged
        String message = "Created event: " + event;
        LogUploader.LogEntry entry = LogUploader.newLogEntry(LogCategory.SDK_EVENT, "event_create");
        EventRecord.Builder details = (EventRecord.Builder) entry.details;
        if (details != null) {
            details.setAppEvent(event);
        }
        entry.finish();
        this.pendingEvents.add(event);
    }

    public void recordClick(String packageName, String source, String clickId) {
        String prefix = "app already installed: ";
        ClickTracker clickTracker = this.clickTracker;
        ClickRecord clickRecord = clickTracker.clicks.get(packageName);
        // Clicks whose record state is 1 or 2 are only logged and flushed, never recorded.
        if (clickRecord != null && (clickRecord.getState() == 1 || clickRecord.getState() == 2)) {
            LogUploader.LogEntry entry = LogUploader.newLogEntry(LogCategory.SDK_EVENT, "ignore_click");
            entry.addMessage(prefix + packageName + ", " + source + ", " + clickId);
            entry.finish();
            ClickFlusher.flush(0);
            return;
        } else if (clickRecord != null && clickRecord.getState() == 0) {
            long startTime = System.currentTimeMillis();
            long clickTime = clickRecord.getClickTime();
            // Negative gaps become 0 and keep now as the start. For example, clickTime 1000 and
            // now 4000 give start 1000 and elapsed 3000.
            long elapsed = startTime - clickTime;
            if (elapsed < 0) {
                elapsed = 0;
            } else {
                startTime = clickTime;
            }
            String canceledClickId = clickTracker.buildClickId(startTime, elapsed);
            getInstance().logEvent(packageName, EventType.CANCELED_CLICK, clickRecord.getSource(), canceledClickId, false);
        }
        getInstance().logEvent(packageName, EventType.CLICK, source, clickId, false);
        Map<String, ClickRecord> clicks = this.clickTracker.clicks;
        ClickRecord.Builder builder = ClickRecord.newBuilder();
        builder.setClickTime(System.currentTimeMillis());
        builder.setState(0);
        builder.setSource(source);
        builder.setClickId(clickId);
        // The new click replaces the earlier record for this package.
        clicks.put(packageName, builder.build());
        ClickFlusher.flush(0);
    }
}
