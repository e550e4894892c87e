/*
 * Implemented by the AdMob, Unity, guarding and do-nothing providers, which share only these two
 * calls.
 */
package engine.core.ads;

import android.app.Activity;
import android.content.Context;

/**
 * A rewarded video network: shows a video when one is ready.
 */
public interface AdProvider {
  boolean isReady(Context context);

  void show(Activity activity);
}
