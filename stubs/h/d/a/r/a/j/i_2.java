// Stand-in for libGDX's RelativeTemporalAction (short name h.d.a.r.a.j.i_2).
package h.d.a.r.a.j;

public abstract class i_2 extends s {
    public float j;

    @Override
    public void e() {
        j = 0;
    }

    @Override
    public void f(float percent) {
        relative(percent - j);
        j = percent;
    }

    public abstract void relative(float percentDelta);
}
