// Stand-in for libGDX's graphics.g2d.Gdx2DPixmap (real name, its natives from the "gdx" library): the code calls the native clear.
package com.badlogic.gdx.graphics.g2d;

import java.nio.ByteBuffer;

public class Gdx2DPixmap {
    public static final int GDX2D_FORMAT_ALPHA = 1;
    public static final int GDX2D_FORMAT_LUMINANCE_ALPHA = 2;
    public static final int GDX2D_FORMAT_RGB888 = 3;
    public static final int GDX2D_FORMAT_RGBA8888 = 4;
    public static final int GDX2D_FORMAT_RGB565 = 5;
    public static final int GDX2D_FORMAT_RGBA4444 = 6;

    public long a_4;
    public int b, c, d;
    public ByteBuffer e;

    public Gdx2DPixmap(int width, int height, int format) {
        long[] nativeData = new long[4];
        e = newPixmap(nativeData, width, height, format);
        if (e == null) throw new h.d.a.s.i_2("Unable to allocate memory for pixmap: " + width + "x" + height);
        a_4 = nativeData[0];
        b = (int) nativeData[1];
        c = (int) nativeData[2];
        d = (int) nativeData[3];
    }

    public void a() {
        free(a_4);
    }

    private static native ByteBuffer newPixmap(long[] nativeData, int width, int height, int format);

    private static native void free(long pixmap);

    /**
     * Only three of libGDX's natives are declared here; the library's class also loads, draws and
     * blends pixmaps through further natives.
     */
    public static native void clear(long pixmap, int color);
}
