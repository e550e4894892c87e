/*
 * Combines two values into one with no checked failure, unlike BinaryMerger.
 */
package app.sync;

public interface Merger<T> {
    T merge(T a, T b);
}
