// Stand-in for libGDX's MoveByAction (short name h.d.a.r.a.j.f_2).
package h.d.a.r.a.j;

public class f_2 extends i_2 {
    public float k;
    public float l;

    @Override
    public void relative(float percentDelta) {
        b.W(b.i + k * percentDelta, b.j + l * percentDelta);
    }
}
