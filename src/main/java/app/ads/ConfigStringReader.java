/*
 * Reads string settings straight from the external preferences; lookup returns null for a missing
 * key, and get returns the given default.
 */
package app.ads;

import app.core.SdkPrefs;
import app.interstitial.StringStore;

public class ConfigStringReader implements StringStore {
  public ConfigStringReader(RemoteSettings settings) {
  }

  @Override
  public String lookup(String key) {
    return SdkPrefs.instance.getExternalPrefs().getString(key, null);
  }

  @Override
  public String get(String key, String defaultValue) {
    return SdkPrefs.instance.getExternalPrefs().getString(key, defaultValue);
  }
}
