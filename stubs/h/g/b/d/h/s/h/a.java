// Stand-in for a Play Games real-time message (short name h.g.b.d.h.s.h.a).
package h.g.b.d.h.s.h;

public interface a {
}
