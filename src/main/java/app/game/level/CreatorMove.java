package app.game.level;

import app.core.AppBootstrap;

/**
 * action that keeps the grid point of its creator
 */
public class CreatorMove extends Action {
    public final GridPoint creator;

    /**
     * A null creator fails the state check at construction.
     */
    public CreatorMove(Board.Cell cell, ActionType type, float distance, GridPoint creator) {
        super(cell, type, distance);
        AppBootstrap.checkState(creator != null, "creator must not be null");
        this.creator = creator;
    }
}
