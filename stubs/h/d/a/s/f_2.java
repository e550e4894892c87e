// Stand-in for libGDX's utils.Disposable (short name h.d.a.s.f_2).
package h.d.a.s;

public interface f_2 {
    void a();
}
