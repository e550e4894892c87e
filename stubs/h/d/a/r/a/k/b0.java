// Stand-in for libGDX's scene2d.ui.WidgetGroup (short name h.d.a.r.a.k.b0).
package h.d.a.r.a.k;

public class b0 extends h.d.a.r.a.e_2 {
    public boolean z_2 = true;
    public boolean A;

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

    /** invalidate */
    public void u0() {
        z_2 = true;
    }

    /** invalidateHierarchy */
    public void g() {
        u0();
        if (b_3 instanceof b0) ((b0) b_3).g();
    }

    /** layout; calls the Layout-interface layout() */
    public void v0() {
        layout();
    }

    public void layout() {
    }

    /** validate */
    public void w0() {
        if (A && b_3 != null) {
            h.d.a.r.a.h_2 stage = a_4;
            if (stage != null && b_3 == stage.d) Y(stage.a_4.b, stage.a_4.c);
            else Y(b_3.k_4, b_3.l);
        }
        if (!z_2) return;
        z_2 = false;
        v0();
        if (z_2) {
            // This retry loop runs even when the parent is a layout group, unlike libGDX's
            // WidgetGroup, where a nested group returns and leaves the retries to its parent's
            // layout.
            for (int n = 0; n < 5 && z_2; n++) {
                z_2 = false;
                v0();
            }
        }
    }

    /** pack */
    public void p() {
        Y(n(), c());
        w0();
        Y(n(), c());
        w0();
    }

    @Override
    public void childrenChanged() {
        g();
    }

    @Override
    public void d0() {
        u0();
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        w0();
        super.C(batch, parentAlpha);
    }
}
