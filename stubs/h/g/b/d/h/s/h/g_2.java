// Stand-in for a Play Games room listener (short name h.g.b.d.h.s.h.g_2).
package h.g.b.d.h.s.h;

public interface g_2 {
    void e(String participantId);

    void h(String participantId);
}
