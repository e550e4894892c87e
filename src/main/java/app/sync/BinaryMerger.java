/*
 * Combines two values of one type into one, or throws MergeConflictException when they cannot be
 * combined.
 */
package app.sync;

public interface BinaryMerger<T> {
    T merge(T left, T right) throws MergeConflictException;
}
