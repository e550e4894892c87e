package app.core;

/** A memory cache of decoded images by key. */
public interface BitmapCache<K, V> {
}
