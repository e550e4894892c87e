/*
 * Manages three named preference readers and two task queues around an init state of
 * UNINITIALIZED, INITIALIZING or INITIALIZED. PrefsHolder.load takes a PrefsReader from a shared
 * cache, creating it if needed, then releases a latch. getPrefs blocks on that latch for up to a
 * minute while initialization is in progress. runWhenReady and runOffMainWhenReady queue tasks
 * until the state is INITIALIZED, then run them at once, on the main thread or off it
 * respectively. drain returns a queue's tasks and empties the queue.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.system.Notifications;

public final class SdkPrefs {

  public static final SdkPrefs instance = new SdkPrefs();

  /**
   * Each holder is keyed by its name in the shared PrefsReader cache.
   */
  public final PrefsHolder sdkPrefsHolder = new PrefsHolder("ab_sdk_pref");
  public final PrefsHolder internalPrefsHolder = new PrefsHolder("ab_pref_int");
  public final PrefsHolder externalPrefsHolder = new PrefsHolder("ab_pref_ext");

  /**
   * Tasks here are meant for the main thread, while backgroundQueue tasks are meant to run off it.
   */
  public final PendingQueue initQueue = new PendingQueue();

  public final PendingQueue backgroundQueue = new PendingQueue();

  public final AtomicReference<Exception> initError = new AtomicReference<Exception>();

  /**
   * This is volatile so threads waiting in getPrefs or enqueueing tasks see state changes without
   * holding a lock.
   */
  public volatile InitState initState = InitState.UNINITIALIZED;

  /**
   * This only logs at debug level. The caller still proceeds, and its task is queued because the
   * state is not INITIALIZED.
   */
  public final void checkInitialized() {
    if (initState == InitState.UNINITIALIZED) {
      AppBootstrap.logError("AppBrainPrefs init not called");
    }
  }

  /**
   * On the main thread, apply writes asynchronously so no disk I/O blocks the UI. Elsewhere, the
   * blocking commit finishes the write before the method returns.
   */
  public static void applyEdit(SharedPreferences.Editor editor) {
    MediationSetup.checkpoint();
    if (ActivityUtils.isMainThread()) {
      editor.apply();
    } else {
      editor.commit();
    }
  }

  public class PrefsHolder {

    public volatile PrefsReader prefs;
    /**
     * The count is one, released once by load; later awaits return at once.
     */
    public final CountDownLatch ready = new CountDownLatch(1);
    public final String name;

    public PrefsHolder(String name) {
      this.name = name;
    }

    /**
     * Returns the loaded prefs, waiting up to a minute for them while
     * initialization is in progress.
     */
    public static PrefsReader getPrefs(PrefsHolder holder) {
      MediationSetup.checkpoint();

      PrefsReader p = holder.prefs;
      // Blocks only during INITIALIZING. When the state is UNINITIALIZED, or INITIALIZED but not
      // yet loaded, a null prefs is returned without waiting.
      if (p == null && holder.outer().initState == InitState.INITIALIZING) {

        try {
          // A timeout is turned into an InterruptedException, so both a timeout and a real
          // interruption end in the same RuntimeException.
          if (!holder.ready.await(1, TimeUnit.MINUTES)) {
            throw new InterruptedException();
          }
        } catch (InterruptedException e) {
          throw new RuntimeException("Timeout waiting for SharedPreferences to initialize.");
        }
        p = holder.prefs;
      }
      return p;
    }

    public static void load(PrefsHolder holder) {
      String name = holder.name;
      Context context = Notifications.getContext();

      PrefsReader reader;
      // The cache lock makes lookup and creation atomic, so holders with the same name share one
      // reader.
      synchronized (PrefsReader.cache) {
        reader = PrefsReader.cache.get(name);
        if (reader == null) {
          reader = PrefsReader.create(name, context);

          PrefsReader.cache.put(name, reader);
        }
      }
      // prefs is set before countDown, so a thread released by the latch reads the loaded reader.
      holder.prefs = reader;
      holder.ready.countDown();
    }

    private SdkPrefs outer() {
      return SdkPrefs.this;
    }
  }

  public class PendingQueue {

    public final List<Runnable> tasks = new ArrayList<Runnable>();

    public static boolean enqueueIfNotReady(PendingQueue queue, Runnable task) {
      synchronized (queue) {
        // The state check and the add happen under the queue lock, which drain also takes. Each
        // task is therefore either stored for a later drain or reported as not queued.
        boolean needsEnqueue = (queue.outer().initState != InitState.INITIALIZED);
        if (needsEnqueue) {
          queue.tasks.add(task);
        }
        return needsEnqueue;
      }
    }

    public static List<Runnable> drain(PendingQueue queue) {
      synchronized (queue) {
        // Copies and then clears under the lock, so tasks added afterwards go to the next drain.
        List<Runnable> result = new ArrayList<Runnable>(queue.tasks);
        queue.tasks.clear();
        return result;
      }
    }

    private SdkPrefs outer() {
      return SdkPrefs.this;
    }
  }

  public enum InitState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED
  }

  /**
   * Does not wait for the prefs: an uninitialized or initializing state queues the task instead.
   */
  public void runWhenReady(Runnable task) {
    checkInitialized();

    boolean enqueued = PendingQueue.enqueueIfNotReady(initQueue, task);
    if (!enqueued) {
      ActivityUtils.runOnMainThread(task);
    }
  }

  /**
   * Queues the task until the prefs are initialized. Otherwise it runs right
   * away, on the background executor when called from the main thread.
   */
  public void runOffMainWhenReady(Runnable task) {
    checkInitialized();

    boolean enqueued = PendingQueue.enqueueIfNotReady(backgroundQueue, task);
    if (!enqueued) {

      // From the main thread the task goes to the background executor. On any other thread it runs
      // synchronously on the caller.
      if (ActivityUtils.isMainThread()) {

        BackgroundExecutors.executor.execute(task);
      } else {

        task.run();
      }
    }
  }

  public PrefsReader getSdkPrefs() {
    return PrefsHolder.getPrefs(sdkPrefsHolder);
  }

  public PrefsReader getInternalPrefs() {
    return PrefsHolder.getPrefs(internalPrefsHolder);
  }

  public PrefsReader getExternalPrefs() {
    return PrefsHolder.getPrefs(externalPrefsHolder);
  }
}
