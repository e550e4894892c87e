/*
 * Queues install-related events and records ad clicks per package. Each queued event is first
 * reported as an event_create log entry and then added to a synchronized, persistent pending list.
 * recordClick turns clicks into CLICK and CANCELED_CLICK events and keeps the latest click for
 * each package in the click tracker. One shared instance is reached through getInstance.
 */
package app.ads;

import android.os.SystemClock;

import app.catalog.EventRecord;
import app.catalog.EventType;
import app.comeback.ComebackEntry;
import app.comeback.InstallEvent;
import app.comeback.InstallEventType;
import app.interstitial.AdId;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EventLogger {
    public final ClickTracker clickTracker;
    public final List<InstallEvent> pendingEvents;

    /**
     * The nested holder creates the single instance lazily and thread-safely on the first
     * getInstance call.
     */
    public static class Holder {
        public static final EventLogger instance = new EventLogger();
    }

    public static EventLogger getInstance() {
        return Holder.instance;
    }

    /** Ad events logged by ad id. */
    public enum Event {
        AD_CLICKED
    }

    public static void log(AdId adId, Event event) {
        // The name is lowercased with a fixed locale, so AD_CLICKED is logged as ad_clicked
        // whatever the device language.
        LogUploader.LogEntry entry = LogUploader.newLogEntry(EventType.SDK_EVENT, event.name().toLowerCase(Locale.US));
        entry.addMessage(String.valueOf(adId));
        entry.finish();
    }

    private EventLogger() {
        this.clickTracker = new ClickTracker();
        this.pendingEvents = Collections.synchronizedList(new PersistentMessageList<>("SendAppEvents", InstallEvent.DEFAULT_INSTANCE.p(), 32));
    }

    public static InstallEvent.Builder buildEvent(String name, InstallEventType eventType, String label, String value) {
        InstallEvent.Builder builder = InstallEvent.newBuilder();
        builder.setName(name);
        builder.setType(eventType);
        builder.setElapsedRealtime(SystemClock.elapsedRealtime());
        builder.setWallTime(System.currentTimeMillis());
        builder.setLabel(label);
        builder.setValue(value);
        return builder;
    }

    public void logEvent(String name, InstallEventType eventType, String label, String value, boolean finalCheck) {
        InstallEvent.Builder builder = buildEvent(name, eventType, label, value);
        // The final-check flag is set only when the type is FINAL_CHECK and the caller asks for
        // it; for other types the flag argument has no effect.
        if (eventType == InstallEventType.FINAL_CHECK && finalCheck) {
            builder.setFinalCheck(true);
        }
        enqueueEvent(builder);
    }

    public void enqueueEvent(InstallEvent.Builder builder) {
        InstallEvent event = builder.build();
        // debug message, not logged
        String message = "Created event: " + event;
        LogUploader.LogEntry entry = LogUploader.newLogEntry(EventType.SDK_EVENT, "event_create");
        EventRecord.Builder details = (EventRecord.Builder) entry.logBuilder;
        // The event is attached only when the entry carries an EventRecord builder; copyOnWrite is
        // called before its instance is written.
        if (details != null) {
            details.copyOnWrite();
            EventRecord.setLocationInfo(details.instance, event);
        }
        entry.finish();
        this.pendingEvents.add(event);
    }

    public void recordClick(String packageName, String source, String clickId) {
        String prefix = "app already installed: ";
        ClickTracker clickTracker = this.clickTracker;
        ComebackEntry clickRecord = clickTracker.entries.get(packageName);
        // A stored click in state 1 or 2 causes the new click to be logged as ignored and the
        // method returns early, queuing no event and leaving the stored entry unchanged.
        if (clickRecord != null && (clickRecord.getState() == 1 || clickRecord.getState() == 2)) {
            LogUploader.LogEntry entry = LogUploader.newLogEntry(EventType.SDK_EVENT, "ignore_click");
            entry.addMessage(prefix + packageName + ", " + source + ", " + clickId);
            entry.finish();
            ClickFlusher.flush(0);
            return;
        } else if (clickRecord != null && clickRecord.getState() == 0) {
            long startTime = System.currentTimeMillis();
            long clickTime = clickRecord.getClickTime();
            long elapsed = startTime - clickTime;
            // Worked case: clicked at 1000 and now 4000 gives start 1000 and elapsed 3000. If the
            // clock moved back so now is before the click time, elapsed becomes 0 and start stays
            // at now.
            if (elapsed < 0) {
                elapsed = 0;
            } else {
                startTime = clickTime;
            }
            String canceledClickId = clickTracker.summarize(startTime, elapsed);
            getInstance().logEvent(packageName, InstallEventType.CANCELED_CLICK, clickRecord.getSource(), canceledClickId, false);
        }
        getInstance().logEvent(packageName, InstallEventType.CLICK, source, clickId, false);
        Map<String, ComebackEntry> clicks = this.clickTracker.entries;
        ComebackEntry.Builder builder = ComebackEntry.newBuilder();
        builder.setClickTime(System.currentTimeMillis());
        builder.setState(0);
        builder.setSource(source);
        builder.setClickId(clickId);
        // The new click overwrites any earlier entry for the package and always starts in state 0.
        clicks.put(packageName, builder.build());
        ClickFlusher.flush(0);
    }
}
