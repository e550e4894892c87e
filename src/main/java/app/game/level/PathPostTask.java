/*
 * Runnable that navigates the controller's game to a new HomeOverlay built from the stored
 * ScoringConfig.
 */
package app.game.level;

import app.level.map.HomeOverlay;
import app.level.model.ScoringConfig;

public class PathPostTask implements Runnable {
    public final LevelController controller;
    public final ScoringConfig cells;

    public PathPostTask(LevelController controller, ScoringConfig cells) {
        this.controller = controller;
        this.cells = cells;
    }

    @Override
    public void run() {
        controller.game.navigateTo(new HomeOverlay(controller.game, cells));
    }
}
