// Stand-in for protobuf's Internal: the list interfaces of repeated fields, EnumLite and ListAdapter.
package com.google.protobuf;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class Internal {
    private Internal() {
    }

    public interface EnumLite {
        int getNumber();
    }

    /** A repeated field's list: mutable until makeImmutable, then copied before changes. */
    public interface ProtobufList<E> extends List<E>, RandomAccess {
        void makeImmutable();
        boolean isModifiable();
        ProtobufList<E> mutableCopyWithCapacity(int capacity);
    }

    public interface IntList extends ProtobufList<Integer> {
        int getInt(int index);
        int setInt(int index, int value);
        void addInt(int value);
        IntList mutableCopyWithCapacity(int capacity);
    }

    /**
     * Protobuf's LongList also declares setLong and its FloatList declares setFloat; this stub
     * declares neither setter.
     */
    public interface LongList extends ProtobufList<Long> {
        long getLong(int index);
        void addLong(long value);
        LongList mutableCopyWithCapacity(int capacity);
    }

    public interface FloatList extends ProtobufList<Float> {
        float getFloat(int index);
        void addFloat(float value);
        FloatList mutableCopyWithCapacity(int capacity);
    }

    /** Read-only view of a list, converting each element on access. */
    public static class ListAdapter<F, T> extends AbstractList<T> {
        public interface Converter<F, T> {
            T convert(F from);
        }

        private final List<F> fromList;
        private final Converter<? super F, T> converter;

        public ListAdapter(List<F> fromList, Converter<? super F, T> converter) {
            this.fromList = fromList;
            this.converter = converter;
        }

        @Override
        public T get(int index) {
            return converter.convert(fromList.get(index));
        }

        @Override
        public int size() {
            return fromList.size();
        }
    }
}
