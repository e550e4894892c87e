// Stand-in for libGDX's utils.viewport.Viewport (short name h.d.a.s.m0.a).
package h.d.a.s.m0;

public class a {
    public h.d.a.n.h_2 a;
    public float b;
    public float c;

    /**
     * Only the world size and camera are stored, and no screen bounds are ever computed, unlike
     * libGDX viewports.
     */
    public a(float worldWidth, float worldHeight, h.d.a.n.h_2 camera) {
        b = worldWidth;
        c = worldHeight;
        a = camera;
    }
}
