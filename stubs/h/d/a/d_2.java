// Stand-in for libGDX's Files (short name h.d.a.d_2).
package h.d.a;

public interface d_2 {
    h.d.a.m.a b(String path);

    h.d.a.m.a d(String path);

    /** Stand-in for Files.FileType. */
    enum a {
        Classpath, Internal, External, Absolute, Local
    }
}
