// Stand-in for libGDX's graphics.Texture (short name h.d.a.n.l_2): its size from the image, no GL upload.
package h.d.a.n;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class l_2 implements h.d.a.s.f_2 {
    public final int a_4, b;
    public a c = a.Nearest, d = a.Nearest;
    public h.d.a.n.t.p_2 e;

    public l_2(h.d.a.n.t.p_2 data) {
        e = data;
        a_4 = data.a.c;
        b = data.a.d;
    }

    public l_2(h.d.a.m.a file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = file.j()) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new h.d.a.s.i_2("Couldn't load file: " + file, e);
        }
        if (options.outWidth <= 0) throw new h.d.a.s.i_2("Couldn't load image: " + file);
        a_4 = options.outWidth;
        b = options.outHeight;
    }

    public int v() {
        return a_4;
    }

    public int t() {
        return b;
    }

    /**
     * Only records the two filters, while libGDX's Texture also applies them to its GL texture.
     */
    public void p(a minFilter, a magFilter) {
        c = minFilter;
        d = magFilter;
    }

    @Override
    public void a() {
        if (e != null && e.c) e.a.a();
    }

    /** Stand-in for Texture.TextureFilter. */
    public enum a {
        Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear
    }
}
