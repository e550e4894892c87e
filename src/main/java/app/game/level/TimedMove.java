/*
 * Action that also carries an integer delay, set once at construction.
 */
package app.game.level;

public class TimedMove extends Action {
    public final int delay;

    public TimedMove(Board.Cell cell, ActionType type, float distance, int delay) {
        super(cell, type, distance);
        this.delay = delay;
    }
}
