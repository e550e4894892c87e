// Stand-in for protobuf's MapEntryLite (short name h.g.e.u): one map entry's key/value types and defaults; b reads an entry into a map.
package h.g.e;

import java.io.IOException;

public final class u<K, V> {
    /** Metadata: a key type, b default key, c value type, d default value. */
    public static final class a<K, V> {
        public final g0.b a;
        public final K b;
        public final g0.b c;
        public final V d;

        a(g0.b keyType, K defaultKey, g0.b valueType, V defaultValue) {
            this.a = keyType;
            this.b = defaultKey;
            this.c = valueType;
            this.d = defaultValue;
        }
    }

    public final a<K, V> a;

    public u(g0.b keyType, K defaultKey, g0.b valueType, V defaultValue) {
        this.a = new a<>(keyType, defaultKey, valueType, defaultValue);
    }

    /** Reads one length-delimited entry (field 1 key, field 2 value; missing ones take the defaults) into map. */
    @SuppressWarnings("unchecked")
    public void b(v<K, V> map, g_2 input, j_2 registry) throws IOException {
        int oldLimit = input.pushLimit(input.readRawVarint32());
        K key = a.b;
        V value = a.d;
        for (int tag; (tag = input.readTag()) != 0; ) {
            if (tag == (1 << 3 | a.a.wireType)) key = (K) k_2.read(input, a.a);
            else if (tag == (2 << 3 | a.c.wireType)) value = (V) k_2.read(input, a.c);
            else if (!new com.google.protobuf.UnknownFieldSetLite().mergeFieldFrom(tag, input)) break;
        }
        input.checkLastTagWas(0);
        input.popLimit(oldLimit);
        map.put(key, value);
    }
}
