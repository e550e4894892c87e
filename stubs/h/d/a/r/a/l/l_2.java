// Stand-in for libGDX's scene2d.utils.SpriteDrawable (short name h.d.a.r.a.l.l_2).
package h.d.a.r.a.l;

public class l_2 extends c_2 {
    public h.d.a.n.r.k_2 h_4;

    public l_2(h.d.a.n.r.k_2 sprite) {
        h_4 = sprite;
        f = sprite.k;
        g = sprite.l;
    }

    public l_2(l_2 drawable) {
        super(drawable);
        h_4 = drawable.h_4;
    }

    @Override
    public void f(h.d.a.n.r.a batch, float x, float y, float width, float height) {
        // The batch colour is not mixed into the sprite here, while libGDX's SpriteDrawable tints
        // the sprite with it while drawing.
        h_4.s(x, y, width, height);
        h_4.h(batch);
    }

    /** A copy in the given colour. */
    public l_2 tint(h.d.a.n.a tint) {
        h.d.a.n.r.k_2 sprite = new h.d.a.n.r.k_2(h_4);
        sprite.r(tint);
        l_2 drawable = new l_2(sprite);
        drawable.b = b;
        drawable.c = c;
        drawable.d = d;
        drawable.e = e;
        drawable.f = f;
        drawable.g = g;
        return drawable;
    }
}
