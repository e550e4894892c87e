// Stand-in for the Android support library's Pair (short name d.g.l.b).
package d.g.l;

/**
 * No equals or hashCode here, unlike the library's Pair.
 */
public class b<F, S> {
    public final F a_4;
    public final S b;

    public b(F first, S second) {
        this.a_4 = first;
        this.b = second;
    }
}
