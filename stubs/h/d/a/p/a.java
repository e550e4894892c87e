// Stand-in for libGDX's math.Affine2 (short name h.d.a.p.a).
package h.d.a.p;

public class a {
    public float a_4 = 1, b, c, d, e = 1, f;
}
