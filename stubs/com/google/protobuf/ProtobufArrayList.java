// Stand-in for protobuf's ProtobufArrayList: the list of a repeated message or string field.
package com.google.protobuf;

import java.util.ArrayList;

public final class ProtobufArrayList<E> extends h.g.e.z<E> {
    private final ArrayList<E> list;

    public ProtobufArrayList(int capacity) {
        list = new ArrayList<>(capacity);
    }

    @Override
    public ProtobufArrayList<E> mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size is raised to that size here, while protobuf's class
        // throws IllegalArgumentException for it.
        ProtobufArrayList<E> copy = new ProtobufArrayList<>(Math.max(capacity, list.size()));
        copy.list.addAll(list);
        return copy;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        list.add(index, element);
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        return list.set(index, element);
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        modCount++;
        return list.remove(index);
    }
}
