/*
 * Builds a DESTROY action with -1 for both target coordinates and takes its clear mode from the
 * expansion's direction.
 */
package app.game.level;

import app.core.AppBootstrap;
import app.level.model.MirrorMode;

/**
 * destroy action that keeps the clear mode of the expansion
 */
public class FieldClearMove extends Action {
    public final MirrorMode clearMode;

    public FieldClearMove(Board.Cell cell, SelectionCalculator.Expansion expansion, float distance) {
        super(cell, ActionType.DESTROY, distance, -1, -1);
        // A null expansion leaves clearMode null; FIELD is still stored but logs a warning.
        this.clearMode = expansion == null ? null : expansion.direction;
        if (clearMode == MirrorMode.FIELD) {
            AppBootstrap.warnMessage("expected blaster clear-mode but had clear-mode FIELD");
        }
    }
}
