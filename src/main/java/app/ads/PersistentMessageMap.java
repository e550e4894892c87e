/*
 * A String-keyed Map of serialized messages backed by a string preference. It loads lazily on
 * first access and is rewritten in full after each change. Each entry is stored as its key, a
 * space, and the Base64 of the message bytes, with entries joined by newlines. The views from
 * keySet, values and entrySet are backed by the in-memory map and do not persist changes made
 * through them.
 */
package app.ads;

import android.util.Base64;

import app.common.data.prefs.Notifications;

import h.g.e.w;
import h.g.e.y;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PersistentMessageMap<V extends w> implements
    Map<String, V> {
  public final String storageKey;
  public Map<String, V> entries;
  public final y<V> serializer;

  public PersistentMessageMap(String storageKey, y<V> serializer) {
    this.storageKey = storageKey;
    this.serializer = serializer;
  }

  public final void ensureLoaded() {
    if (entries == null) {
      entries = new HashMap<String, V>();
      String vsStr =
          RemoteSettings.RemoteSettingsHolder.instance.getPrefs().getString(storageKey, "");
      for (String s : vsStr.split("\n")) {
        // Splits at the first space only, keeping the Base64 part whole. A key containing a space
        // or newline will not read back as written.
        String[] parts = s.split(" ", 2);
        if (parts.length == 2) {
          String key = parts[0];
          V v = Notifications.decode(serializer, parts[1]);
          // Entries with an empty key, or with a value that fails to decode, are dropped.
          if (key.length() > 0 && v != null) {
            entries.put(parts[0], v);
          }
        }
      }
    }
  }

  public final void save() {
    StringBuilder vsStr = new StringBuilder();
    for (Entry<String, V> entry : entries.entrySet()) {
      if (vsStr.length() > 0) {
        vsStr.append("\n");
      }
      // NO_WRAP keeps each encoded value free of newlines, which act as the entry separator.
      vsStr.append(entry.getKey()).append(" ").append(
          Base64.encodeToString(entry.getValue().toByteArray(), Base64.NO_WRAP));
    }
    Notifications.store(storageKey, vsStr.toString());
  }

  @Override
  public void clear() {
    ensureLoaded();
    entries.clear();
    save();
  }

  @Override
  public boolean containsKey(Object key) {
    ensureLoaded();
    return entries.containsKey(key);
  }

  @Override
  public boolean containsValue(Object value) {
    ensureLoaded();
    return entries.containsValue(value);
  }

  @Override
  public Set<Entry<String, V>> entrySet() {
    ensureLoaded();
    return entries.entrySet();
  }

  @Override
  public V get(Object key) {
    ensureLoaded();
    return entries.get(key);
  }

  @Override
  public boolean isEmpty() {
    ensureLoaded();
    return entries.isEmpty();
  }

  @Override
  public Set<String> keySet() {
    ensureLoaded();
    return entries.keySet();
  }

  @Override
  public V put(String key, V value) {
    ensureLoaded();
    V result = entries.put(key, value);
    save();
    return result;
  }

  @Override
  public void putAll(Map<? extends String, ? extends V> map) {
    ensureLoaded();
    // A null map throws from HashMap.putAll before save runs.
    entries.putAll(map);
    save();
  }

  @Override
  public V remove(Object key) {
    ensureLoaded();
    // Saves even when the key was absent, rewriting unchanged data.
    V result = entries.remove(key);
    save();
    return result;
  }

  @Override
  public int size() {
    ensureLoaded();
    return entries.size();
  }

  @Override
  public Collection<V> values() {
    ensureLoaded();
    return entries.values();
  }
}
