// Stand-in for libGDX's backends.android.AndroidFiles (short name h.d.a.l.a.i_2): internal files from the assets, local ones in the files dir.
package h.d.a.l.a;

import android.content.res.AssetManager;

import h.d.a.d_2;

public class i_2 implements d_2 {
    public final AssetManager c;
    public final String d;

    public i_2(AssetManager assets, String localPath) {
        c = assets;
        d = localPath;
    }

    @Override
    public h.d.a.m.a b(String path) {
        return new h_2(c, path, d_2.a.Internal);
    }

    @Override
    public h.d.a.m.a d(String path) {
        return new h_2(null, path, d_2.a.Local);
    }
}
