/*
 * Builds a string-to-integer LinkedHashMap whose removeEldestEntry drops the oldest inserted entry
 * once size exceeds maxSize.
 */
package app.core2;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruMap {
  public LruMap(final int maxSize) {
    new LinkedHashMap<String, Integer>(maxSize) {
      @Override
      public boolean removeEldestEntry(Map.Entry<String, Integer> entry) {
        return size() > maxSize;
      }
    };
  }
}
