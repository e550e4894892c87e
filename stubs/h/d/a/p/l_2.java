// Stand-in for libGDX's math.WindowedMean (short name h.d.a.p.l_2).
package h.d.a.p;

public class l_2 {
    public final float[] a;
    public int b, c;

    public l_2(int windowSize) {
        a = new float[windowSize];
    }

    public void b(float value) {
        if (b < a.length) b++;
        a[c++] = value;
        if (c > a.length - 1) c = 0;
    }

    /** getMean, 0 until the window is full */
    public float a() {
        if (b < a.length) return 0;
        float mean = 0;
        for (float value : a) mean += value;
        return mean / a.length;
    }
}
