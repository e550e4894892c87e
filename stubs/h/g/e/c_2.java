// Stand-in for protobuf's AbstractProtobufList (short name h.g.e.c_2): a_4 is the short name's mutable flag.
package h.g.e;

import java.util.AbstractList;

/**
 * This class never reads the flag, whereas protobuf's list checks it before every change and
 * throws UnsupportedOperationException once it is frozen.
 */
public abstract class c_2<E> extends AbstractList<E> {
    /** Cleared (by the runtime or by short-named messages) to freeze the list. */
    public boolean a_4 = true;
}
