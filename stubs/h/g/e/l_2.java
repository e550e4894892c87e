// Stand-in for protobuf's FloatArrayList (short name h.g.e.l_2): a repeated float field's list over a float[]; c is the size. com.google.protobuf.FloatArrayList extends it.
package h.g.e;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.FloatArrayList;
import com.google.protobuf.Internal;
import java.util.Arrays;

public abstract class l_2 extends AbstractProtobufList<Float> implements o_2.b {
    public static final FloatArrayList EMPTY_LIST = new FloatArrayList(new float[0], 0);
    public static final FloatArrayList d = EMPTY_LIST;

    static {
        EMPTY_LIST.makeImmutable();
    }

    public float[] values;
    public int c;

    protected l_2(float[] values, int size) {
        this.values = values;
        this.c = size;
    }

    @Override
    public FloatArrayList mutableCopyWithCapacity(int capacity) {
        // A capacity below c is raised to c here, where protobuf's FloatArrayList throws
        // IllegalArgumentException.
        return new FloatArrayList(Arrays.copyOf(values, Math.max(capacity, c)), c);
    }

    public final FloatArrayList k(int capacity) {
        return mutableCopyWithCapacity(capacity);
    }

    @Override
    public Float get(int index) {
        return getFloat(index);
    }

    public float getFloat(int index) {
        ensureIndexInRange(index);
        return values[index];
    }

    public final float g(int index) {
        return getFloat(index);
    }

    @Override
    public int size() {
        return c;
    }

    @Override
    public Float set(int index, Float element) {
        ensureIsMutable();
        ensureIndexInRange(index);
        float old = values[index];
        values[index] = element;
        return old;
    }

    @Override
    public void add(int index, Float element) {
        e(index, element);
    }

    public void addFloat(float value) {
        e(c, value);
    }

    /** Inserts value at index. */
    public void e(int index, float value) {
        ensureIsMutable();
        if (index < 0 || index > c) throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + c);
        if (c == values.length) values = Arrays.copyOf(values, c * 3 / 2 + 1);
        System.arraycopy(values, index, values, index + 1, c - index);
        values[index] = value;
        c++;
        modCount++;
    }

    @Override
    public Float remove(int index) {
        ensureIsMutable();
        ensureIndexInRange(index);
        float old = values[index];
        System.arraycopy(values, index + 1, values, index, c - index - 1);
        c--;
        modCount++;
        return old;
    }
}
