// Stand-in for libGDX's scene2d.ui.Widget (short name h.d.a.r.a.k.a0).
package h.d.a.r.a.k;

public class a0 extends h.d.a.r.a.b {
    public boolean s = true;
    public boolean t;

    public float getMinWidth() {
        return n();
    }

    public float getMinHeight() {
        return c();
    }

    /** prefWidth */
    public float n() {
        return 0;
    }

    /** prefHeight */
    public float c() {
        return 0;
    }

    public void validate() {
        if (t && b_3 != null) {
            h.d.a.r.a.h_2 stage = a_4;
            if (stage != null && b_3 == stage.d) Y(stage.a_4.b, stage.a_4.c);
            else Y(b_3.k_4, b_3.l);
        }
        if (!s) return;
        s = false;
        // layout() runs only once here, even if it invalidates the widget again, whereas libGDX's
        // Widget repeats it; this stub also has no layout-enabled switch to skip validation.
        layout();
    }

    public void layout() {
    }

    public void invalidate() {
        s = true;
    }

    /** invalidateHierarchy */
    public void g() {
        invalidate();
        if (b_3 instanceof b0) ((b0) b_3).g();
    }

    /** pack */
    public void p() {
        Y(n(), c());
        validate();
    }

    @Override
    public void d0() {
        invalidate();
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        validate();
    }
}
