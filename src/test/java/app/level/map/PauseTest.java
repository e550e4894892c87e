package app.level.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Play;

/** Back on the board pauses; continue goes on, home leaves the level and costs a life. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {

    @Test
    public void backPausesAndHomeCostsALife() {
        Play game = new Play();
        game.start();
        game.tap("Start");
        game.waitFor(1);
        game.touch(522, 288);
        game.waitFor(1);
        game.tap("Play");
        game.waitFor(2);
        int lives = game.controller.get().gameController.gameData.getLives();
        game.back();
        game.waitFor(1);
        assertNotNull(game.find(game.ui().stage.d, "Paused"));
        game.tap("Play");
        game.waitFor(1);
        assertNull(game.find(game.ui().stage.d, "Paused"));
        game.back();
        game.waitFor(1);
        game.tap("home");
        game.waitFor(1);
        assertEquals("LevelMapScreen", game.ui().currentScreen.getClass().getSimpleName());
        assertEquals(lives - 1, game.controller.get().gameController.gameData.getLives());
    }
}
