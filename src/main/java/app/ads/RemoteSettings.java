/*
 * A single holder-created instance gives typed reads of remotely pushed settings, which are kept
 * as strings in the internal preferences. It also applies server updates to the external, internal
 * and SDK preference stores, then posts a FeatureFlags refresh through the shared handler. The
 * last forced sync time is loaded from "remsetlut" at construction and rewritten whenever an
 * update is forced.
 */
package app.ads;

import android.content.SharedPreferences;

import app.common.Notifications;
import app.comeback.EventBatch;
import app.comeback.TrackingParam;
import app.core.ActivityUtils;
import app.core.PrefsEditor;
import app.core.PrefsReader;
import app.core.SdkPrefs;
import app.interstitial.StringStore;

import java.util.List;

public class RemoteSettings {
  public static class RemoteSettingsHolder {
    /**
     * Created when the holder class is first used; the JVM's class initialization makes this
     * thread-safe without a lock.
     */
    public static final RemoteSettings instance = new RemoteSettings();
  }

  public final StringStore stringReader = new ConfigStringReader(this);
  public volatile long lastSyncTime;

  private RemoteSettings() {
    lastSyncTime = SdkPrefs.instance.getSdkPrefs().getLong("remsetlut", 0L);
  }

  public double getDouble(String key, double defaultValue) {
    String value = SdkPrefs.instance.getInternalPrefs().getString(key, null);
    // In all three numeric getters, a missing key or an unparsable value gives the default; getInt
    // on "1.5" returns the default.
    if (value == null) {
      return defaultValue;
    }
    try {
      return Double.parseDouble(value);
    } catch (Exception e) {
      return defaultValue;
    }
  }

  public int getInt(String key, int defaultValue) {
    String value = SdkPrefs.instance.getInternalPrefs().getString(key, null);
    if (value == null) {
      return defaultValue;
    }
    try {
      return Integer.parseInt(value);
    } catch (Throwable e) {
      return defaultValue;
    }
  }

  public long getLong(String key, long defaultValue) {
    String value = SdkPrefs.instance.getInternalPrefs().getString(key, null);
    if (value == null) {
      return defaultValue;
    }
    try {
      return Long.parseLong(value);
    } catch (Throwable e) {
      return defaultValue;
    }
  }

  public String getString(String key, String defaultValue) {
    return SdkPrefs.instance.getInternalPrefs().getString(key, defaultValue);
  }

  public String getReferrer() {
    return SdkPrefs.instance.getSdkPrefs().getString("ref", null);
  }

  public PrefsReader getPrefs() {
    return SdkPrefs.instance.getSdkPrefs();
  }

  public static void applyEdits(List<TrackingParam> edits,
      SharedPreferences.Editor editor) {
    for (TrackingParam s : edits) {
      // A set flag deletes the key; otherwise the value is written and replaces any earlier one.
      if (s.hasFlag() && s.flag) {
        editor.remove(s.name);
      } else {
        editor.putString(s.name, s.value);
      }
    }
  }

  /**
   * Applies a settings update to the stored preferences.
   */
  public void applyUpdate(EventBatch update) {
    // dismissed clears the whole external store before the secondary items are written; either
    // condition alone is enough to start an edit.
    if (update.hasDismissed() && update.dismissed || update.secondaryItems.size() > 0) {
      PrefsReader prefs = SdkPrefs.instance.getExternalPrefs();
      PrefsEditor editor = new PrefsEditor(prefs);
      if (update.hasDismissed() && update.dismissed) {
        editor.clear();
      }
      applyEdits(update.secondaryItems, editor);
      SdkPrefs.applyEdit(editor);
    }
    // trusted plays the same role for the internal store and the primary items.
    if (update.hasTrusted() && update.trusted || update.primaryItems.size() > 0) {
      PrefsReader prefs = SdkPrefs.instance.getInternalPrefs();
      PrefsEditor editor = new PrefsEditor(prefs);
      if (update.hasTrusted() && update.trusted) {
        editor.clear();
      }
      applyEdits(update.primaryItems, editor);
      SdkPrefs.applyEdit(editor);
    }
    // Only forced updates move lastSyncTime, both in memory and in the SDK preferences.
    if (update.force) {
      lastSyncTime = System.currentTimeMillis();
      PrefsReader prefs = SdkPrefs.instance.getSdkPrefs();
      PrefsEditor editor = new PrefsEditor(prefs);
      editor.putLong("remsetlut", lastSyncTime);
      SdkPrefs.applyEdit(editor);
    }

    Runnable populateTask = new Runnable() {
      @Override
      public void run() {
        FeatureFlags.instance.populate(Notifications.getContext(), false);
      }
    };

    // Flags are repopulated after every update, even one that changed nothing.
    ActivityUtils.handler.post(populateTask);
  }

  public final void incrementCounter(String key) {
    PrefsReader prefs = SdkPrefs.instance.getSdkPrefs();
    PrefsEditor editor = new PrefsEditor(prefs);
    // A missing counter starts from 0, so the first call stores 1.
    editor.putInt(key, prefs.getInt(key, 0) + 1);
    SdkPrefs.applyEdit(editor);
  }

  public void saveReferrer(String referrerInfo) {
    PrefsReader prefs = SdkPrefs.instance.getSdkPrefs();
    PrefsEditor editor = new PrefsEditor(prefs);
    editor.putString("ref", referrerInfo);
    SdkPrefs.applyEdit(editor);
  }

}
