/*
 * Runnable that rebuilds a block's PhaseRule data with its value set to amount, replacing the
 * earlier value rather than adding to it.
 */
package app.board.view;

import app.level.model.PhaseRule;

public class ObjectiveIncrement implements Runnable {

	public ObjectiveIncrement (BoardStage stage, BlockActor objectiveRow, int increment) {
		this.objectiveRow = objectiveRow;
		this.amount = increment;
	}

	public final BlockActor objectiveRow;
	public final int amount;

	@Override public void run () {
		BlockActor block = objectiveRow;
		PhaseRule.Builder b = PhaseRule.newBuilder(block.data);
		b.setValue(amount);
		block.data = b.build();
	}
}
