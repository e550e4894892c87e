// Stand-in for a Play Games real-time message listener (short name h.g.b.d.h.s.h.b).
package h.g.b.d.h.s.h;

public interface b {
    void i(a message);
}
