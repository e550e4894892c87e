// Stand-in for libGDX's scene2d.ui.ScrollPane (short name h.d.a.r.a.k.n_2): drag scrolling, amounts, maximum and percent.
package h.d.a.r.a.k;

public class n_2 extends b0 {
    public h.d.a.r.a.b C;
    public float P, Q;
    public float R, S;
    public float T, U;
    public float Y, Z;
    /** overscrollX, overscrollY (kept; scrolling always stops at the ends) */
    public boolean m0 = true, n0 = true;
    float lastX, lastY;

    public n_2(h.d.a.r.a.b widget) {
        C = widget;
        if (widget != null) f0(widget);
        y(new h.d.a.r.a.g_2() {
            @Override
            public boolean g(h.d.a.r.a.f_2 event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;
                lastX = x;
                lastY = y;
                return true;
            }

            @Override
            public void h(h.d.a.r.a.f_2 event, float x, float y, int pointer) {
                if (pointer != 0) return;
                P -= x - lastX;
                Q += y - lastY;
                lastX = x;
                lastY = y;
                clamp();
            }
        });
    }

    void clamp() {
        P = Math.max(0, Math.min(P, T));
        Q = Math.max(0, Math.min(Q, U));
    }

    /** pref size: a widget that does no layout of its own (a plain Group) gives 150, as in the libGDX the code was written for */
    @Override
    public float n() {
        return C instanceof a0 || C instanceof b0 ? z.prefWidth.a(C) : 150;
    }

    @Override
    public float c() {
        return C instanceof a0 || C instanceof b0 ? z.prefHeight.a(C) : 150;
    }

    @Override
    public void layout() {
        Y = k_4;
        Z = l;
        if (C == null) return;
        float width = Math.max(Y, z.prefWidth.a(C)), height = Math.max(Z, z.prefHeight.a(C));
        T = width - Y;
        U = height - Z;
        clamp();
        C.Y(width, height);
        place();
    }

    void place() {
        C.W(-R, -(U - S));
    }

    @Override
    public void w(float delta) {
        super.w(delta);
        // The shown offset jumps to the scroll amount on the next act here, while libGDX's
        // ScrollPane eases toward it with smooth scrolling on by default and keeps flinging after
        // a drag.
        if (R != P || S != Q) {
            R = P;
            S = Q;
            place();
        }
    }

    /** scrollPercentY */
    public float A0() {
        return U == 0 ? 0 : Math.max(0, Math.min(1, Q / U));
    }
}
