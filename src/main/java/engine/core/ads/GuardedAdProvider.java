/*
 * Decorates another provider so that its runtime exceptions are logged and swallowed instead of
 * reaching the caller.
 */
package engine.core.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Keeps a network's failures away from the game: shows only when ready, and an exception from the
 * network counts as not ready.
 */
public class GuardedAdProvider implements AdProvider {
  public final AdProvider provider;

  public GuardedAdProvider(AdProvider provider) {
    this.provider = provider;
  }

  @Override public boolean isReady(Context context) {
    try {
      return provider.isReady(context);
    } catch (RuntimeException e) {
      Log.w("GuardedAdProvider", "isReady failed", e);
      return false;
    }
  }

  @Override public void show(Activity activity) {
    // Goes through the guarded isReady, so a failing readiness check also skips the show.
    if (!isReady(activity)) return;
    try {
      provider.show(activity);
    } catch (RuntimeException e) {
      // Only RuntimeException is caught; an Error still propagates.
      Log.w("GuardedAdProvider", "show failed", e);
    }
  }
}
