// Stand-in for a Play Games multiplayer record sent to the service (short name h.g.b.d.h.s.f_2).
package h.g.b.d.h.s;

public final class f_2 {
}
