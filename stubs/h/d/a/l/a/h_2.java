// Stand-in for libGDX's backends.android.AndroidFileHandle (short name h.d.a.l.a.h_2): internal files from the Android assets.
package h.d.a.l.a;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import h.d.a.d_2;

public class h_2 extends h.d.a.m.a {
    public final AssetManager c;

    public h_2(AssetManager assets, String fileName, d_2.a type) {
        this(assets, new File(fileName.replace('\\', '/')), type);
    }

    public h_2(AssetManager assets, File file, d_2.a type) {
        super(file, type);
        c = assets;
    }

    @Override
    public File c() {
        if (b == d_2.a.Local) return new File(((i_2) h.d.a.e_2.e).d, a_4.getPath());
        return super.c();
    }

    @Override
    protected h.d.a.m.a g(File file) {
        return new h_2(c, file, b);
    }

    @Override
    public InputStream j() {
        if (b == d_2.a.Internal) {
            try {
                return c.open(d());
            } catch (IOException e) {
                throw new h.d.a.s.i_2("Error reading file: " + a_4 + " (" + b + ")", e);
            }
        }
        return super.j();
    }
}
