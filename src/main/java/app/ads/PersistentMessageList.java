/*
 * A List of serialized messages backed by a string preference. It loads lazily on first access,
 * keeps at most maxSize items, and writes the whole list back after each mutating call. Each item
 * is stored as the Base64 of its bytes, with items joined by newlines, and is decoded with the
 * given serializer on load. Every List method calls ensureLoaded first, so after that the
 * in-memory items list is the working copy. Changes made through iterators, list iterators or
 * subList bypass both save and enforceMaxSize.
 */
package app.ads;

import android.util.Base64;

import app.common.data.prefs.Notifications;
import app.core.AppBootstrap;

import h.g.e.w;
import h.g.e.y;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class PersistentMessageList<V extends w> implements
    List<V> {
  public final String storageKey;
  /**
   * Null until ensureLoaded runs; save and enforceMaxSize assume it has already been called.
   */
  public List<V> items;
  /**
   * Upper bound on items; when it is exceeded, entries are dropped from the front.
   */
  public final int maxSize;
  public final y<V> serializer;

  public PersistentMessageList(String storageKey, y<V> serializer, int maxSize) {
    this.storageKey = storageKey;
    this.serializer = serializer;
    this.maxSize = maxSize;
  }

  public final void ensureLoaded() {
    if (items == null) {
      items = new ArrayList<V>();
      // Reads the stored value from RemoteSettings' preferences, getting an empty string when the
      // key is absent.
      String vsStr =
          RemoteSettings.RemoteSettingsHolder.instance.getPrefs().getString(storageKey, "");
      // Lines that Notifications.decode returns null for are skipped, so one unreadable entry does
      // not stop the rest from loading.
      for (String s : vsStr.split("\n")) {
        V v = Notifications.decode(serializer, s);
        if (v != null) {
          items.add(v);
        }
      }
      // Trims right after loading, so a stored list longer than maxSize never reaches callers.
      enforceMaxSize("init");
    }
  }

  /**
   * The from argument only labels the warning with the operation that overflowed.
   */
  public final void enforceMaxSize(String from) {
    if (items.size() > maxSize) {
      AppBootstrap.warnMessage(
          new StringBuilder("Collection size was ")
              .append(items.size()).append(", > ")
              .append(maxSize).append(" @").append(from).toString());
      // Removes from index 0, so the oldest items go first: with maxSize 3 and items a, b, c, d, a
      // is dropped and b, c, d remain.
      while (items.size() > maxSize) {
        items.remove(0);
      }
    }
  }

  /**
   * Rebuilds the full string on every call. NO_WRAP keeps each Base64 entry on one line, so the
   * newline split in ensureLoaded reads it back whole.
   */
  public final void save() {
    StringBuilder vsStr = new StringBuilder();
    for (V v : items) {
      if (vsStr.length() > 0) {
        vsStr.append("\n");
      }
      vsStr.append(Base64.encodeToString(v.toByteArray(), Base64.NO_WRAP));
    }
    Notifications.store(storageKey, vsStr.toString());
  }

  @Override
  public boolean add(V object) {
    ensureLoaded();
    // The result reports the append before trimming, so with maxSize 0 it returns true even though
    // nothing is kept.
    boolean result = items.add(object);
    enforceMaxSize("add");
    save();
    return result;
  }

  @Override
  public void add(int location, V object) {
    ensureLoaded();
    // Trimming still removes from the front, so an item inserted at index 0 of a full list is the
    // one dropped again.
    items.add(location, object);
    enforceMaxSize("add_index");
    save();
  }

  @Override
  public boolean addAll(Collection<? extends V> collection) {
    ensureLoaded();
    boolean result = items.addAll(collection);
    // Trims and saves only when the list changed; an empty collection leaves storage untouched.
    if (result) {
      enforceMaxSize("addAll");
      save();
    }
    return result;
  }

  public void clear() {
    ensureLoaded();
    items.clear();
    // Saving after clear stores an empty value under the key.
    save();
  }

  @Override
  public boolean contains(Object object) {
    ensureLoaded();
    return items.contains(object);
  }

  @Override
  public boolean containsAll(Collection<?> collection) {
    ensureLoaded();
    return items.containsAll(collection);
  }

  @Override
  public V get(int location) {
    ensureLoaded();
    return items.get(location);
  }

  @Override
  public int indexOf(Object object) {
    ensureLoaded();
    return items.indexOf(object);
  }

  @Override
  public boolean isEmpty() {
    ensureLoaded();
    return items.isEmpty();
  }

  @Override
  public Iterator<V> iterator() {
    ensureLoaded();
    // The iterator is backed by items; removing through it changes memory but is not saved until
    // another mutating call.
    return items.iterator();
  }

  @Override
  public int lastIndexOf(Object object) {
    ensureLoaded();
    return items.lastIndexOf(object);
  }

  @Override
  public ListIterator<V> listIterator() {
    ensureLoaded();
    return items.listIterator();
  }

  @Override
  public ListIterator<V> listIterator(int location) {
    ensureLoaded();
    return items.listIterator(location);
  }

  @Override
  public boolean remove(Object object) {
    ensureLoaded();
    // Storage is rewritten only when an element was actually removed.
    boolean result = items.remove(object);
    if (result) {
      save();
    } 
    return result;
  }

  @Override
  public V remove(int location) {
    ensureLoaded();
    // Saves unconditionally; an out-of-range index throws from the backing list before save runs.
    V result = items.remove(location);
    save();
    return result;
  }

  @Override
  public boolean removeAll(Collection<?> collection) {
    ensureLoaded();
    // As with remove(Object), storage is rewritten only when the list changed.
    boolean result = items.removeAll(collection);
    if (result) {
      save();
    } 
    return result;
  }

  @Override
  public boolean retainAll(Collection<?> collection) {
    ensureLoaded();
    boolean result = items.retainAll(collection);
    if (result) {
      save();
    } 
    return result;
  }

  @Override
  public V set(int location, V object) {
    ensureLoaded();
    // Replacing an element keeps the size unchanged, so no trimming is needed before saving.
    V result = items.set(location, object);
    save();
    return result;
  }

  @Override
  public int size() {
    ensureLoaded();
    return items.size();
  }

  @Override
  public List<V> subList(int start, int end) {
    ensureLoaded();
    // The returned view is backed by items, so edits through it are neither saved nor
    // size-checked.
    return items.subList(start, end);
  }

  @Override
  public Object[] toArray() {
    ensureLoaded();
    return items.toArray();
  }

  @Override
  public <T> T[] toArray(T[] array) {
    ensureLoaded();
    return items.toArray(array);
  }

  @Override
  public boolean addAll(int location, Collection<? extends V> collection) {
    ensureLoaded();
    boolean result = items.addAll(location, collection);
    if (result) {
      // Reuses the addAll label, so warnings from both addAll overloads look the same.
      enforceMaxSize("addAll");
      save();
    }
    return result;
  }
}
