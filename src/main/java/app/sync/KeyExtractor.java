/*
 * Maps a value to the key that KeyComparator orders by.
 */
package app.sync;

public interface KeyExtractor<T,K> {
    K apply(T x);
}
