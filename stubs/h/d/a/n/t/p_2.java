// Stand-in for libGDX's graphics.glutils.PixmapTextureData (short name h.d.a.n.t.p_2).
package h.d.a.n.t;

import h.d.a.n.i_2;

public class p_2 {
    public final i_2 a;
    public final i_2.a b;
    public final boolean c, d;

    public p_2(i_2 pixmap, i_2.a format, boolean useMipMaps, boolean disposePixmap) {
        this(pixmap, format, useMipMaps, disposePixmap, false);
    }

    public p_2(i_2 pixmap, i_2.a format, boolean useMipMaps, boolean disposePixmap, boolean managed) {
        // useMipMaps is dropped, where libGDX keeps it for useMipMaps().
        a = pixmap;
        b = format == null ? pixmap.e : format;
        c = disposePixmap;
        d = managed;
    }
}
