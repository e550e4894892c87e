// Stand-in for libGDX's graphics.g2d.SpriteBatch (short name h.d.a.n.r.l_2): keeps the batch's state and
// counts the quads and flushes; nothing is drawn.
package h.d.a.n.r;


public class l_2 implements h.d.a.n.r.a {
    public final float[] b;
    public int c;
    public h.d.a.n.l_2 d;
    public float e, f;
    public boolean g;
    public final h.d.a.p.g_2 i = new h.d.a.p.g_2();
    public final h.d.a.p.g_2 j_2 = new h.d.a.p.g_2();
    public final h.d.a.p.g_2 k = new h.d.a.p.g_2();
    public int l = 770, m = 771;
    public h.d.a.n.t.q n;
    public final h.d.a.n.a s = new h.d.a.n.a(1, 1, 1, 1);
    public float t = s.l();
    public int u, v, w_2;

    public l_2() {
        this(1000);
    }

    public l_2(int size) {
        if (size > 8191) throw new IllegalArgumentException("Can't have more than 8191 sprites per batch: " + size);
        b = new float[size * 20];
        // The projection covers a fixed 320 by 480 area, where libGDX's SpriteBatch uses the
        // screen's width and height.
        i.setToOrtho2D(0, 0, 320, 480);
    }

    @Override
    public void j() {
        if (g) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        u = 0;
        z();
        g = true;
    }

    @Override
    public void t() {
        if (!g) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        if (c > 0) u();
        d = null;
        g = false;
    }

    /** flush: the quads collected so far count as one render call */
    public void u() {
        if (c == 0) return;
        u++;
        v++;
        int sprites = c / 20;
        if (sprites > w_2) w_2 = sprites;
        c = 0;
    }

    /** switchTexture */
    public void A(h.d.a.n.l_2 texture) {
        u();
        d = texture;
        e = 1f / texture.v();
        f = 1f / texture.t();
    }

    /** setupMatrices */
    public void z() {
        k.set(i).mul(j_2);
    }

    /** setBlendFunction */
    public void v(int srcFunc, int dstFunc) {
        if (l == srcFunc && m == dstFunc) return;
        u();
        l = srcFunc;
        m = dstFunc;
    }

    @Override
    public void w(float r, float g, float b, float a) {
        s.a_4 = r;
        s.b = g;
        s.c = b;
        s.d = a;
        t = s.l();
    }

    @Override
    public void x(h.d.a.n.a tint) {
        s.f(tint);
        t = tint.l();
    }

    @Override
    public h.d.a.n.a m() {
        return s;
    }

    /** setShader */
    public void y(h.d.a.n.t.q shader) {
        if (g) u();
        n = shader;
    }

    /** one quad of a texture into the vertices */
    void o(h.d.a.n.l_2 texture) {
        if (!g) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        if (texture != d) A(texture);
        else if (c == b.length) u();
        c += 20;
    }

    @Override
    public void p(h.d.a.n.l_2 texture, float x, float y, float width, float height, float u, float v, float u2, float v2) {
        o(texture);
    }

    @Override
    public void r(n_2 region, float x, float y, float width, float height) {
        o(region.a);
    }

    @Override
    public void s(n_2 region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        o(region.a);
    }

    /**
     * Empty here, while libGDX's dispose frees the batch's mesh and, when it made one, its own
     * shader.
     */
    @Override
    public void a() {
    }
}
