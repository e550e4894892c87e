// Stand-in for Play Games' snapshot metadata change record (short name h.g.b.d.h.t.h_2).
package h.g.b.d.h.t;

public final class h_2 {
}
