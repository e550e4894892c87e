package app.board.view;

import h.d.a.n.r.b;

public class RegionHolder {
    public final b region;
    public final h.d.a.n.a atlas;

    public RegionHolder(h.d.a.n.a atlas, b region) {
        this.atlas = atlas;
        // The region is always null; only the atlas is kept.
        this.region = null;
    }
}
