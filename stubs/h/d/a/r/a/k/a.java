// Stand-in for libGDX's scene2d.ui.Button (short name h.d.a.r.a.k.a): checked and disabled states, change events.
package h.d.a.r.a.k;

public class a extends t {
    public c_2 p0;
    public boolean q0;
    public boolean r0;
    public final h.d.a.r.a.l.e_2 s0;
    public boolean u0 = true;

    public a() {
        s0 = new h.d.a.r.a.l.e_2() {
            @Override
            public void j(h.d.a.r.a.f_2 event, float x, float y) {
                if (r0) return;
                Q0(!q0, true);
            }
        };
        y(s0);
        f = h.d.a.r.a.i_2.enabled;
    }

    public a(c_2 style) {
        this();
        R0(style);
        Y(n(), c());
    }

    public a(h.d.a.r.a.b child, c_2 style) {
        this();
        x0(child);
        R0(style);
        Y(n(), c());
    }

    /** setChecked(checked, fireEvent) */
    public void Q0(boolean checked, boolean fireEvent) {
        if (q0 == checked) return;
        q0 = checked;
        if (fireEvent) {
            h.d.a.r.a.l.d_2.a event = h.d.a.s.w.d(h.d.a.r.a.l.d_2.a.class);
            // A cancelled change event leaves the new checked state in this stub, unlike libGDX's
            // Button, where fire returning true flips it back.
            F(event);
            h.d.a.s.w.a(event);
        }
    }

    /** setStyle */
    public void R0(c_2 style) {
        p0 = style;
        M0(currentBackground());
    }

    h.d.a.r.a.l.g_2 currentBackground() {
        if (p0 == null) return null;
        h.d.a.r.a.l.g_2 background = null;
        if (r0) background = p0.h;
        if (background == null && s0.pressed && p0.b != null) background = p0.b;
        if (background == null && q0) background = s0.over && p0.f != null ? p0.f : p0.e;
        if (background == null && s0.over) background = p0.c;
        return background == null ? p0.a : background;
    }

    @Override
    public float n() {
        float width = super.n();
        if (p0 != null && p0.a != null) width = Math.max(width, p0.a.a());
        return width;
    }

    @Override
    public float c() {
        float height = super.c();
        if (p0 != null && p0.a != null) height = Math.max(height, p0.a.b());
        return height;
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        // Children are drawn without the pressed, checked or unpressed offsets that libGDX's
        // Button shifts them by from its style.
        M0(currentBackground());
        super.C(batch, parentAlpha);
    }

    /** Stand-in for Button.ButtonStyle. */
    public static class c_2 {
        public h.d.a.r.a.l.g_2 a, b, c, d, e, f, g, h;

        public c_2() {
        }

        public c_2(c_2 style) {
            a = style.a;
            b = style.b;
            c = style.c;
            d = style.d;
            e = style.e;
            f = style.f;
            g = style.g;
            h = style.h;
        }
    }
}
