package ui.scene;

import app.board.view.LevelConfig;
import app.game.actors.ActorFactory;
import app.ui.BaseUi;

/**
 * Adds nothing to ActorFactory beyond its constructor.
 */
public class SpriteSceneView extends ActorFactory {

    public SpriteSceneView(BaseUi baseUi, LevelConfig levelConfig) {
        super(baseUi, levelConfig);
    }
}
