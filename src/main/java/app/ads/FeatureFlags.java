/*
 * enabled stays null until the first read or populate; isEnabled fills it on demand, and a nonzero
 * "sdkoff" makes it false.
 */
package app.ads;

import android.content.Context;

/**
 * The SDK's on switch: on unless the remote setting "sdkoff" is set; read again after every
 * remote settings update.
 */
public final class FeatureFlags {
  public static final FeatureFlags instance = new FeatureFlags();

  /**
   * Volatile, so a populate on one thread is seen by readers on others.
   */
  public volatile Boolean enabled;

  public void populate(Context context, boolean force) {
    enabled = RemoteSettings.RemoteSettingsHolder.instance.getInt("sdkoff", 0) == 0;
  }

  public boolean isEnabled() {
    if (enabled == null) {
      populate(null, false);
    }
    return enabled;
  }
}
