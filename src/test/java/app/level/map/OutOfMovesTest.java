/*
 * Plays level 1 until its moves run out, buys extra moves from the out-of-moves offer, uses those
 * up as well and then gives up, checking the coins, the move count and the lives along the way.
 * The controller and the round are read once at the start and reused throughout. The move asserts
 * therefore hold only if buying moves keeps the same LevelState object instead of starting a new
 * one.
 */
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

/** Out of moves: three more moves for 35 coins, then giving up costs a life. */
@RunWith(RobolectricTestRunner.class)
public class OutOfMovesTest {

    @Test
    public void outOfMovesBuysThreeMovesThenGivingUpCostsALife() {
        Play game = new Play();
        game.openLevelOne();
        app.game.GameController controller = game.controller.get().gameController;
        LevelState round = controller.actionHandler.scheduler.state;
        int lives = controller.gameData.getLives();
        // The loop ends only when the counter reaches zero, so every drag has to spend a move.
        // Each pass drags the first three-ball chain found and waits two steps for the clear.
        while (round.getRemainingMoves() > 0) {
            game.drag(chain(game.ui().stage.d, 3));
            game.waitFor(2);
        }
        // The extra wait lets the out-of-moves dialog appear before its button is tapped.
        game.waitFor(2);
        tap(game, "+3 moves");
        assertEquals(35, controller.gameData.getSpendableBalance());
        assertEquals(3, round.getRemainingMoves());

        while (round.getRemainingMoves() > 0) {
            game.drag(chain(game.ui().stage.d, 3));
            game.waitFor(2);
        }
        // The same wait lets the offer come up again, this time answered with giving up.
        game.waitFor(2);
        tap(game, "Give up");
        game.waitFor(3);
        assertEquals(lives - 1, controller.gameData.getLives());
    }
}
