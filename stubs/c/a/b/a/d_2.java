// Stand-in for a small math helper library's linear mapping (short name c.a.b.a.d_2).
package c.a.b.a;

public final class d_2 {
    /** Maps value linearly so that x0 goes to y0 and x1 to y1. */
    public static double b0(double value, double x0, double y0, double x1, double y1) {
        return y0 + (value - x0) * (y1 - y0) / (x1 - x0);
    }
}
