/*
 * Runs three rounds that each empty the lives in ProgressManager and open the refill prompt, first
 * from level 1 on the map and then from the top bar's lives panel. The first two refills succeed,
 * and each is followed by the after-sale prompt, whose layout is checked before it is dismissed.
 * The third refill finds too few coins and leaves the player at the store with no lives.
 */
package app.level.map;

import static app.level.map.PlayTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
                // Each refill takes 35 coins: round 0 leaves 35 and round 1 leaves 0, so the third
                // refill cannot be paid.
                assertEquals(35 - 35 * round, progress.getSpendableBalance());
                // the "after sale" prompt lies within the stage, its rows one under another
                h.d.a.r.a.k.t table = (h.d.a.r.a.k.t) game.find(game.ui().stage.d, "After sale lives").b_3;
                assertTrue(Play.stageX(table) >= 0 && Play.stageX(table) + table.k_4 <= game.ui().stage.a_4.b);
                for (int n = 1; n < table.s_3.b; n++) assertTrue(table.s_3.get(n).j + table.s_3.get(n).l <= table.s_3.get(n - 1).j);
                // Dismissing the prompt frees the screen for the next round's touch.
                tap(game, "OK");
            }
        }
        // The unpaid refill leaves lives at zero.
        assertEquals(0, progress.getLives());
        assertNotNull(game.find(game.ui().stage.d, "Add coins"));
    }
}
