/*
 * Computes the wrapped supplier's value on the first get and returns the cached result afterwards;
 * double-checked locking makes concurrent first callers run the supplier once.
 */
package app.core;

/** Wrap a value to lazily compute it. */
public class LazyValue<T> implements Supplier<T> {

  public final Supplier<T> supplier;
  public volatile boolean loaded = false;
  public volatile T value;

  public LazyValue(Supplier<T> computable) {
    this.supplier = computable;
  }

  @Override
  public T get() {
    if (value == null) {
      synchronized (this) {
        // Checked again under the lock because another thread may have filled value while this one
        // waited.
        if (value == null) {
          value = supplier.get();
          loaded = true;
        }
      }
    }
    return value;
  }
}
