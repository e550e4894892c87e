/*
 * Fills a rectangle by tiling the region. The switch picks a scale so that tiles match the height,
 * match the width, or keep their natural size. Whole tiles are drawn in a grid, then partial tiles
 * along the right and top edges are drawn with clipped texture coordinates so the fill ends
 * exactly at the bounds.
 */
package app.board.view;

import h.d.a.n.r.a;
import h.d.a.n.r.n_2;

public class RepeatingDrawable extends h.d.a.r.a.l.m_2 {
    /**
     * Stays null with the one-argument constructor; f then throws NullPointerException at the
     * switch.
     */
    public Repeat repeat;

    public RepeatingDrawable(n_2 region) {
        super(region);
    }

    public RepeatingDrawable(n_2 region, Repeat repeat) {
        super(region);
        this.repeat = repeat;
    }

    @Override
    public void f(a batch, float x, float y, float width, float height) {
        n_2 region = h_4;

        // HORIZONTAL makes region.g·scale equal height, VERTICAL makes region.f·scale equal width;
        // height 48 over g 32 gives 1.5.
        float scale = switch (repeat) {
            case HORIZONTAL -> {
                yield height / region.g;
            }

            case VERTICAL -> {
                yield width / region.f;
            }

            case BOTH -> {
                yield 1;
            }

            default -> throw new IllegalStateException("Unknown repeat: " + repeat);
        };

        final float _width = region.f * scale;
        final float _height = region.g * scale;

        // Width 200 with 64-wide tiles gives fx 8 and e_x = x + 192, so three whole columns are
        // drawn.
        final float fx = width % _width;
        final float fy = height % _height;
        final float e_x = x + width - fx;
        final float e_y = y + height - fy;

        float t_x = x;
        float t_y = y;
        while (t_x < e_x) {
            t_y = y;
            while (t_y < e_y) {
                ((h.d.a.n.r.l_2) batch).r(region, t_x, t_y, _width, _height);
                t_y += _height;
            }

            t_x += _width;
        }

        h.d.a.n.r.l_2 w = (h.d.a.n.r.l_2) batch;

        h.d.a.n.l_2 atlas = region.a;

        final float originX = region.b;
        final float originY = region.e;

        // Partial tiles keep region.b and region.e as one corner and move the other coordinate by
        // the leftover, unscaled and divided by atlas.v() or atlas.t().
        float x_per = originX + fx / scale / atlas.v();
        float y_per;

        // Partial column on the right edge, clipped by texture coordinates.
        if (fx > 0) {
            // t_x now equals e_x, so this column sits just after the last whole one.
            final float y2_per = region.c;
            t_y = y;
            while (t_y < e_y) {
                w.p(atlas, t_x, t_y, fx, _height, originX, originY, x_per, y2_per);
                t_y += _height;
            }

            // The corner piece is drawn only here, so the top row below stops at e_x.
            if (fy > 0) {
                y_per = originY - fy / scale / atlas.t();
                w.p(atlas, t_x, t_y, fx, fy, originX, originY, x_per, y_per);
            }
        }

        // Partial row on the top edge.
        if (fy > 0) {
            final float x2_per = region.d;
            y_per = originY - fy / scale / atlas.t();
            // x is reused as the cursor and only steps across whole columns.
            while (x < e_x) {
                w.p(atlas, x, t_y, _width, fy, originX, originY, x2_per, y_per);
                x += _width;
            }
        }
    }

    public enum Repeat {
        HORIZONTAL, VERTICAL, BOTH
    }
}
