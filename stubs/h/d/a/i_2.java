// Stand-in for libGDX's LifecycleListener (short name h.d.a.i_2).
package h.d.a;

public interface i_2 {
    void pause();

    void resume();

    /** dispose */
    void a();
}
