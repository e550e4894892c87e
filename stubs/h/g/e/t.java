// Stand-in for protobuf's LongArrayList (short name h.g.e.t): a repeated int64 field's list over a long[]; c is the size.
package h.g.e;

import com.google.protobuf.AbstractProtobufList;
import java.util.Arrays;

public final class t extends AbstractProtobufList<Long> implements o_2.e_2 {
    public static final t d = new t(new long[0], 0);

    static {
        d.makeImmutable();
    }

    public long[] array;
    public int c;

    t(long[] array, int size) {
        this.array = array;
        this.c = size;
    }

    @Override
    public t mutableCopyWithCapacity(int capacity) {
        // A capacity below c is raised to c here, where protobuf's LongArrayList throws
        // IllegalArgumentException.
        return new t(Arrays.copyOf(array, Math.max(capacity, c)), c);
    }

    @Override
    public Long get(int index) {
        return getLong(index);
    }

    public long getLong(int index) {
        ensureIndexInRange(index);
        return array[index];
    }

    public long f(int index) {
        return getLong(index);
    }

    @Override
    public int size() {
        return c;
    }

    @Override
    public Long set(int index, Long element) {
        ensureIsMutable();
        ensureIndexInRange(index);
        long old = array[index];
        array[index] = element;
        return old;
    }

    @Override
    public void add(int index, Long element) {
        d(index, element);
    }

    public void addLong(long value) {
        d(c, value);
    }

    /** Inserts value at index. */
    public void d(int index, long value) {
        ensureIsMutable();
        if (index < 0 || index > c) throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + c);
        if (c == array.length) array = Arrays.copyOf(array, c * 3 / 2 + 1);
        System.arraycopy(array, index, array, index + 1, c - index);
        array[index] = value;
        c++;
        modCount++;
    }

    @Override
    public Long remove(int index) {
        ensureIsMutable();
        ensureIndexInRange(index);
        long old = array[index];
        System.arraycopy(array, index + 1, array, index, c - index - 1);
        c--;
        modCount++;
        return old;
    }
}
