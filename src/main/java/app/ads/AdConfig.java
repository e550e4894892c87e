package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.SdkPrefs;

import platform.base.context.shared.Notifications;

/**
 * SDK-wide ad switches.
 */
public final class AdConfig {
  /**
   * Ads run once the SDK's preferences are initialized.
   */
  public static boolean isEnabled() {
    return SdkPrefs.instance.initState == SdkPrefs.InitState.INITIALIZED;
  }

  /**
   * The chance that an interstitial is shown when asked for, remote "intsam" (default 1).
   */
  public static double sampleRate() {
    return RemoteSettings.RemoteSettingsHolder.instance.getDouble("intsam", 1.0);
  }

  public static boolean hasInternet() {
    ConnectivityManager manager = (ConnectivityManager) Notifications.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }
}
