// Stand-in for protobuf's IntArrayList: a repeated int32/enum field's list over an int[].
package com.google.protobuf;

import java.util.Arrays;

public final class IntArrayList extends AbstractProtobufList<Integer> implements Internal.IntList {
    public static final IntArrayList EMPTY_LIST = new IntArrayList(new int[0], 0);

    static {
        EMPTY_LIST.makeImmutable();
    }

    public int[] array;
    public int size;

    IntArrayList(int[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public IntArrayList mutableCopyWithCapacity(int capacity) {
        // A capacity below size is raised to size here, whereas protobuf's IntArrayList throws
        // IllegalArgumentException instead.
        return new IntArrayList(Arrays.copyOf(array, Math.max(capacity, size)), size);
    }

    @Override
    public Integer get(int index) {
        return getInt(index);
    }

    public int getInt(int index) {
        ensureIndexInRange(index);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Integer set(int index, Integer element) {
        return setInt(index, element);
    }

    public int setInt(int index, int value) {
        ensureIsMutable();
        ensureIndexInRange(index);
        int old = array[index];
        array[index] = value;
        return old;
    }

    @Override
    public void add(int index, Integer element) {
        addInt(index, element);
    }

    public void addInt(int value) {
        addInt(size, value);
    }

    public void addInt(int index, int value) {
        ensureIsMutable();
        if (index < 0 || index > size) throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        if (size == array.length) array = Arrays.copyOf(array, size * 3 / 2 + 1);
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = value;
        size++;
        modCount++;
    }

    @Override
    public Integer remove(int index) {
        ensureIsMutable();
        ensureIndexInRange(index);
        int old = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        size--;
        modCount++;
        return old;
    }
}
