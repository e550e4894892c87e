/*
 * Binds a Logger to a fixed level and two flags. Each log method forwards a message and up to
 * three objects with those settings, filling unused object slots with null.
 */
package app.measurement.internal;

public final class LogHelper {
  public final int level;
  public final Logger logger;
  public final boolean allowLog;
  public final boolean allowDebug;

  public LogHelper(Logger logger, int level, boolean allowLog, boolean allowDebug) {
    this.logger = logger;
    this.level = level;
    this.allowLog = allowLog;
    this.allowDebug = allowDebug;
  }

  public final void logInfo(String message) {
    this.logger.log(this.level, this.allowLog, this.allowDebug, message, null, null, null);
  }

  /**
   * The variants differ only in how many objects they pass. For example, logWarning fills the
   * first slot and leaves the other two null.
   */
  public final void logWarning(String message, Object object) {
    this.logger.log(this.level, this.allowLog, this.allowDebug, message, object, null, null);
  }

  public final void logError(String message, Object firstObject, Object secondObject) {
    this.logger.log(this.level, this.allowLog, this.allowDebug, message, firstObject, secondObject,
        null);
  }

  public final void logFailure(String message, Object firstObject, Object secondObject,
      Object thirdObject) {
    this.logger.log(this.level, this.allowLog, this.allowDebug, message, firstObject, secondObject,
        thirdObject);
  }
}
