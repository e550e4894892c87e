// Stand-in for libGDX's math.Rectangle (short name h.d.a.p.j_2).
package h.d.a.p;

public class j_2 {
    public float a_4, b, c, d;

    public j_2() {}

    public j_2(float x, float y, float width, float height) {
        a_4 = x;
        b = y;
        c = width;
        d = height;
    }
}
