/*
 * Wraps an access-ordered LinkedHashMap of soft references to bitmaps. After each insertion,
 * removeEldestEntry drops the oldest entry once the size goes past maxSize.
 */
package app.core;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps soft references to at most maxSize bitmaps, dropping the least recently used. */
public class LruBitmapCache implements BitmapCache<String, Bitmap> {
    public final Map<String, SoftReference<Bitmap>> map;

    public LruBitmapCache(final int maxSize) {
        // The true argument selects access order, so each get moves its entry to the end and the
        // eldest entry is the least recently used one.
        map = new LinkedHashMap<String, SoftReference<Bitmap>>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
                return size() > maxSize;
            }
        };
    }
}
