/*
 * Runnable that sends an effect from a creator move's cell to a block. It reuses the effect handle
 * removed from the block layer's effects at the creator's cell, or spawns one at that cell's
 * coordinates, and stops it. It then moves the effect along a wave path to the block. On arrival a
 * sound plays, the block's tint is enabled and the block shakes.
 */
package app.board.view;

import app.cache.loader.MoveEffects;
import app.game.level.Action;
import app.game.level.CreatorMove;
import app.game.level.GridPoint;

public class MonsterFlyToBarrier
		implements Runnable
{
	public final BoardStage stage;
	public final Action action;
	public final BlockActor block;

	public MonsterFlyToBarrier (BoardStage stage, Action action, BlockActor block) {
		this.stage = stage;
		this.action = action;
		this.block = block;
	}

	@Override
	public void run () {
		// The action must be a CreatorMove; any other Action fails this cast.
		GridPoint creator_1 = ((CreatorMove)action).creator;
		GridPoint dest = new GridPoint(creator_1.column, creator_1.row);
		EffectLayer.EffectHandle start = stage.blocks.effects.remove(dest);
		float sy;
		float sx;
		if (start == null) {
			sx = stage.columnX(creator_1.column);
			sy = stage.rowY(creator_1.row);
			start = stage.blocks.spawnEffect(sx, sy);
		}
		else {
			sx = start.get().i;
			sy = start.get().j;
		}
		start.stop();
		// The end point subtracts half the effect actor's k_4 and l from the block's i and j. For
		// example, an effect with k_4 40 ends 20 left of block.i.
		float ex = this.block.i-start.get().k_4/2;
		float ey = this.block.j-start.get().l/2;
		h.d.a.r.a.j.n_2 end = h.d.a.e_2.F0(new Runnable() {
			@Override public void run () {
				BoardStage stage = MonsterFlyToBarrier.this.stage;
				stage.assets.playSoundEntry(stage.tint);
				MonsterFlyToBarrier.this.block.setTintEnabled(true);
				MonsterFlyToBarrier.this.block.x(MoveEffects.shake(15, 0.1f));
			}
		});
		h.d.a.r.a.j.q move = h.d.a.e_2.P0(MoveEffects.wave(sx, sy, ex, ey, 3000, 1),
			end, h.d.a.e_2.O(0.1f), h.d.a.e_2.y0());
		start.get().x(move);
	}
}
