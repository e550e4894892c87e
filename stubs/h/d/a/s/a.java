// Stand-in for libGDX's utils.Array (short name h.d.a.s.a).
package h.d.a.s;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class a<T> implements Iterable<T> {
    public T[] a;
    public int b;
    public boolean c;

    public a() { this(true, 16); }

    public a(boolean ordered, int capacity) {
        c = ordered;
        a = (T[]) new Object[Math.max(capacity, 1)];
    }

    public a(boolean ordered, int capacity, Class type) {
        c = ordered;
        a = (T[]) java.lang.reflect.Array.newInstance(type, Math.max(capacity, 1));
    }

    public a(a<? extends T> array) {
        this(array.c, array.b);
        System.arraycopy(array.a, 0, a, 0, array.b);
        b = array.b;
    }

    public a(T[] array) {
        this(true, array.length);
        System.arraycopy(array, 0, a, 0, array.length);
        b = array.length;
    }

    public void a(T value) {
        if (b == a.length) a = java.util.Arrays.copyOf(a, Math.max(8, b * 7 / 4));
        a[b++] = value;
    }

    public T get(int index) {
        if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        return a[index];
    }

    /** first */
    public T f() {
        if (b == 0) throw new IllegalStateException("Array is empty.");
        return a[0];
    }

    public boolean o(T value, boolean identity) {
        for (int i = 0; i < b; i++) {
            if (identity ? a[i] == value : value == null ? a[i] == null : value.equals(a[i])) {
                p(i);
                return true;
            }
        }
        return false;
    }

    public T p(int index) {
        if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        T value = a[index];
        b--;
        if (c) System.arraycopy(a, index + 1, a, index, b - index);
        else a[index] = a[b];
        a[b] = null;
        return value;
    }

    public void clear() {
        java.util.Arrays.fill(a, 0, b, null);
        b = 0;
    }

    @Override
    public Iterator<T> iterator() {
        // A fresh iterator is built on every call, so nested loops work here, while libGDX by
        // default reuses cached iterators and throws on deeper nesting.
        return new Iterator<T>() {
            int index;
            boolean removed;

            public boolean hasNext() { return index < b; }

            public T next() {
                if (index >= b) throw new NoSuchElementException(String.valueOf(index));
                removed = false;
                return a[index++];
            }

            public void remove() {
                p(--index);
            }
        };
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < b; i++) sb.append(i == 0 ? "" : ", ").append(a[i]);
        return sb.append(']').toString();
    }
}
