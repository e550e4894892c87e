// Stand-in for protobuf's AbstractProtobufList: a list that is frozen when either mutable flag (isMutable, or a_4 of h.g.e.c_2) is cleared.
package com.google.protobuf;

public abstract class AbstractProtobufList<E> extends h.g.e.c_2<E> implements Internal.ProtobufList<E> {
    public boolean isMutable = true;

    public boolean isModifiable() {
        return isMutable && a_4;
    }

    public void makeImmutable() {
        isMutable = a_4 = false;
    }

    protected void ensureIsMutable() {
        if (!isModifiable()) throw new UnsupportedOperationException();
    }

    /** Throws unless 0 <= index < size. */
    public void ensureIndexInRange(int index) {
        if (index < 0 || index >= size()) throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size());
    }
}
