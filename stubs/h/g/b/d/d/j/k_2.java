// Stand-in for Play services' ResultCallback (short name h.g.b.d.d.j.k_2).
package h.g.b.d.d.j;

public interface k_2<R extends j_2> {
    void onResult(R result);
}
