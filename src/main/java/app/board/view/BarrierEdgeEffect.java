/*
 * Runnable that plays edge effects on a barrier block. For each flag that is set, it adds the
 * named effect (horizontal.p or vertical.p) at the block's i and j in the screen's titleLabel
 * effect group. It then tints that effect with the theme colour for the block's data colour.
 */
package app.board.view;

import app.cache.loader.EffectGroup;
import h.d.a.r.a.b;

public class BarrierEdgeEffect implements Runnable {
	public final BoardStage screen;
	public final boolean horizontal;
	public final BlockActor barrier;
	public final boolean vertical;

	public BarrierEdgeEffect(BoardStage screen, boolean horizontal, BlockActor barrier, boolean vertical) {
		this.screen = screen;
		this.horizontal = horizontal;
		this.barrier = barrier;
		this.vertical = vertical;
	}

	@Override public void run () {
		if (horizontal) {
			EffectGroup effects = screen.titleLabel;
			b actor = barrier;
			h.d.a.n.r.g_2.a effect = effects.addEffect(actor.i, actor.j, "horizontal.p");
			BoardStage.tintEffect(screen, effect, screen.theme.colorFor(barrier.data.color));
		}
		if (vertical) {
			EffectGroup effects = screen.titleLabel;
			b actor = barrier;
			h.d.a.n.r.g_2.a effect = effects.addEffect(actor.i, actor.j, "vertical.p");
			BoardStage.tintEffect(screen, effect, screen.theme.colorFor(barrier.data.color));
		}
		// The sound plays once per run even when both flags are set, and not at all when neither
		// is.
		if (horizontal || vertical) {
			screen.assets.playSoundEntry(screen.borderColor);
		}
	}
}
