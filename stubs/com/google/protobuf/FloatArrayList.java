// Stand-in for protobuf's FloatArrayList; the list itself is its short-named base h.g.e.l_2.
package com.google.protobuf;

public final class FloatArrayList extends h.g.e.l_2 {
    public FloatArrayList(float[] values, int size) {
        super(values, size);
    }
}
