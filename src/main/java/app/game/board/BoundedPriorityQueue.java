/*
 * Keeps map entries in a priority queue ordered by the comparator given at construction and lists
 * their keys greatest-first; capacity is stored and used here only to size the queue.
 */
package app.game.board;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

public class BoundedPriorityQueue<K, V> {
    static {
        // instance created once at class load and discarded
        new BoundedPriorityQueue<Object, Object>(0, null) {};
    }

    public static final Comparator<Comparable<Object>> NATURAL_ORDER = new Comparator() {
        @Override
        public int compare(Object a, Object b) {
            return ((Comparable) a).compareTo((Comparable) b);
        }
    };
    public final int capacity;
    public final PriorityQueue<Map.Entry<K, V>> queue;

    public BoundedPriorityQueue(int capacity, Comparator<Map.Entry<K, V>> comparator) {
        this.capacity = capacity;
        this.queue = new PriorityQueue<>(capacity + 1, comparator);
    }

    public List<K> sortedKeys() {
        // Draining a copy leaves the live queue's contents untouched.
        PriorityQueue<Map.Entry<K, V>> copy = new PriorityQueue<>(this.queue);
        LinkedList<K> ret = new LinkedList<>();
        while (copy.size() > 0) {
            // remove yields the least entry each time and prepending reverses that order, so heads
            // 1, 2, 3 give the list [3, 2, 1].
            ret.addFirst(copy.remove().getKey());
        }
        return ret;
    }
}
