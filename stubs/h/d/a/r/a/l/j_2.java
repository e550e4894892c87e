// Stand-in for libGDX's scene2d.utils.NinePatchDrawable (short name h.d.a.r.a.l.j_2); only copied by the code.
package h.d.a.r.a.l;

public class j_2 extends c_2 {
    public j_2(j_2 drawable) {
        super(drawable);
    }
}
