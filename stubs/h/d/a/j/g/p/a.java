// Stand-in for libGDX's assets.loaders.resolvers.InternalFileHandleResolver (short name h.d.a.j.g.p.a).
package h.d.a.j.g.p;

public class a {
    /** resolve */
    public h.d.a.m.a a(String fileName) {
        return h.d.a.e_2.e.b(fileName);
    }
}
