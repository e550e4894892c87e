// Stand-in for AdMob's AdSize (short name h.g.b.d.a.e_2).
package h.g.b.d.a;

public final class e_2 {
    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
