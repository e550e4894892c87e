// Stand-in for protobuf's ProtobufArrayList (short name h.g.e.z); holds the shared frozen empty list under both names.
package h.g.e;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.ProtobufArrayList;

public abstract class z<E> extends AbstractProtobufList<E> implements o_2.f_2<E> {
    public static final ProtobufArrayList<Object> EMPTY_LIST = new ProtobufArrayList<>(0);
    public static final ProtobufArrayList<Object> c = EMPTY_LIST;

    static {
        EMPTY_LIST.makeImmutable();
    }
}
