// Stand-in for libGDX's Touchable (short name h.d.a.r.a.i_2).
package h.d.a.r.a;

public enum i_2 {
    enabled, disabled, childrenOnly
}
