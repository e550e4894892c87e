// Stand-in for libGDX's graphics.Color (short name h.d.a.n.a); packing handed on to the real Color.
package h.d.a.n;

import com.badlogic.gdx.graphics.Color;

public class a {
    public static final a e = new a(1, 1, 1, 1);
    public static final a f = new a(0xbfbfbfff);
    public static final a g = new a(0x7f7f7fff);
    public static final a h = new a(0x3f3f3fff);
    public static final a i = new a(0, 0, 0, 1);
    public static final a k = new a(0, 0, 0, 0);

    public float a_4, b, c, d;

    public a() {}

    public a(int rgba8888) {
        a_4 = ((rgba8888 & 0xff000000) >>> 24) / 255f;
        b = ((rgba8888 & 0x00ff0000) >>> 16) / 255f;
        c = ((rgba8888 & 0x0000ff00) >>> 8) / 255f;
        d = (rgba8888 & 0x000000ff) / 255f;
    }

    public a(float r, float g, float b, float a) {
        a_4 = r;
        this.b = g;
        c = b;
        d = a;
        j();
    }

    public a(a color) {
        f(color);
    }

    public a f(a color) {
        a_4 = color.a_4;
        b = color.b;
        c = color.c;
        d = color.d;
        return this;
    }

    public a j() {
        a_4 = Math.max(0, Math.min(1, a_4));
        b = Math.max(0, Math.min(1, b));
        c = Math.max(0, Math.min(1, c));
        d = Math.max(0, Math.min(1, d));
        return this;
    }

    public float l() {
        return Color.toFloatBits(a_4, b, c, d);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof a)) return false;
        a other = (a) o;
        // The packed float bits drop the low alpha bit, so colors whose alphas differ by one step
        // in 255 are equal here, while libGDX compares the full int bits.
        return l() == other.l();
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(l());
    }

    @Override
    public String toString() {
        return String.format("%02x%02x%02x%02x", (int) (255 * a_4), (int) (255 * b), (int) (255 * c), (int) (255 * d));
    }
}
