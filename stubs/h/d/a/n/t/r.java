// Stand-in for libGDX's graphics.glutils.ShapeRenderer (short name h.d.a.n.t.r): keeps its state, draws nothing.
package h.d.a.n.t;

public class r implements h.d.a.s.f_2 {
    public boolean b;
    public final h.d.a.p.g_2 c = new h.d.a.p.g_2();
    public a d;
    public boolean h_4;

    public void j(a shapeType) {
        if (d != null) throw new IllegalStateException("Call end() before beginning a new shape batch.");
        d = shapeType;
    }

    public void q() {
        d = null;
    }

    @Override
    public void a() {
    }

    /** Stand-in for ShapeRenderer.ShapeType. */
    public enum a {
        Point, Line, Filled
    }
}
