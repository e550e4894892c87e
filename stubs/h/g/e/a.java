// Stand-in for protobuf's AbstractMessageLite (short name h.g.e.a): h is addAll.
package h.g.e;

import com.google.protobuf.AbstractMessageLite;
import java.util.Collection;

public abstract class a {
    public static <T> void h(Iterable<T> values, Collection<? super T> list) {
        AbstractMessageLite.addAll(values, list);
    }
}
