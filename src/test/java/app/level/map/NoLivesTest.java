package app.level.map;

import static app.level.map.PlayTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Play;
import app.stats.merge.ProgressManager;

/** With no lives a level offers the refill for 35 coins; with too few coins the store opens. */
@RunWith(RobolectricTestRunner.class)
public class NoLivesTest {

    @Test
    public void noLivesOffersRefillAndTooFewCoinsOpenTheStore() {
        Play game = new Play();
        game.start();
        ProgressManager progress = game.controller.get().gameController.gameData;
        tap(game, "Start");
        for (int round = 0; round < 3; round++) {
            while (progress.getLives() > 0) progress.loseLife();
            if (round == 0) game.touch(522, 288); // level 1 on the map
            else game.touch(508, 885); // the lives panel on the top bar
            game.waitFor(1);
            assertNotNull(game.find(game.ui().stage.d, "Refill lives"));
            tap(game, "Refill");
            if (round < 2) {
                assertEquals(5, progress.getLives());
                assertEquals(35 - 35 * round, progress.getSpendableBalance());
                tap(game, "OK");
            }
        }
        assertEquals(0, progress.getLives());
        assertNotNull(game.find(game.ui().stage.d, "Add coins"));
    }
}
