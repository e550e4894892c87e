// Stand-in for Drive's Contents record (short name h.g.b.d.e.a), passed to the games service.
package h.g.b.d.e;

public final class a {
}
