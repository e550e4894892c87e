// Stand-in for libGDX's Application (short name h.d.a.a).
package h.d.a;

/**
 * Holds only some of libGDX Application's methods.
 */
public interface a {
    /** postRunnable */
    void p(Runnable runnable);

    /** addLifecycleListener */
    void r(i_2 listener);

    /** removeLifecycleListener */
    void s(i_2 listener);

    /** getApplicationListener */
    b l();

    /** log */
    void d(String tag, String message);

    /** debug */
    void h(String tag, String message);

    /** error */
    void j(String tag, String message);

    a_2 getType();

    /** Stand-in for Application.ApplicationType. */
    enum a_2 {
        Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS
    }
}
