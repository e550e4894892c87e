/*
 * Covers the end of a level. The score is set to one point below the objective so that a single
 * chain wins. The test then checks the result dialog, the stored stars and best score, the unlock
 * of the following level and the result screen's buttons. win is the shared shortcut: it sets
 * points and currentMove directly on the LevelState, so the requested number of moves remain when
 * the winning chain lands. tapLevel touches a node on the map screen.
 */
package app.level.map;

import static app.level.map.PlayTest.chain;
import static app.level.map.PlayTest.tap;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Play;
import app.game.level.LevelState;

/** Winning shows the result, stars, and unlocks the next level; moves left become points; the result's buttons. */
@RunWith(RobolectricTestRunner.class)
public class WinTest {

    @Test
    public void winShowsResultAndUnlocksTheNextLevel() {
        Play game = new Play();
        game.openLevelOne();
        app.game.GameController controller = game.controller.get().gameController;
        LevelState round = controller.actionHandler.scheduler.state;
        round.points = round.level.scaleValue - 1; // one chain short of the objective
        game.waitFor(2);
        game.drag(chain(game.ui().stage.d, 3));
        // Twenty steps give the win sequence time to finish and push the result dialog onto the
        // top of dialogStack.
        game.waitFor(20);

        assertTrue(game.ui().dialogStack.get(game.ui().dialogStack.size() - 1) instanceof app.board.view.LevelScreen2);
        // Stars are stored as the solved level's count, so any value above zero means level 1
        // counts as won.
        assertTrue(controller.gameData.getSolvedLevel(1).count > 0);
        assertTrue(controller.settings.isUnlockable(2));
        assertEquals(1, controller.settings.getLastUnlocked());

        tap(game, "More Games"); // opens the ad SDK's own page
        android.content.Intent page = shadowOf(game.controller.get()).getNextStartedActivity();
        assertEquals(com.appbrain.AppBrainActivity.class.getName(), page.getComponent().getClassName());
        // The started page carries DIRECT as its src extra. The default of -1 makes a missing
        // extra fail the assert.
        assertEquals(app.comeback.Source.DIRECT.getNumber(), page.getIntExtra("src", -1));
    }

    @Test
    public void bonusRoundScoresMovesLeftThenNextRetryAndHome() {
        Play game = new Play();
        game.start();
        app.game.GameController controller = game.controller.get().gameController;
        LevelMapScreen.savedScroll = 0; // as in a new process: the map opens at the level to play
        // Earlier levels are recorded as won before the map opens, so the node for level 6 can be
        // tapped through to its start dialog.
        BarrierTest.win(controller, 5, 1);
        tap(game, "Start");
        tapLevel(game, 6); // blasters are known from level 5 on
        tap(game, "Play");
        LevelState round = controller.actionHandler.scheduler.state;
        // Winning with every move still left leaves the whole move count to the bonus round. The
        // long wait and the zero move count below confirm it was spent.
        win(game, round, round.getRemainingMoves());
        game.waitFor(40);
        assertEquals(0, round.getRemainingMoves());
        int points = round.getCorrectedPoints();
        // Before the bonus the total is scaleValue - 1 plus one chain's points, so a margin above
        // scaleValue + 5000 has to come from the moves left.
        assertTrue("each move left clears with blasters", points > round.level.scaleValue + 5000);
        // The best score is stored as the solved level's index.
        assertEquals(points, controller.gameData.getSolvedLevel(6).index);
        assertEquals(3, controller.gameData.getSolvedLevel(6).count); // above the three-star mark
        assertNotNull(game.find(game.ui().stage.d, String.valueOf(points)));

        tap(game, "retry");
        assertNotNull(game.find(game.ui().stage.d, "Improve best score " + points));
        tap(game, "close"); // the gift before the rate prompt, offered once after a win from level 5 on
        tap(game, "Play");
        // A one-move win scores less than the first run, so the stored best stays at points and
        // the screen reports the earlier best.
        win(game, controller.actionHandler.scheduler.state, 1);
        assertNotNull(game.find(game.ui().stage.d, "Best result"));
        assertEquals(points, controller.gameData.getSolvedLevel(6).index);

        // next goes straight to the following level's start dialog without passing through the
        // map.
        tap(game, "next");
        assertNotNull(game.find(game.ui().stage.d, "Level 7"));
        tap(game, "Play");
        win(game, controller.actionHandler.scheduler.state, 1);
        tap(game, "home");
        assertEquals("LevelMapScreen", game.ui().currentScreen.getClass().getSimpleName());
        // Winning level 7 is what makes level 8 unlockable.
        assertTrue(controller.settings.isUnlockable(8));
    }

    /** One chain reaches the points objective with `moves` moves left before it. */
    static void win(Play game, LevelState round, int moves) {
        round.points = round.level.scaleValue - 1;
        // currentMove counts moves used out of stepValue plus addedMoves. Setting it to that total
        // minus moves leaves exactly moves remaining; for example, 25 + 0 - 1 gives 24 used and 1
        // left.
        round.currentMove = round.level.stepValue + round.addedMoves - moves;
        game.waitFor(2);
        game.drag(chain(game.ui().stage.d, 3));
        game.waitFor(10); // the result's buttons wake after its stars
    }

    static void tapLevel(Play game, int level) {
        // Levels are numbered from 1 and levelNodes from 0, hence level - 1.
        h.d.a.r.a.b node = ((LevelMapScreen) game.ui().currentScreen).levelNodes.get(level - 1);
        // Touches the node's stage position offset by half of k_4 and half of l.
        game.touch(Play.stageX(node) + node.k_4 / 2, Play.stageY(node) + node.l / 2);
        game.waitFor(1);
    }
}
