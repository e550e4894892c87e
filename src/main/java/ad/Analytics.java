/*
 * Keeps one process-wide fan-out logger that forwards plain messages and
 * category/action/label/value events to every registered sink. It also holds an optional
 * handler-based logger for levelled messages. Each public entry point calls ensureInit first, so
 * the composite exists before any sink is added or any message is forwarded. The alias methods at
 * the end just route to the same calls. postLog posts its work to the handler logger's Handler, so
 * the levelled write runs on that handler's thread rather than the caller's.
 */
package ad;

import app.core.AppBootstrap;
import app.core.MediationSetup;

import java.util.ArrayList;
import java.util.List;

public final class Analytics {

  public static CompositeLogger logger;
  /**
   * Read only by postLog; while it is null, levelled messages are dropped without any warning.
   */
  public static HandlerLogger handler;

  /**
   * Synchronized so that two first callers can't each create a composite and have sinks added to
   * the one that is then overwritten.
   */
  public static synchronized void ensureInit() {
    if (logger == null) {
      logger = new CompositeLogger();
      MediationSetup.checkThread();
    }
  }

  public static void addLogger(LogSink analytics) {
    ensureInit();
    MediationSetup.checkThread();
    // A sink that is already registered is not added again, so registering it twice still delivers
    // each message to it once.
    if (!logger.loggers.contains(analytics)) {
      logger.loggers.add(analytics);
    }
  }

  @Deprecated
  public static void postLog(final int logId, final String message) {
    // Only levels 1 to 5 pass; for example, 0 or 6 just logs a warning and returns without
    // touching any logger.
    boolean valid = logId >= 1 && logId <= 5;
    String assert_message = "index out of range " + logId;
    if (!valid) {
      AppBootstrap.warnMessage(assert_message);
    }
    if (!valid) {
      return;
    }
    ensureInit();
    final HandlerLogger logger = Analytics.handler;
    if (logger != null) {
      logger.handler.post(() -> logger.logWithLevel(message, logId));
    }
  }

  @Deprecated
  public static void logEventWithValue(String category, String action, String label, long value) {
    ensureInit();
    logger.logEvent(category, action, label, value);
  }

  public static void logMessage(String message) {
    ensureInit();
    logger.log(message);
  }

  // Other names callers use for the calls above.
  public static void setTracker(LogSink tracker) { addLogger(tracker); }
  public static void start() { ensureInit(); }
  public static void logEvent(String category, String action, String label, long value) { logEventWithValue(category, action, label, value); }
  public static void sendEvent(String category, String action, String label, long value) { logEventWithValue(category, action, label, value); }
  public static void trackScreen(String screen) { logMessage(screen); }

  public interface LogSink {
    void log(String message);

    @Deprecated
    void logEvent(String category, String action, String label, long value);
  }

  public static class CompositeLogger implements LogSink {
    public final List<LogSink> loggers = new ArrayList<LogSink>();

    @Override
    public void log(String message) {
      for (LogSink logger : loggers) {
        logger.log(message);
      }
    }

    @Override
    @Deprecated
    public void logEvent(String category, String action, String label, long value) {
      for (LogSink logger : loggers) {
        logger.logEvent(category, action, label, value);
      }
    }
  }
}
