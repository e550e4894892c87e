// Stand-in for libGDX's math.Vector2 (short name h.d.a.p.k_2).
package h.d.a.p;

public class k_2 {
    public static final k_2 c = new k_2(0, 0);

    public float a_4;
    public float b;

    public k_2() {}

    public k_2(k_2 v) {
        this(v.a_4, v.b);
    }

    public k_2(float x, float y) {
        a_4 = x;
        b = y;
    }

    public k_2 d(float x, float y) {
        a_4 = x;
        b = y;
        return this;
    }

    @Override
    public String toString() {
        return "(" + a_4 + "," + b + ")";
    }
}
