// Stand-in for a Play Games listener (short name h.g.b.d.h.s.i.b).
package h.g.b.d.h.s.i;

public interface b {
    void a(String id);

    void b(c_2 update);
}
