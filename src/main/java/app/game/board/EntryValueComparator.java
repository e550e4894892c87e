/*
 * Orders map entries by value with the value comparator, breaks ties by key with the key
 * comparator, and can flip the whole order.
 */
package app.game.board;

import java.util.Comparator;
import java.util.Map;

public class EntryValueComparator implements Comparator {
    public final Comparator keyComparator;
    public final boolean reversed;
    public final Comparator valueComparator;

    public EntryValueComparator(boolean reversed, Comparator valueComparator, Comparator keyComparator) {
        this.reversed = reversed;
        this.valueComparator = valueComparator;
        this.keyComparator = keyComparator;
    }

    public int compareEntries(Map.Entry a, Map.Entry b) {
        int compare = this.valueComparator.compare(a.getValue(), b.getValue());
        // Keys only matter on a value tie: values 5 and 5 with keys "a" and "b" give the key
        // comparator's result for "a" and "b".
        return compare == 0 ? this.keyComparator.compare(a.getKey(), b.getKey()) : compare;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Map.Entry<?, ?> a = (Map.Entry) o1;
        Map.Entry<?, ?> b = (Map.Entry) o2;
        // Reversing swaps the arguments, so the value order and the key tie-break both flip.
        return this.reversed ? compareEntries(b, a) : compareEntries(a, b);
    }
}
