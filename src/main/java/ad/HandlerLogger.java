/*
 * Sink type that carries the Handler on which Analytics.postLog queues its levelled log calls.
 */
package ad;

import android.os.Handler;

public abstract class HandlerLogger implements Analytics.LogSink {

  public Handler handler;

  public void logWithLevel(String message, int level) {
    throw null;
  }

}
