/*
 * A single-method callback, so a lambda can implement it.
 */
package app.core;

/** Receives one result. */
public interface ResultCallback<T> {
    void accept(T value);
}
