// Stand-in for libGDX's utils.Pool (short name h.d.a.s.v).
package h.d.a.s;

public abstract class v<T> {
    public final int a;
    public final h.d.a.s.a<T> b;

    public v() { this(16, Integer.MAX_VALUE); }

    public v(int initialCapacity) { this(initialCapacity, Integer.MAX_VALUE); }

    public v(int initialCapacity, int max) {
        b = new h.d.a.s.a<T>(false, initialCapacity);
        a = max;
    }

    public abstract T c();

    public T d() {
        return b.b == 0 ? c() : b.p(b.b - 1);
    }

    public void a(T object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        // libGDX's Pool also tracks the peak count of free objects here; this stub does not.
        if (b.b < a) b.a(object);
        if (object instanceof a) ((a) object).reset();
    }

    /** Stand-in for Pool.Poolable. */
    public interface a {
        void reset();
    }
}
