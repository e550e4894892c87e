// Stand-in for Play Games' connection event base (short name h.g.b.d.h.q.b).
package h.g.b.d.h.q;

public abstract class b {
}
