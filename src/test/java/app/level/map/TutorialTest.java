/*
 * Walks the level 1 tutorial. A one-colour chain that is not the one shown is refused without
 * spending a move. The shown chain clears and moves the guide to its second chain, and clearing
 * that one ends the introduction and removes the aim overlay. points builds the drag paths
 * directly from the level's introduction rows, so the test does not rely on searching the board.
 */
package app.level.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Play;
import app.game.level.LevelState;
import app.level.model.Checkpoint;

/** Level 1 guides the first chains: only the shown chain clears, then the next one is shown, then play is free. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void levelOneAcceptsOnlyTheGuidedChainsThenEndsTheGuide() {
        Play game = new Play();
        game.openLevelOne();
        GameScreen screen = (GameScreen) game.ui().currentScreen;
        LevelState round = game.controller.get().gameController.actionHandler.scheduler.state;
        int moves = round.getRemainingMoves();
        assertNotNull(screen.aimOverlay);
        assertNotNull(game.find(game.ui().stage.d, "Tutorial chains 1"));

        float[] second = points(round, 1); // the next row's chain: below the first, so it stays in place
        game.drag(second); // a chain of one colour, but not the one shown yet
        game.waitFor(2);
        assertEquals(moves, round.getRemainingMoves());
        assertEquals(0, round.getCorrectedPoints());

        game.drag(points(round, 0));
        game.waitFor(3);
        assertEquals(moves - 1, round.getRemainingMoves());
        assertEquals(600, round.getCorrectedPoints());
        // The guide has moved on to its second chain only after the first one cleared.
        assertNotNull(game.find(game.ui().stage.d, "Tutorial chains 2"));

        game.drag(second);
        game.waitFor(3);
        assertEquals(moves - 2, round.getRemainingMoves());
        // After the second guided chain the round reports no introduction, and the screen's
        // aimOverlay field is cleared.
        assertFalse(round.hasIntroduction());
        assertNull(screen.aimOverlay);
        assertNull(game.find(game.ui().stage.d, "Tutorial chains 2"));
    }

    /** Stage points of the balls the level's introduction row `row` guides through. */
    static float[] points(LevelState round, int row) {
        // Each checkpoint's index and total are looked up through round.field.getCell, and the
        // cast fails if that cell does not hold an h.d.a.r.a.b.
        List<Checkpoint> cells = round.level.getTimingConfig().rows.get(row).cells;
        // Two floats per cell, x then y, in the row's own order, which is the order the drag
        // follows.
        float[] points = new float[2 * cells.size()];
        for (int i = 0; i < cells.size(); i++) {
            h.d.a.r.a.b ball = (h.d.a.r.a.b) round.field.getCell(cells.get(i).index, cells.get(i).total);
            points[2 * i] = Play.stageX(ball);
            points[2 * i + 1] = Play.stageY(ball);
        }
        return points;
    }
}
