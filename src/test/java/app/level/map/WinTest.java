package app.level.map;

import static app.level.map.PlayTest.chain;
import static app.level.map.PlayTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Play;
import app.game.level.LevelState;

/** Winning level 1 shows the result, stars, and unlocks level 2. */
@RunWith(RobolectricTestRunner.class)
public class WinTest {

    @Test
    public void winShowsResultAndUnlocksTheNextLevel() {
        Play game = new Play();
        game.start();
        tap(game, "Start");
        game.touch(522, 288); // level 1 on the map
        game.waitFor(1);
        tap(game, "Play");
        app.game.GameController controller = game.controller.get().gameController;
        LevelState round = controller.actionHandler.scheduler.state;
        round.points = round.level.scaleValue - 1; // one chain short of the objective
        game.waitFor(2);
        game.drag(chain(game.ui().stage.d, 3));
        game.waitFor(20);

        assertTrue(game.ui().dialogStack.get(game.ui().dialogStack.size() - 1) instanceof app.board.view.LevelScreen2);
        assertTrue(controller.gameData.getSolvedLevel(1).count > 0);
        assertTrue(controller.settings.isUnlockable(2));
        assertEquals(1, controller.settings.getLastUnlocked());
    }
}
