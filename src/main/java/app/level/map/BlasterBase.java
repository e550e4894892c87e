/*
 * Draws the blaster region at a block's place with a scale that pulses over time. updateFrom
 * copies a block's geometry into the public fields, and draw reads them on every call. Until
 * updateFrom has run, those fields keep Java's default of zero.
 */
package app.level.map;

import app.board.view.BlockActor;
import app.board.view.UiFactory;

import h.d.a.e_2;
import h.d.a.n.r.a;

public abstract class BlasterBase {
    public final h.d.a.n.r.n_2 blasterRegion;
    public final float scale;
    public float relX;
    public float relY;
    public float width;
    public float height;
    public float anchorX;
    public float anchorY;

    public BlasterBase(UiFactory ctx, float scale) {
        blasterRegion = ctx.getContext().getRegion("blaster");
        this.scale = scale;
    }

    public final void draw(a batch, int n) {
        // Triangle wave between 1.0 and 1.7 with a period of 0.7 s.
        double phase = System.currentTimeMillis() / 1000.0 / 0.7;
        // Worked through: at t = 0.35 s, phase is 0.5 and floor(1.0) is 1, so |0.5 - 1| * 2 = 1,
        // giving 1.7. At t = 0 or 0.7 s the term is 0, giving 1.0. Only the second scale argument
        // below carries this pulse; the first stays at 1.4 times scale.
        float animScale = (float) (Math.abs((phase - Math.floor(0.5 + phase)) * 2.0) * 0.7 + 1.0);
        h.d.a.n.r.l_2 spriteBatch = (h.d.a.n.r.l_2) batch;

        float scale = this.scale;
        spriteBatch.s(blasterRegion, relX, relY,
            anchorX, anchorY,
            this.width, this.height,
            scale * 1.4F, animScale * scale, n);
        ((h.d.a.l.a.l_2) e_2.b).c();
    }

    public void updateFrom(BlockActor block) {
        relX = block.i - block.m;
        relY = block.j - block.n_3;
        width = block.k_4;
        height = block.l;
        anchorX = block.m;
        anchorY = block.n_3;
    }
}
