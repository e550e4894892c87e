// Stand-in for libGDX's utils.ObjectMap (short name h.d.a.s.s).
package h.d.a.s;

import java.util.HashMap;
import java.util.Iterator;

public class s<K, V> {
    public final HashMap<K, V> a = new HashMap<>();

    public V j(K key, V value) {
        if (key == null) throw new IllegalArgumentException("key cannot be null.");
        return a.put(key, value);
    }

    public V c(K key) {
        // A null key gives null here, while libGDX's ObjectMap fails on a null key.
        return a.get(key);
    }

    public boolean a(K key) {
        return a.containsKey(key);
    }

    public V m(K key) {
        return a.remove(key);
    }

    public b<K> h() {
        return new b<K>(a.keySet());
    }

    /** Stand-in for ObjectMap.Keys. */
    public static class b<K> implements Iterable<K> {
        public final Iterable<K> a;

        public b(Iterable<K> keys) { a = keys; }

        public Iterator<K> iterator() { return a.iterator(); }

        public h.d.a.s.a<K> c() {
            h.d.a.s.a<K> array = new h.d.a.s.a<K>();
            for (K key : a) array.a(key);
            return array;
        }
    }
}
