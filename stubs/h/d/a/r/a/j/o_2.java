// Stand-in for libGDX's ScaleByAction (short name h.d.a.r.a.j.o_2).
package h.d.a.r.a.j;

public class o_2 extends i_2 {
    public float k;
    public float l;

    @Override
    public void relative(float percentDelta) {
        b.o += k * percentDelta;
        b.p += l * percentDelta;
    }
}
