// Stand-in for a Play Games room update listener (short name h.g.b.d.h.s.h.i_2).
package h.g.b.d.h.s.h;

public interface i_2 {
    void c(int statusCode, String roomId);
}
