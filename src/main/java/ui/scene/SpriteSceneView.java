/*
 * Supplies ActorFactory with the map's concrete actors: plain SelectableStage nodes, LevelActor
 * barriers and PairedSpriteScene as the score selection screen.
 */
package ui.scene;

import app.board.view.BarrierWidget;
import app.board.view.LevelConfig;
import app.game.GameController;
import app.game.actors.ActorFactory;
import app.game.actors.LevelActor;
import app.game.actors.SelectableStage;
import app.level.model.Objective;
import app.ui.BaseUi;

/**
 * Builds the map's level nodes and barriers, and the home screen.
 */
public class SpriteSceneView extends ActorFactory {

    public SpriteSceneView(BaseUi baseUi, LevelConfig levelConfig) {
        super(baseUi, levelConfig);
    }

    @Override
    public SelectableStage createStage(GameController game, int levelId, int stars, Objective objective) {
        return new SelectableStage(game, levelId, stars, objective);
    }

    @Override
    public BarrierWidget createBarrierWidget(GameController game, int index, BarrierWidget.Alignment alignment) {
        // Hands this factory itself to each LevelActor, along with the game, index and alignment.
        return new LevelActor(this, game, index, alignment);
    }

    @Override
    public h.d.a.r.a.b createScoreSelectionScreen(GameController game) {
        // Builds a new scene on each call; none is cached here.
        return new PairedSpriteScene(game);
    }
}
