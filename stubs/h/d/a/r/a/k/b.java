// Stand-in for libGDX's scene2d.ui.Cell (short name h.d.a.r.a.k.b): one table cell's layout settings.
package h.d.a.r.a.k;

public class b<T extends h.d.a.r.a.b> {
    public static final Float K = 0f, L = 1f;
    public static final Integer M = 0, N = 1, O = 1, P = 8;

    public z a, b, c, d, e, f;
    public z k_2, l_2, m_2, n_2;
    public Float o, p;
    public Integer q;
    public Integer r, s;
    public Integer t;
    public T w;
    public boolean C;
    public int D, E;
    public float actorX, actorY, actorWidth, actorHeight;
    public t B;

    public b() {
        reset();
    }

    /**
     * Unlike libGDX's Cell.reset, this leaves the actor and table in place and writes fixed
     * defaults instead of copying the shared default cell.
     */
    void reset() {
        a = z.minWidth;
        b = z.minHeight;
        c = z.prefWidth;
        d = z.prefHeight;
        e = z.zero;
        f = z.zero;
        // libGDX cells also hold spacing and uniform settings; this stub keeps padding only.
        k_2 = l_2 = m_2 = n_2 = z.zero;
        o = p = K;
        q = O;
        r = s = M;
        t = N;
    }

    /** Takes the settings of the defaults cell. */
    void set(b<?> cell) {
        a = cell.a;
        b = cell.b;
        c = cell.c;
        d = cell.d;
        e = cell.e;
        f = cell.f;
        k_2 = cell.k_2;
        l_2 = cell.l_2;
        m_2 = cell.m_2;
        n_2 = cell.n_2;
        o = cell.o;
        p = cell.p;
        q = cell.q;
        r = cell.r;
        s = cell.s;
        t = cell.t;
    }

    /** align */
    public b<T> a(int align) {
        q = align;
        return this;
    }

    /** colspan */
    public b<T> b(int colspan) {
        t = colspan;
        return this;
    }

    /** expand */
    public b<T> d() {
        r = N;
        s = N;
        return this;
    }

    /** row: the next cell starts a new row */
    public void e() {
        B.L0();
    }

    /** height */
    public b<T> f(float height) {
        b = d = f = z.g_2.b(height);
        return this;
    }

    /** minWidth */
    public b<T> g(float minWidth) {
        a = z.g_2.b(minWidth);
        return this;
    }

    /** pad */
    public b<T> i(float pad) {
        return j(pad, pad, pad, pad);
    }

    /** pad(top, left, bottom, right) */
    public b<T> j(float top, float left, float bottom, float right) {
        n_2 = z.g_2.b(top);
        l_2 = z.g_2.b(left);
        k_2 = z.g_2.b(bottom);
        m_2 = z.g_2.b(right);
        return this;
    }

    /** padBottom */
    public b<T> k(float pad) {
        k_2 = z.g_2.b(pad);
        return this;
    }

    /** padLeft */
    public b<T> l(float pad) {
        l_2 = z.g_2.b(pad);
        return this;
    }

    /** padRight */
    public b<T> m(float pad) {
        m_2 = z.g_2.b(pad);
        return this;
    }

    /** padTop */
    public b<T> n(float pad) {
        n_2 = z.g_2.b(pad);
        return this;
    }

    /** right */
    public b<T> o() {
        q = (q | 16) & ~8;
        return this;
    }

    /** size */
    public b<T> q(float size) {
        r(size);
        return f(size);
    }

    /** width */
    public b<T> r(float width) {
        a = c = e = z.g_2.b(width);
        return this;
    }
}
