/*
 * Drives level 1 through its in-game controls. Sound is switched off and on and the saved
 * preference is read back. Back opens the pause dialog and Play continues the round, then retry
 * and home each cost one life. The round captured before retry proves that retry builds a new
 * LevelState with the full move count. The map's level 1 node is then checked to sit where it was
 * when the level was opened.
 */
package app.level.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Play;

/** On the board: the sound toggle is saved; back pauses, continue goes on, retry restarts the level and home leaves it, each for a life. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {

    @Test
    public void soundToggleIsSavedAndBackPausesAndRetryAndHomeCostALife() {
        Play game = new Play();
        game.openLevelOne();
        game.waitFor(1);
        app.game.GameController controller = game.controller.get().gameController;
        game.tap("sound-on");
        game.waitFor(1);
        assertNotNull(game.find(game.ui().stage.d, "sound-off"));
        // Each preference read passes the opposite default, so the assert passes only if a value
        // was really written.
        assertEquals(false, controller.sharedPrefs.prefs.getBoolean("SoundEnabled", true));
        game.tap("sound-off");
        game.waitFor(1);
        assertEquals(true, controller.sharedPrefs.prefs.getBoolean("SoundEnabled", false));
        int lives = controller.gameData.getLives();
        game.back();
        game.waitFor(1);
        // Back on the board pauses without charging a life, which the retry assert below relies on
        // when it expects only one life gone.
        assertNotNull(game.find(game.ui().stage.d, "Paused"));
        game.tap("Play");
        game.waitFor(1);
        assertNull(game.find(game.ui().stage.d, "Paused"));
        // Captured after a move has been made, so the checks below show that retry discards a
        // round that had already changed.
        app.game.level.LevelState round = controller.actionHandler.scheduler.state;
        game.drag(PlayTest.chain(game.ui().stage.d, 3));
        game.waitFor(2);
        game.back();
        game.waitFor(1);
        game.tap("retry");
        game.waitFor(1);
        assertEquals(lives - 1, controller.gameData.getLives());
        game.tap("Play"); // the level's start dialog again
        game.waitFor(2);
        assertNotSame(round, controller.actionHandler.scheduler.state);
        // The fresh round starts with the level's full stepValue moves, not the count the old
        // round was left with.
        assertEquals(round.level.stepValue, controller.actionHandler.scheduler.state.getRemainingMoves());
        game.back();
        game.waitFor(1);
        game.tap("home");
        game.waitFor(1);
        // Home leaves the board for the map, and it is the second life lost in this test.
        assertEquals("LevelMapScreen", game.ui().currentScreen.getClass().getSimpleName());
        h.d.a.r.a.b level1 = ((LevelMapScreen) game.ui().currentScreen).levelNodes.get(0);
        assertEquals("the map keeps its scroll", 288, Play.stageY(level1) + level1.l / 2, 1); // where it was tapped
        assertEquals(lives - 2, controller.gameData.getLives());
    }
}
