/*
 * Reads the debuggable bit from the application's flags on every call, so test mode follows the
 * installed build.
 */
package app.ads;

import android.content.pm.ApplicationInfo;

import platform.base.context.shared.Notifications;

/**
 * Test mode is a debuggable app build.
 */
public final class AppFlags {
  public static final AppFlags INSTANCE = new AppFlags();

  public boolean isTestMode() {
    return (Notifications.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }
}
