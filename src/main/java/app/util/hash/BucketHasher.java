/*
 * Assigns each experiment key a stable bucket. The bucket comes from a hash of the key code and
 * the package seed, and each hash is cached per key code for the life of the process.
 */
package app.util.hash;

import android.util.SparseArray;

import app.base.Notifications;
import app.core.PackageState;

public class BucketHasher {
  public static SparseArray<Long> cache = new SparseArray<>();

  public enum Key {
    DISCONTINUED_BASE_SKILL(0),
    DISCONTINUED_WIN_FACTOR(1),
    DISCONTINUED_LEVEL_SETTINGS(2),
    HOT_BOTTOM_ORDER(3),
    NOTIFICATIONS_ON(4),
    BASE_SKILL2(5);

    public int code;

    Key(int code) {
      this.code = code;
    }
  }

  /**
   * hash never returns a negative value, so the result lies between 0 and maxBuckets-1; a
   * maxBuckets of 0 throws ArithmeticException.
   */
  public static synchronized int bucket(Key key, int maxBuckets) {
    return (int) (hash(key) % maxBuckets);
  }

  public static long hash(Key key) {
    long hash;
    Long boxed = cache.get(key.code);
    if (boxed == null) {
      // The hashed text is appexp, then the key code plus 1024, then the seed in hex; for example,
      // key code 3 gives appexp1027 followed by the seed.
      String as = "appexp";
      String salt = Long.toHexString(PackageState.getSeed());
      hash = Notifications.hashString((as + (key.code + 1024)) + salt);
      // XOR with Long.MIN_VALUE flips only the sign bit, so a negative hash becomes non-negative
      // and keeps its low 63 bits.
      if (hash < 0) { // Clear the sign bit
        hash = Long.MIN_VALUE ^ hash;
      }
      cache.put(key.code, hash);
    } else {
      hash = boxed;
    }
    return hash;
  }
}
