// Stand-in for protobuf's AbstractMessageLite (only its addAll helper is used).
package com.google.protobuf;

import java.util.Collection;

public abstract class AbstractMessageLite {
    /** Adds every value to list; a null value throws. */
    public static <T> void addAll(Iterable<T> values, Collection<? super T> list) {
        // Unlike protobuf, values before null stay added.
        for (T value : values) {
            if (value == null) throw new NullPointerException();
            list.add(value);
        }
    }
}
