// Stand-in for libGDX's RotateByAction (short name h.d.a.r.a.j.l_2).
package h.d.a.r.a.j;

public class l_2 extends i_2 {
    public float k;

    @Override
    public void relative(float percentDelta) {
        // This adds straight to the field, without the 360-degree wrap and rotationChanged call of
        // libGDX's Actor.rotateBy.
        b.q += k * percentDelta;
    }
}
