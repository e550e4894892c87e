/*
 * Orders objects by the key keyExtractor returns for each; both keys must be Comparable and
 * comparable to each other, or compare throws ClassCastException.
 */
package app.sync;

import java.util.Comparator;

public class KeyComparator<T> implements Comparator<T> {
    public final KeyExtractor keyExtractor;

    public KeyComparator(KeyExtractor keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    @Override
    public int compare(T x1, T x2) {
        return ((Comparable) keyExtractor.apply(x1)).compareTo((Comparable) keyExtractor.apply(x2));
    }
}
