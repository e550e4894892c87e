// Stand-in for the flag libGDX's GdxNativesLoader keeps (short name h.d.a.s.h_2): natives loaded once.
package h.d.a.s;

public class h_2 {
    public static boolean a;
}
