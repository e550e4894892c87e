/*
 * With isReady always false, a GuardedAdProvider wrapping it never calls show. Both methods ignore
 * their arguments.
 */
package engine.core.ads;

import android.app.Activity;
import android.content.Context;

/**
 * No network: never ready, shows nothing.
 */
public class NullAdProvider implements AdProvider {
  @Override public boolean isReady(Context context) {
    return false;
  }

  @Override public void show(Activity activity) {
  }
}
