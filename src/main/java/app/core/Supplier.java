/*
 * A functional interface, so a lambda or a method reference can implement it.
 */
package app.core;

/** Supplies a value on demand. */
public interface Supplier<T> {
    T get();
}
