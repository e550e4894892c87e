/*
 * Holds one shared, atomically replaceable set of extra keyword strings, reached through the
 * INSTANCE singleton.
 */
package ad;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class ExtraKeywords {

  public static final ExtraKeywords INSTANCE = new ExtraKeywords();
  public AtomicReference<Set<String>> keys = new AtomicReference<Set<String>>();
}
