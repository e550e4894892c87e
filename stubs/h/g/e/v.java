// Stand-in for protobuf's MapFieldLite (short name h.g.e.v): a map field's entries; a is the mutable flag, d() a mutable copy.
package h.g.e;

import java.util.LinkedHashMap;
import java.util.Map;

public final class v<K, V> extends LinkedHashMap<K, V> {
    @SuppressWarnings("rawtypes")
    public static final v b = new v();

    static {
        b.a = false;
    }

    public boolean a = true;

    private void check() {
        if (!a) throw new UnsupportedOperationException();
    }

    public v<K, V> d() {
        v<K, V> copy = new v<>();
        copy.putAll(this);
        return copy;
    }

    @Override
    public V put(K key, V value) {
        // Protobuf's MapFieldLite also throws NullPointerException for a null key or value in put
        // and putAll; this stub stores nulls.
        check();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        check();
        super.putAll(map);
    }

    @Override
    public V remove(Object key) {
        check();
        return super.remove(key);
    }

    @Override
    public void clear() {
        check();
        super.clear();
    }
}
