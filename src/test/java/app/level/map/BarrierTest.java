/*
 * Drives the level map through its first barrier: each test starts a fresh Play, records wins
 * straight into GameController's game data with win, then taps and touches the map and checks the
 * barrier state in settings, the coin balance and which level is unlockable. The first test takes
 * the paid path: a locked tap shows a toast, a skip with too few coins opens the store, and a skip
 * with enough coins unlocks. The second reaches the star count instead. ObjectivesTest uses win as
 * well.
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
import app.game.GameController;
import app.game.level.Barriers.BarrierState;
import app.level.model.Timer;

/** The barrier after level 20 on the map: locked, then opened for 50 coins or by enough stars. */
@RunWith(RobolectricTestRunner.class)
public class BarrierTest {

    @Test
    public void lockedShowsAToastThenTooFewCoinsOpenTheStoreAndFiftyCoinsUnlock() {
        Play game = new Play();
        game.start();
        GameController controller = game.controller.get().gameController;
        // Winning levels 1 to 19 leaves level 20 as the last one before the barrier, which is
        // still locked here.
        win(controller, 19, 1);
        tap(game, "Start");
        tapBarrier(game);
        assertNotNull(game.find(game.ui().stage.d, "Barrier locked toast"));
        assertTrue(controller.settings.isUnlockable(20));

        win(controller, 20, 1); // 20 stars of the 40 needed; the map follows the progress
        game.waitFor(1);
        // The store check below treats the balance as 35 coins after this call.
        assertTrue(shared.core.base.alerts.Notifications.tryRun(controller, 35, "test", () -> { }));
        tapBarrier(game);
        tap(game, "Skip");
        assertNotNull("35 coins are too few: the store opens", game.find(game.ui().stage.d, "Add coins"));
        assertEquals(BarrierState.BARRIER_UNLOCKABLE, controller.settings.getBarrierState(1));

        tap(game, "close");
        controller.gameData.addCoins(15);
        tap(game, "Skip");
        assertEquals(BarrierState.BARRIER_UNLOCKED, controller.settings.getBarrierState(1));
        // 35 plus the 15 added makes 50, the price of the skip, so the 50 shown is the barrier's
        // reward alone.
        assertEquals(50, controller.gameData.getSpendableBalance()); // the first barrier gives 50 coins
        tap(game, "Barrier continue");
        assertEquals("LevelMapScreen", game.ui().currentScreen.getClass().getSimpleName());
        assertTrue(controller.settings.isUnlockable(21));
    }

    @Test
    public void fortyStarsUnlockTheBarrierOnTheMap() {
        Play game = new Play();
        game.start();
        GameController controller = game.controller.get().gameController;
        // Two stars on each of 20 levels make 40, the count the map needs, so the state is already
        // BARRIER_UNLOCKING before the map shows and turns to BARRIER_UNLOCKED after the map opens
        // and one wait passes.
        win(controller, 20, 2);
        assertEquals(BarrierState.BARRIER_UNLOCKING, controller.settings.getBarrierState(1));
        tap(game, "Start");
        game.waitFor(1);
        assertEquals(BarrierState.BARRIER_UNLOCKED, controller.settings.getBarrierState(1));
        tap(game, "Barrier continue");
        assertTrue(controller.settings.isUnlockable(21));
        assertEquals(120, controller.gameData.getSpendableBalance());
    }

    /** Taps the button of the first barrier on the map. */
    static void tapBarrier(Play game) {
        h.d.a.r.a.b button = ((LevelMapScreen) game.ui().currentScreen).barriers.get(0).button;
        game.touch(Play.stageX(button) + button.k_4 / 2, Play.stageY(button) + button.l / 2);
        game.waitFor(1);
    }

    /** Levels 1 to `last` won with these stars each, recorded as a finished level records it. */
    static void win(GameController controller, int last, int stars) {
        // The range includes last, and a last below 1 records nothing; every result carries the
        // same count and index, so each level gets the given star count.
        for (int n = 1; n <= last; n++) {
            Timer result = Timer.newBuilder().setCount(stars).setIndex(1000).build();
            controller.gameData.addGameResult(controller.levelManager.getLevel(n), result, 0.5f, false, () -> { });
        }
    }
}
