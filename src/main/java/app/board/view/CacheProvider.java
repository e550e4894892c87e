package app.board.view;

import app.ui.CounterLabel;

/**
 * Pool that creates CounterLabels sharing one label style.
 */

public class CacheProvider extends h.d.a.s.v {

    public final BoardStage owner;
    public h.d.a.r.a.k.h_2.a cache;

    public CacheProvider(BoardStage bs) {
        // Starts at 16 pooled labels and sets no practical upper bound.
        super(16, Integer.MAX_VALUE);                                   // Initial capacity/maximum capacity.
        this.owner = bs;
        // One style built from the owner's font is shared by every label this pool creates.
        this.cache = new h.d.a.r.a.k.h_2.a(owner.assets.normalFont, h.d.a.n.a.e);
    }

    @Override
    public Object c() {
        return new CounterLabel(this.cache);
    }
}
