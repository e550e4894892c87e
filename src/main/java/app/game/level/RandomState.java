/*
 * Pairs a caller-supplied Random with a fixed array of five double weights.
 */
package app.game.level;

import java.util.Random;

public class RandomState {
	
	public final double[] weights = new double[5];
	public final Random random;

	public RandomState(Random random) {
		this.random = random;
	}
}
