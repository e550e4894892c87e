// Stand-in for libGDX's graphics.g2d.TextureRegion (short name h.d.a.n.r.n_2).
package h.d.a.n.r;

import h.d.a.n.l_2;

public class n_2 {
    public l_2 a;
    public float b, c, d, e;
    public int f, g;

    public n_2() {}

    public n_2(l_2 texture) {
        a = texture;
        j(0, 0, texture.v(), texture.t());
    }

    public n_2(l_2 texture, int x, int y, int width, int height) {
        a = texture;
        j(x, y, width, height);
    }

    public n_2(n_2 region) {
        k(region);
    }

    public n_2(n_2 region, int x, int y, int width, int height) {
        a = region.a;
        j(region.b() + x, region.c() + y, width, height);
    }

    /** setRegion(x, y, width, height) in texels */
    public void j(int x, int y, int width, int height) {
        float invTexWidth = 1f / a.v();
        float invTexHeight = 1f / a.t();
        i(x * invTexWidth, y * invTexHeight, (x + width) * invTexWidth, (y + height) * invTexHeight);
        f = Math.abs(width);
        g = Math.abs(height);
    }

    /** setRegion(u, v, u2, v2) */
    public void i(float u, float v, float u2, float v2) {
        // There is no nudge for 1 by 1 regions, where libGDX moves such a region's coordinates a
        // quarter texel inward on each side.
        f = Math.round(Math.abs(u2 - u) * a.v());
        g = Math.round(Math.abs(v2 - v) * a.t());
        b = u;
        c = v;
        d = u2;
        e = v2;
    }

    /** setRegion(region) */
    public void k(n_2 region) {
        a = region.a;
        i(region.b, region.c, region.d, region.e);
    }

    /** getRegionX */
    public int b() {
        return Math.round(b * a.v());
    }

    /** getRegionY */
    public int c() {
        return Math.round(c * a.t());
    }

    public void a(boolean x, boolean y) {
        if (x) {
            float temp = b;
            b = d;
            d = temp;
        }
        if (y) {
            float temp = c;
            c = e;
            e = temp;
        }
    }

    /** split into tiles of the given size, rows first */
    public n_2[][] g(int tileWidth, int tileHeight) {
        int x = b(), y = c();
        int rows = g / tileHeight, cols = f / tileWidth;
        int startX = x;
        n_2[][] tiles = new n_2[rows][cols];
        for (int row = 0; row < rows; row++, y += tileHeight) {
            x = startX;
            for (int col = 0; col < cols; col++, x += tileWidth) tiles[row][col] = new n_2(a, x, y, tileWidth, tileHeight);
        }
        return tiles;
    }
}
