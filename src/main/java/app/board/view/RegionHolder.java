/*
 * Pairs a color with a value of type b; both are final and set once.
 */
package app.board.view;

import h.d.a.n.r.b;

public class RegionHolder {
    public final b font;
    public final h.d.a.n.a color;

    public RegionHolder(h.d.a.n.a color, b font) {
        this.color = color;
        this.font = font;
    }
}
