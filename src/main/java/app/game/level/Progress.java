/*
 * Mutable float accumulator: step adds 0.1, and add adds any amount, positive or negative, to
 * value.
 */
package app.game.level;

public class Progress {

	public float value;

	public void step() {
		value += 0.1f;
	}
	
	public void add(float value) {
		this.value += value;
	}
}
