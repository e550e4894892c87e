// Stand-in for libGDX's scene2d.utils.TiledDrawable (short name h.d.a.r.a.l.n_2): repeats its region.
package h.d.a.r.a.l;

public class n_2 extends m_2 {
    public n_2(n_2 drawable) {
        super(drawable);
    }

    @Override
    public void f(h.d.a.n.r.a batch, float x, float y, float width, float height) {
        float tileWidth = h_4.f, tileHeight = h_4.g;
        if (tileWidth <= 0 || tileHeight <= 0) return;
        // Leftover space at the edges gets the whole region squeezed in, whereas libGDX's
        // TiledDrawable crops the region there; this stub applies no scale or colour.
        for (float tx = 0; tx < width; tx += tileWidth)
            for (float ty = 0; ty < height; ty += tileHeight)
                batch.r(h_4, x + tx, y + ty, Math.min(tileWidth, width - tx), Math.min(tileHeight, height - ty));
    }
}
