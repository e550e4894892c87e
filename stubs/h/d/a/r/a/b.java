// Stand-in for libGDX's Actor (short name h.d.a.r.a.b).
package h.d.a.r.a;

public class b {
    public h_2 a_4;
    public e_2 b_3;
    public final h.d.a.s.a<d_2> c = new h.d.a.s.a<d_2>();
    public final h.d.a.s.a<d_2> d = new h.d.a.s.a<d_2>();
    public final h.d.a.s.a<a> e = new h.d.a.s.a<a>();
    public i_2 f = i_2.enabled;
    public boolean g_4 = true;
    public boolean h_3;
    public float i;
    public float j;
    public float k_4;
    public float l;
    public float m;
    public float n_3;
    public float o = 1;
    public float p = 1;
    public float q;
    public final h.d.a.n.a r_2 = new h.d.a.n.a(1, 1, 1, 1);

    public void w(float delta) {
        h.d.a.s.a<a> actions = this.e;
        if (actions.b > 0 && a_4 != null && a_4.p) ((h.d.a.l.a.l_2) h.d.a.e_2.b).c();
        for (int n = 0; n < actions.b; n++) {
            a action = actions.get(n);
            if (action.a(delta) && n < actions.b) {
                int at = actions.get(n) == action ? n : indexOf(actions, action);
                if (at != -1) {
                    removeIndex(actions, at);
                    action.c(null);
                    n--;
                }
            }
        }
    }

    public void x(a action) {
        action.c(this);
        e.a(action);
        if (a_4 != null && a_4.p) ((h.d.a.l.a.l_2) h.d.a.e_2.b).c();
    }

    public boolean y(d_2 listener) {
        // There is no null check here, where libGDX's addListener throws IllegalArgumentException
        // for a null listener.
        if (indexOf(c, listener) != -1) return false;
        c.a(listener);
        return true;
    }

    public void z() {
        for (int n = e.b - 1; n >= 0; n--) e.get(n).c(null);
        while (e.b > 0) removeIndex(e, e.b - 1);
    }

    public void C(h.d.a.n.r.a batch, float parentAlpha) {
    }

    /**
     * Empty, while libGDX's drawDebug outlines the actor's bounds when its debug flag is on.
     */
    public void D(h.d.a.n.t.r shapes) {
    }

    /**
     * Returns the flag that is set when a listener returns true. libGDX's fire returns whether the
     * event was cancelled, which a handling listener does not set.
     */
    public boolean F(c_2 event) {
        if (event.a_4 == null) event.a_4 = a_4;
        event.b = this;
        h.d.a.s.a<e_2> ascendants = new h.d.a.s.a<e_2>();
        for (e_2 p = b_3; p != null; p = p.b_3) ascendants.a(p);
        for (int n = ascendants.b - 1; n >= 0; n--) {
            ascendants.get(n).notifyListeners(event, true);
            if (event.g) return event.f;
        }
        notifyListeners(event, true);
        if (event.g) return event.f;
        notifyListeners(event, false);
        if (!event.e || event.g) return event.f;
        for (int n = 0; n < ascendants.b; n++) {
            ascendants.get(n).notifyListeners(event, false);
            if (event.g) return event.f;
        }
        return event.f;
    }

    /** Hands the event to this actor's listeners (capture or normal); true if one handled it. */
    public boolean notifyListeners(c_2 event, boolean capture) {
        // There is no check for a null target here, where libGDX's notify throws. Touch focus goes
        // through this actor's stage and is skipped when there is none, where libGDX uses the
        // event's stage.
        h.d.a.s.a<d_2> listeners = capture ? d : c;
        if (listeners.b == 0) return event.f;
        event.c = this;
        event.d = capture;
        if (event.a_4 == null) event.a_4 = a_4;
        Object[] copy = new Object[listeners.b];
        for (int n = 0; n < copy.length; n++) copy[n] = listeners.get(n);
        for (Object listener : copy) {
            if (((d_2) listener).a(event)) {
                event.f = true;
                if (event instanceof f_2) {
                    f_2 ie = (f_2) event;
                    if (ie.h == f_2.a.touchDown && a_4 != null) a_4.addTouchFocus((d_2) listener, this, ie.b, ie.k, ie.l);
                }
            }
        }
        return event.f;
    }

    public float G() {
        return j + l;
    }

    /** The deepest touchable actor at the local point, or null. */
    public b hit(float x, float y, boolean touchable) {
        if (touchable && f != i_2.enabled) return null;
        if (!g_4) return null;
        return x >= 0 && x < k_4 && y >= 0 && y < l ? this : null;
    }

    public void M() {
    }

    public boolean N() {
        return b_3 != null && b_3.q0(this, true);
    }

    public void O(a action) {
        if (action != null && e.o(action, true)) action.c(null);
    }

    public void P(float scale) {
        o += scale;
        p += scale;
    }

    public void Q(float x, float y, float width, float height) {
        if (this.i != x || this.j != y) {
            this.i = x;
            this.j = y;
            M();
        }
        if (this.k_4 != width || this.l != height) {
            this.k_4 = width;
            this.l = height;
            d0();
        }
    }

    public void R(float r, float g, float bl, float al) {
        r_2.a_4 = r;
        r_2.b = g;
        r_2.c = bl;
        r_2.d = al;
    }

    public void S(boolean enabled) {
        h_3 = enabled;
    }

    public void T(float height) {
        if (this.l != height) {
            this.l = height;
            d0();
        }
    }

    public void U(int alignment) {
        m = (alignment & 8) != 0 ? 0 : (alignment & 16) != 0 ? k_4 : k_4 / 2;
        n_3 = (alignment & 4) != 0 ? 0 : (alignment & 2) != 0 ? l : l / 2;
    }

    public void V(e_2 parent) {
        this.b_3 = parent;
    }

    public void W(float x, float y) {
        if (this.i != x || this.j != y) {
            this.i = x;
            this.j = y;
            M();
        }
    }

    public void X(float x, float y, int alignment) {
        if ((alignment & 16) != 0) x -= k_4;
        else if ((alignment & 8) == 0) x -= k_4 / 2;
        if ((alignment & 2) != 0) y -= l;
        else if ((alignment & 4) == 0) y -= l / 2;
        W(x, y);
    }

    public void Y(float width, float height) {
        if (this.k_4 != width || this.l != height) {
            this.k_4 = width;
            this.l = height;
            d0();
        }
    }

    public void Z(h_2 stage) {
        this.a_4 = stage;
    }

    public void a0(boolean visible) {
        this.g_4 = visible;
    }

    public void b0(float width) {
        if (this.k_4 != width) {
            this.k_4 = width;
            d0();
        }
    }

    public boolean c0(int index) {
        e_2 parent = this.b_3;
        if (parent == null) return false;
        h.d.a.s.a<b> children = parent.s_3;
        if (children.b == 1) return false;
        // A negative index is clamped to 0 here, where libGDX's setZIndex throws
        // IllegalArgumentException for it.
        index = Math.min(Math.max(index, 0), children.b - 1);
        int at = indexOf(children, this);
        if (at == index) return false;
        removeIndex(children, at);
        insert(children, index, this);
        return true;
    }

    public void d0() {
    }

    /** Turns a point in stage coordinates into this actor's coordinates. */
    public h.d.a.p.k_2 stageToLocal(h.d.a.p.k_2 v) {
        if (b_3 != null) b_3.stageToLocal(v);
        parentToLocal(v);
        return v;
    }

    public h.d.a.p.k_2 parentToLocal(h.d.a.p.k_2 v) {
        float px = v.a_4 - i, py = v.b - j;
        if (q != 0) {
            double rad = Math.toRadians(-q);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            px -= m;
            py -= n_3;
            float tx = px * cos - py * sin, ty = px * sin + py * cos;
            px = tx + m;
            py = ty + n_3;
        }
        if (o != 1 || p != 1) {
            px = (px - m) / o + m;
            py = (py - n_3) / p + n_3;
        }
        v.a_4 = px;
        v.b = py;
        return v;
    }

    /** Turns a point in this actor's coordinates into stage coordinates. */
    public h.d.a.p.k_2 localToStage(h.d.a.p.k_2 v) {
        for (b actor = this; actor != null; actor = actor.b_3) {
            float px = v.a_4, py = v.b;
            if (actor.o != 1 || actor.p != 1) {
                px = (px - actor.m) * actor.o + actor.m;
                py = (py - actor.n_3) * actor.p + actor.n_3;
            }
            if (actor.q != 0) {
                double rad = Math.toRadians(actor.q);
                float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
                float tx = (px - actor.m) * cos - (py - actor.n_3) * sin + actor.m;
                float ty = (px - actor.m) * sin + (py - actor.n_3) * cos + actor.n_3;
                px = tx;
                py = ty;
            }
            v.a_4 = px + actor.i;
            v.b = py + actor.j;
        }
        return v;
    }

    static <T> int indexOf(h.d.a.s.a<T> array, T value) {
        for (int n = 0; n < array.b; n++) if (array.get(n) == value) return n;
        return -1;
    }

    static <T> void removeIndex(h.d.a.s.a<T> array, int index) {
        array.p(index);
    }

    static <T> void insert(h.d.a.s.a<T> array, int index, T value) {
        array.a(value);
        System.arraycopy(array.a, index, array.a, index + 1, array.b - 1 - index);
        array.a[index] = value;
    }
}
