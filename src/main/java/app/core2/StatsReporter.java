/*
 * Buffers stats events in memory, persists them now and then to a private file, and uploads them
 * in batches to a stats server. All of this is driven by one Runnable on its own handler thread.
 * The constructor restores events saved by an earlier run, loads the intervals from shared
 * preferences and schedules the first run. addEvent appends an event and reschedules a run. run
 * decides first whether to store and then whether to send, and it clears both the buffer and the
 * persisted copy only after a successful upload. Settings are reloaded whenever the IntentFactory
 * listener fires.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import app.ads.MetadataFactory;

import app.base.Notifications;

import app.core.AppMetadata;
import app.core.IntentFactory;
import app.core.ServerConfig;

import app.catalog.AppInfo;
import app.catalog.AppList;
import app.catalog.AppSection;
import app.catalog.SectionWrapper;
import app.catalog.EmptyRequest;
import app.catalog.TrackerType;

import app.ads.ApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StatsReporter implements Runnable {

  public static final String TAG = StatsReporter.class.getSimpleName();
  /**
   * Upload attempts per send; only bad-response IOExceptions and exceptions other than IOException
   * lead to another attempt.
   */
  private static final int RETRIES = 3;
  private static final int MAX_STORED_EVENTS = 1000;
  public static StatsReporter inst = null;

  public final TrackerType statsSender = null;
  public final String prefix = "";
  public final MetadataFactory eventQueue = new MetadataFactory(false);

  public ApiClient tracker = null;
  public final Handler handler;

  // in seconds
  public int sendInterval;
  public int storeInterval;

  // in number of events
  public int sendBufferSize;

  public int sampleRate = 0;

  public volatile long lastSendTime = 0;
  public volatile long lastStoreTime = 0;
  public volatile long lastEventTime = 0;
  /**
   * Starts true so that the first store always writes; storeEvents skips writing while it is
   * false.
   */
  public boolean dirty = true;

  public final List<AppInfo> events = new ArrayList<AppInfo>();

  public StatsReporter() {
    new LruMap(400);
    // A dedicated thread, so run, with its file writes and network sends, never executes on the
    // thread that constructs the reporter.
    HandlerThread thread = new HandlerThread("sts");
    thread.start();

    handler = new Handler(thread.getLooper());

    // Both start at the current time, so the first store interval and the 10-second quiet check
    // are counted from construction.
    lastStoreTime = lastEventTime = SystemClock.elapsedRealtime();
    reloadSettings();

    try {
      // Events written by storeEvents in an earlier process are read back; a read or parse error
      // leaves the buffer empty.
      File storedEventsFile = Notifications.getContext().getFileStreamPath("scm_log_temp_proto");
      if (storedEventsFile.exists()) {
        FileInputStream input = Notifications.getContext().openFileInput("scm_log_temp_proto");
        AppList list = AppList.parseFrom(input);
        events.addAll(list.getItems());
      }
    } catch (Exception e) {
      // ok to ignore.
    }

    handler.post(this);

    IntentFactory.addListener(this::reloadSettings);
  }

  public final synchronized void reloadSettings() {
    ServerConfig.Builder builder = ServerConfig.builder("https://tracker-b.stats.example,https://tracker-c.stats.example");
    builder.hook = Notifications::prepareRequest;
    builder.path = "/api/stats?action=";
    builder.statName = "server_" + prefix + "tracker";
    builder.debug = true;
    builder.statId = 8112;
    ServerConfig config = builder.build();
    tracker = new ApiClient(config);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Notifications.getContext());
    // Values are stored as strings, with defaults of 120, 10 and 200; a non-numeric value for any
    // of these three throws here.
    sendInterval = Integer.parseInt(prefs.getString(prefix + "t_sendinterval", "120"));
    storeInterval = Integer.parseInt(prefs.getString(prefix + "t_storeinterval", "10"));
    sendBufferSize = Integer.parseInt(prefs.getString(prefix + "t_sendbuffersize", "200"));
    try {
      // Only the sample rate falls back to 0 when its value can't be parsed.
      sampleRate = Integer.parseInt(prefs.getString(prefix + "t_sample", "0"));
    } catch (Exception e) {
      e.printStackTrace();
      sampleRate = 0;
    }
  }

  public AppSection buildStatsRequest() {
    AppSection.Builder request = AppSection.newBuilder();
    request.setTitle("V2");
    request.setDetails(eventQueue.create(false, null));
    request.setSubtitle(AppMetadata.getInstance().appId);
    // The type is set only when a sender type is present; every buffered event goes into the
    // request.
    if (statsSender != null) {
      request.setType(statsSender);
    }
    request.addAllItems(events);
    return request.build();
  }

  public void addEvent(AppInfo event) {
    // At 1000 buffered events new ones are dropped, but dirty and lastEventTime are still updated.
    if (events.size() < MAX_STORED_EVENTS) {
      events.add(event);
    }
    dirty = true;
    lastEventTime = SystemClock.elapsedRealtime();
    if (!events.isEmpty()) {
      // run removes any pending posts of itself first, so repeated scheduling still leads to a
      // single run.
      handler.postDelayed(this, storeInterval * 1000L);
    }
  }
  
  public final void storeEvents() {
    if (!dirty) {
      return;
    }
    dirty = false;

    lastStoreTime = SystemClock.elapsedRealtime();

    // The whole buffer is written each time, and MODE_PRIVATE replaces the file's previous
    // contents.
    AppList.Builder list = AppList.newBuilder().addAllItems(events);

    try {
      FileOutputStream output = Notifications.getContext().openFileOutput("scm_log_temp_proto", Context.MODE_PRIVATE);
      try {
        output.write(list.build().toByteArray());
      } finally {
        output.close();
      }
    } catch (Exception e) {
      // Ignore exceptions writing this file.
    }
  }

  @Override
  public void run() {
    // Clearing pending posts first keeps at most one run scheduled, however many addEvent calls
    // posted one.
    handler.removeCallbacks(this);
    if (!events.isEmpty()) {
      // Keeps polling every storeInterval for as long as events remain.
      handler.postDelayed(this, storeInterval * 1000L);
    }
    // Nothing happens until the buffer exceeds sendBufferSize or storeInterval has passed since
    // the last store; for example, with the defaults, a run 4 s after a store returns here.
    if (events.size() > sendBufferSize || lastStoreTime < SystemClock.elapsedRealtime() - (storeInterval * 1000L)) {
      storeEvents();
    } else {
      return;
    }
    long previousSendInterval = SystemClock.elapsedRealtime();
    if (events.isEmpty()) {
      return;
    }
    // Sends when the buffer exceeds sendBufferSize, or when sendInterval has passed since the last
    // send and no event has arrived in the last 10 s. With the defaults, that is 120 s after the
    // previous send, once the app has been quiet for 10 s.
    if (events.size() > sendBufferSize || (lastSendTime < previousSendInterval - (sendInterval * 1000L) &&
        (lastEventTime < SystemClock.elapsedRealtime() - (10 * 1000L)))) {
      // This is set before trying, so after a failed send the next timed attempt waits a full
      // sendInterval unless the buffer overflows first.
      lastSendTime = SystemClock.elapsedRealtime();
      boolean sendSuccess = false;
      if (tracker != null && !events.isEmpty()) {
        for (int retry = 0; retry < RETRIES; retry++) {
          try {
            AppSection statsRequest = buildStatsRequest();

            SectionWrapper request = SectionWrapper.newBuilder().setSection(statsRequest).build();
            tracker.send(request, "StatsRequest", EmptyRequest.DEFAULT_INSTANCE);
            sendSuccess = true;
            break;
          } catch (IOException e) {
            // Only a bad response is retried.
            if (e.getMessage() == null || !e.getMessage().contains("bad response")) {
              // Any other IOException ends the attempts, and the events stay buffered for a later
              // run.
              break;
            }
          } catch (Exception e) {
            // Try again.
          }
        }
      }
      // On success the buffer is emptied and storeEvents rewrites the file as an empty list, so
      // restored events are not sent a second time.
      if (sendSuccess) {
        events.clear();
        dirty = true;
        storeEvents();
      }
    }
  }

}
