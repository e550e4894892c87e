/*
 * Callback that receives an event's origin, name, parameters and timestamp.
 */
package app.measurement.internal;

import android.os.Bundle;

public interface EventListener {

  void onEvent(String origin, String name, Bundle params, long timestamp);
}
