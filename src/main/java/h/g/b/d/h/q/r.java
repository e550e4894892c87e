package h.g.b.d.h.q;

import h.g.b.d.h.s.h.a;

public final class r implements p0.p_2 {
    public final a a;

    public r(a callback) {
        this.a = callback;
    }

    @Override
    public final void accept(Object obj) {
        ((h.g.b.d.h.s.h.b) obj).i(this.a);
    }
}
