// Stand-in for Play Games' PlayerStats (short name h.g.b.d.h.u.a).
package h.g.b.d.h.u;

public interface a {
    float F1();

    float J();

    int D();

    int r1();

    float v0();

    float x();

    float y0();

    int z0();
}
