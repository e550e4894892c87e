// Stand-in for libGDX's files.FileHandle (short name h.d.a.m.a).
package h.d.a.m;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import h.d.a.d_2;

public class a {
    public final File a_4;
    public final d_2.a b;

    public a(File file) {
        this(file, d_2.a.Absolute);
    }

    public a(File file, d_2.a type) {
        a_4 = file;
        b = type;
    }

    public File c() {
        return a_4;
    }

    public String d() {
        return a_4.getPath().replace('\\', '/');
    }

    public String e() {
        return a_4.getName();
    }

    public a f(String name) {
        // There is no root check here, while libGDX's sibling throws for an empty path.
        File parent = a_4.getParentFile();
        return g(parent == null ? new File(name) : new File(parent, name));
    }

    /** A handle of the same kind for another path. */
    protected a g(File file) {
        return new a(file, b);
    }

    public InputStream j() {
        try {
            return new FileInputStream(c());
        } catch (IOException e) {
            throw new h.d.a.s.i_2("Error reading file: " + a_4 + " (" + b + ")", e);
        }
    }

    public String k() {
        try (InputStream in = j()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            // This always decodes as UTF-8, while libGDX's readString() with no charset uses the
            // platform default.
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new h.d.a.s.i_2("Error reading file: " + this, e);
        }
    }

    @Override
    public String toString() {
        return d();
    }
}
