package app.board.view;

import h.d.a.n.r.b;

public class RegionHolder {
    public final b region;
    public final h.d.a.n.a atlas;

    public RegionHolder(h.d.a.n.a atlas, b region) {
        this.atlas = atlas;
        // Both the atlas and the region are kept.
        this.region = region;
    }
}
