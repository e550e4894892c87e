// Stand-in for protobuf's Internal (short name h.g.e.o_2): short names of its list interfaces, EnumLite and ListAdapter.
package h.g.e;

import com.google.protobuf.Internal;
import java.util.List;

public final class o_2 {
    private o_2() {
    }

    /** EnumLite: c() is the wire number. */
    public interface a extends Internal.EnumLite {
        int c();

        default int getNumber() {
            return c();
        }
    }

    /** FloatList. */
    public interface b extends Internal.FloatList {
    }

    /** LongList. */
    public interface e_2 extends Internal.LongList {
    }

    /** ProtobufList. */
    public interface f_2<E> extends Internal.ProtobufList<E> {
    }

    /** ListAdapter. */
    public static class d_2<F, T> extends Internal.ListAdapter<F, T> {
        public d_2(List<F> fromList, Internal.ListAdapter.Converter<? super F, T> converter) {
            super(fromList, converter);
        }
    }
}
