/*
 * Tracks mediation events in memory and uploads them in batches. Each event is a proto builder
 * with its ad config and creation time, keyed by creation time plus a random hex suffix. Each
 * mark, record and set method looks up the event by key, updates its builder or state, and calls
 * persist. persist stores only SEND_SOON and SEND_NOW events and starts sendPending on SEND_NOW.
 * getInstance restores stored events and runs one send pass, and each upload's onPostExecute
 * removes the uploaded keys and runs again if another send was requested meanwhile.
 */
package ad.interstitial;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.ads.ApiClient;

import app.interstitial.AdId;
import com.google.protobuf.InvalidProtocolBufferException;
import app.stats.Point2;
import com.mediation.proto.events.Record;
import com.mediation.proto.events.Result;
import app.stats.Route;
import app.stats.Summary;

import common.platform.base.util.Notifications;

import app.core.BackgroundExecutors;
import app.core.MediationSetup;

import h.g.e.f_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.RpcException;
import app.comeback.AdConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores mediation pipeline events and sends them in batches.
 * All events start in LOADING state and may be later changed via the mark/record methods.
 * Once an event reaches SEND_SOON or SEND_NOW, it is persisted to shared preferences as json
 * holding the base64 proto and the state. Once the app is launched again, loadEvents restores
 * the persisted events so they can be sent again.
 * Events are removed from shared preferences when their batch was uploaded, when they reach
 * expiration limits or when the store holds too many events.
 */
public class MediationEventStore {
    public static String tag() {
        return "r";
    }

    /**
     * Assigned only inside getInstance in this file.
     */
    public static MediationEventStore instance;


    /**
     * The class lock guards creation; the inner lock on the instance is needed because loadEvents
     * and sendPending are not synchronized and touch the event list and sending flags that the
     * instance monitor guards.
     */
    public static synchronized MediationEventStore getInstance() {
        if (instance == null) {
            instance = new MediationEventStore();
            synchronized (instance) {
                instance.loadEvents();
                instance.sendPending();
            }
        }

        return instance;
    }

    /**
     * A built message plus its key, so the background upload works on a snapshot while the builder
     * can keep changing under the store lock.
     */
    public static class PendingEvent {
        public final Point2 proto;
        public final String key;

        public PendingEvent(Point2 proto, String key) {
            this.proto = proto;
            this.key = key;
        }
    }


    /**
     * The ordinal is stored as "state" in the persisted JSON and read back by index in parse, so
     * reordering or inserting constants changes the meaning of stored events.
     */
    public enum EventState {
        LOADING,
        LOADED,
        SEND_SOON,
        SEND_NOW
    }

    /**
     * Ordered by createdMillis so that loadEvents can sort the list oldest first.
     */
    public static class Event implements Comparable {
        public static Random random = new Random();

        public final Point2.Builder builder;
        public EventState state = EventState.LOADING;
        public final String key;

        public Event(Point2.Builder builder, String key) {
            this.builder = builder;
            this.key = key;
        }

        /**
         * Returns null when the JSON or the proto bytes do not parse, and loadEvents then deletes
         * that stored entry.
         */
        static public Event parse(String key, String serialized) {
            try {
                JSONObject json = new JSONObject(serialized);
                Point2.Builder builder = Point2.newBuilder();
                builder.mergeFrom(Base64.decode(json.getString("proto"), 0));
                Event event = new Event(builder, key);
                event.state = EventState.values()[json.getInt("state")];
                return event;
            } catch (JSONException | InvalidProtocolBufferException e) {
                tag();
                return null;
            }
        }

        /**
         * A key looks like "12345_ff0a": creation millis, an underscore, then the hex form of a
         * random int, which is 8 digits when the int is negative.
         */
        static public Event create(AdConfig adConfig) {
            long createdTime = System.currentTimeMillis();
            Point2.Builder builder = Point2.newBuilder();
            builder.setAdConfig(adConfig);
            builder.setCreatedMillis(createdTime);

            String key = createdTime + "_" + Integer.toHexString(random.nextInt());
            return new Event(builder, key);
        }

        public void addRecord(f_2 source, Result result) {
            Record record = Record.newBuilder()
                    .setSource(source)
                    .setResult(result)
                    .build();
            builder.addRecords(record);
        }

        @Override
        public int compareTo(Object other) {
            Event otherEvent = (Event) other;
            // The sign of the long difference is returned instead of casting it to int, which
            // could overflow for differences beyond the int range.
            long diff = builder.getCreatedMillis() - otherEvent.builder.getCreatedMillis();
            return diff < 0 ? -1 : (diff > 0 ? 1 : 0);
        }

        /**
         * If the clock moved back, createdMillis is reset to now, so expiry and the send delay
         * restart from this moment.
         */
        public long ageMillis() {
            long now = System.currentTimeMillis();
            long age = now - builder.getCreatedMillis();
            if (age < 0) {
                // System time changed.
                builder.setCreatedMillis(now);
                age = 0;
            }
            return age;
        }

        /**
         * Only LOADING events expire, after 1 hour, and LOADED ones, after 2 days; SEND_SOON and
         * SEND_NOW events leave only by upload or the 256-event cap.
         */
        public boolean isExpired() {
            return (state == EventState.LOADING && ageMillis() > TimeUnit.HOURS.toMillis(1))
                    || (state == EventState.LOADED && ageMillis() > TimeUnit.DAYS.toMillis(2));
        }
    }

    /**
     * Kept oldest first: loadEvents sorts it and createEvent appends, which is why findEvent scans
     * from the end and the cap evicts index 0.
     */
    public final List<Event> events = new ArrayList<>();
    public final SharedPreferences prefs;
    public final ApiClient uploader;
    /**
     * True while a background upload runs; a sendPending call during that time sets pendingResend
     * instead, and onPostExecute then runs one more pass.
     */
    public boolean sending;
    public boolean pendingResend;

    public MediationEventStore() {
        prefs = Notifications.getContext().getSharedPreferences("ab_mediation_evs", Context.MODE_PRIVATE);
        uploader = app.ads.ConversionLogger.getInstance();
    }

    /**
     * Returns null for unknown keys, such as evicted or already uploaded events, and every caller
     * then does nothing. Callers must hold the store lock.
     */
    public final Event findEvent(String key) {
        // newest events are at the end of the list
        for (int pos = events.size() - 1; pos >= 0; --pos) {
            if (events.get(pos).key.equals(key)) {
                return events.get(pos);
            }
        }
        return null;
    }

    public synchronized void recordClosedTime(String eventKey) {
        Event event = findEvent(eventKey);
        if (event == null) {
            return;
        }

        // Milliseconds since the moment of markSendSoon (created + sendSoonMillis); with created
        // 10000, sendSoon 3000 and now 15500 this stores 2500.
        long end = event.builder.getCreatedMillis() + event.builder.getSendSoonMillis();
        event.builder.setClosedMillis((int) (System.currentTimeMillis() - end));
        persist(event);
    }

    public synchronized void markSendNow(String eventKey) {
        Event event = findEvent(eventKey);
        if (event == null) {
            return;
        }

        // Whole seconds since the markSendSoon moment; with created 10000, sendSoon 3000 and now
        // 73000 this stores 60.
        long end = event.builder.getCreatedMillis() + event.builder.getSendSoonMillis();
        event.builder.setSendNowSeconds((int) ((System.currentTimeMillis() - end) / 1000));
        event.state = EventState.SEND_NOW;
        persist(event);
    }

    public synchronized void recordResult(String eventKey, f_2 source, ErrorCode errorCode) {
        Event event = findEvent(eventKey);
        if (event == null) {
            return;
        }

        // Adds a record with the error code's adapter result; the state is left unchanged.
        event.addRecord(source, errorCode.adapterError);
        persist(event);
    }

    public synchronized void markLoaded(String eventKey, f_2 source) {
        Event event = findEvent(eventKey);
        if (event == null) {
            return;
        }

        event.state = EventState.LOADED;
        event.addRecord(source, Result.LOADED);
        persist(event);
    }

    public synchronized void markShown(String eventKey, f_2 source) {
        Event event = findEvent(eventKey);
        if (event == null) {
            return;
        }

        event.addRecord(source, Result.SHOWN);
        persist(event);
    }

    public synchronized void markSendSoon(String eventKey) {
        Event event = findEvent(eventKey);
        if (event == null) {
            return;
        }

        // Offset from creation in milliseconds; recordClosedTime and markSendNow measure from
        // created + this value. From here on the event is stored and survives a restart.
        event.builder.setSendSoonMillis((int) (System.currentTimeMillis() - event.builder.getCreatedMillis()));
        event.state = EventState.SEND_SOON;
        persist(event);
    }

    /**
     * Like markSendNow but sets no timing field.
     */
    public synchronized void setSendNow(String eventKey) {
        Event event = findEvent(eventKey);
        if (event == null) {
            return;
        }

        event.state = EventState.SEND_NOW;
        persist(event);
    }

    /**
     * LOADING and LOADED events are not written, so they are lost on restart. A JSON failure skips
     * the write, but a SEND_NOW event still starts a send pass. apply writes to disk
     * asynchronously.
     */
    public final void persist(Event event) {
        MediationSetup.ensureReady();
        if (event.state != EventState.SEND_SOON && event.state != EventState.SEND_NOW) {
            // Only events that are about to be sent are persisted.
            return;
        }
        String persisted = null;
        try {
            JSONObject json = new JSONObject();
            // Encoded with the same flags that parse decodes with.
            json.put("proto", Base64.encodeToString(event.builder.build().toByteArray(), 0));
            json.put("state", event.state.ordinal());
            persisted = json.toString();
        } catch (JSONException e) {
            // ignored.
        }
        if (persisted != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(event.key, persisted);
            editor.apply();
        }

        if (event.state == EventState.SEND_NOW) {
            sendPending();
        }
    }

    /**
     * Runs once, from getInstance, before any event is created. Stored entries that do not parse
     * or have expired are deleted.
     */
    public final void loadEvents() {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> entry : ((Map<String, String>) prefs.getAll()).entrySet()) {
            Event event = Event.parse(entry.getKey(), entry.getValue());
            if (event == null || event.isExpired()) {
                editor.remove(entry.getKey());
                continue;
            }
            events.add(event);
        }

        Collections.sort(events);

        // if we got more than 256 events, remove oldest ones.
        if (events.size() > 256) {
            List<Event> toRemove = events.subList(0, events.size() - 256);
            for (Event event : toRemove) {
                editor.remove(event.key);
            }
            toRemove.clear();
        }
        editor.apply();
    }

    /**
     * Every given key is deleted from storage, while expired events are dropped from memory only.
     */
    public final void removeEvents(Set<String> keys) {
        // remove the given keys and any expired events
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();

        Iterator<Event> it = events.iterator();
        while (it.hasNext()) {
            Event event = it.next();
            if (!event.isExpired() && !keys.contains(event.key)) {
                // keep
                continue;
            }
            it.remove();
        }
    }

    /**
     * Not synchronized; every caller in this file holds the store lock (getInstance, persist via
     * synchronized methods, onPostExecute).
     */
    public final void sendPending() {
        if (sending) {
            pendingResend = true;
            return;  // only one invocation at a time
        }

        final List<PendingEvent> pending = new ArrayList<>();
        for (Event event : events) {
            if (event.state == EventState.SEND_NOW) {
                // sent right away.
            } else if (event.state == EventState.SEND_SOON) {
                long ageMillis = event.ageMillis();
                AdConfig.AdType adType = event.builder.getAdConfig().getAdType();
                // A banner waits more than 4 hours after creation and other types more than 1
                // hour; an interstitial created 30 minutes ago is skipped and sent on a pass after
                // 60 minutes.
                long ttl = (adType == AdConfig.AdType.BANNER ? TimeUnit.HOURS.toMillis(4) : TimeUnit.HOURS.toMillis(1));
                if (ageMillis <= ttl) {
                    // not yet ready to be sent.
                    continue;
                }
            } else {
                continue;  // LOADING and LOADED events are not sent.
            }

            // build makes the snapshot here, under the lock, before the upload runs.
            pending.add(new PendingEvent(event.builder.build(), event.key));
        }

        if (!pending.isEmpty()) {
            sending = true;
            // The upload runs in doInBackground without the store lock; its set of uploaded keys
            // is handed to onPostExecute.
            new BackgroundExecutors<Void, Void, Set<String>>() {
                @Override
                public Set<String> doInBackground(Void... params) {
                    Set<String> sent = new HashSet<>();
                    while (pending.size() > 0) {  // send in 32-event chunks.
                        Route.Builder batchBuilder = Route.newBuilder();
                        List<String> batchKeys = new ArrayList<>();

                        // 70 pending events go out as batches of 32, 32 and 6.
                        int count = Math.min(pending.size(), 32);
                        for (int i = 0; i < count; i++) {
                            PendingEvent event = pending.remove(0);
                            batchBuilder.addPoint(event.proto);
                            batchKeys.add(event.key);
                        }

                        // A batch that throws, including a response that does not parse, is not
                        // added to sent, so its events stay in memory and storage for a later
                        // pass; a null response counts as uploaded.
                        try {
                            byte[] response = uploader.post(batchBuilder.build(), "stat");
                            if (response != null) {
                                // only checks that the response parses.
                                Summary.parseFrom(response);
                            }
                            sent.addAll(batchKeys);
                        } catch (IOException | RpcException e) {
                            continue;
                        }
                    }
                    return sent;
                }

                @Override
                public void onPostExecute(Set<String> sent) {
                    // Taken explicitly because this runs outside any synchronized method.
                    synchronized (MediationEventStore.this) {
                        sending = false;
                        removeEvents(sent);
                        if (pendingResend) {
                            pendingResend = false;
                            sendPending();
                        }
                    }
                }
            }.execute();
        }
    }

    /**
     * Returns null when no config exists for the unit and type; otherwise the key that the mark
     * methods expect.
     */
    public synchronized String createEvent(AdId unit, AdConfig.AdType adType) {
        AdConfig adConfig = AdapterRegistry.findConfig(unit, adType);
        if (adConfig == null) {
            return null;
        }

        // At 256 events the oldest is evicted before adding, so the list never grows past 256. The
        // new event is LOADING, so persist writes nothing yet.
        if (events.size() == 256) {
            prefs.edit().remove(events.remove(0).key).apply();
        }
        Event event = Event.create(adConfig);
        events.add(event);
        persist(event);
        return event.key;
    }

    /**
     * The detail is written to storage only once the event reaches SEND_SOON or SEND_NOW.
     */
    public synchronized void setDetail(String eventKey, String detail) {
        Event event = findEvent(eventKey);
        if (event == null) {
            return;
        }

        event.builder.setDetail(detail);
        persist(event);
    }
}
