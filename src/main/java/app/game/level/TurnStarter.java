/*
 * Finishes a level's turn phase, and without the blaster feature it completes the level at once.
 * Otherwise it resets the engine timer, collects clear-all actions, adds their booster points to
 * the state and plays the actions with completion as the final step. Playback starts immediately
 * when no mirror balls exist and no moves remain, and otherwise only after a move animation ends.
 */
package app.game.level;

import app.level.model.Feature;
import app.board.view.MoveAnimation;
import app.game.actors.ActorFactory;
import app.level.map.GameScreen;

import java.util.ArrayList;

public class TurnStarter implements Runnable {
    public final LevelController2 controller;

    public TurnStarter(LevelController2 controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        LevelState state = controller.state;
        if (!state.availableFeatures.contains(Feature.FEATURE_BLASTER)) {
            LevelController2.completeLevel(controller);
            return;
        }

        Runnable handleEnd = new Runnable() {
            @Override
            public void run() {
                LevelController2.completeLevel(controller);
            }
        };

        ArrayList<Action> actions = new ArrayList<>();
        LevelEngine turn = controller.tileGridController;
        turn.timer.value = 0f;
        turn.clearAll(actions);

        // Points are summed from the actions clearAll just filled, so this must follow it.
        int bonusPoints = controller.sumBoosterPoints(actions);
        controller.state.addPoints(bonusPoints);
        ActionsPlayer finisher = new ActionsPlayer(controller, actions, handleEnd);
        boolean hasMirrors = turn.board.getNonFieldBalls().size() > 0;
        boolean failed = !hasMirrors && controller.state.getRemainingMoves() <= 0;
        if (failed) {
            // nothing to animate, play the actions right away
            finisher.run();
        } else {
            GameScreen view = (GameScreen) controller.view;
            ActorFactory actors = (ActorFactory) view.game.shaderHelper;
            view.f0(new MoveAnimation(
                actors.context, view.k_4, view.l, ActorFactory.starStyle,
                finisher));
        }
        return;
    }
}
