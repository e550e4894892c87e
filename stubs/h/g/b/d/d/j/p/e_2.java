// Stand-in for Play services' BaseImplementation.ResultHolder (short name h.g.b.d.d.j.p.e_2).
package h.g.b.d.d.j.p;

public interface e_2<R> {
    void setResult(R result);
}
