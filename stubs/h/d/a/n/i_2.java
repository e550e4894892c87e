// Stand-in for libGDX's graphics.Pixmap (short name h.d.a.n.i_2): native pixmaps for blank ones, image size for decoded ones.
package h.d.a.n;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

public class i_2 implements h.d.a.s.f_2 {
    public Gdx2DPixmap a_4;
    public int b;
    public final int c, d;
    public final a e;

    public i_2(int width, int height, a format) {
        a_4 = new Gdx2DPixmap(width, height, format.h);
        c = width;
        d = height;
        e = format;
    }

    public i_2(byte[] encodedData, int offset, int len) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel data is kept and a_4 stays null, where libGDX
        // decodes the whole image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(encodedData, offset, len, options);
        if (options.outWidth <= 0) throw new h.d.a.s.i_2("Couldn't load pixmap from image data");
        c = options.outWidth;
        d = options.outHeight;
        e = a.RGBA8888;
    }

    @Override
    public void a() {
        if (a_4 != null) a_4.a();
        a_4 = null;
    }

    /** Stand-in for Pixmap.Format. */
    public enum a {
        Alpha(1), Intensity(1), LuminanceAlpha(2), RGB565(5), RGBA4444(6), RGB888(3), RGBA8888(4);

        public final int h;

        a(int gdx2dFormat) {
            h = gdx2dFormat;
        }
    }
}
