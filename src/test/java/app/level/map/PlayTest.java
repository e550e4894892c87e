/*
 * Opens level 1 and checks that dragging through three neighbouring balls of one colour spends a
 * move and scores, while a two-ball drag changes nothing. Its static helpers are shared by the
 * other board tests. chain gathers balls from the stage tree with collect, narrows them to a
 * tutorial's chain through guided, and searches for a path with extend's backtracking. It returns
 * stage coordinates ready for Play.drag.
 */
package app.level.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Play;
import app.board.view.BlockActor;
import app.game.level.LevelState;

/** From the home screen to the board of level 1, where a dragged chain clears and a short one does nothing. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Test
    public void chainOfThreeClearsAndScoresAShortOneDoesNothing() {
        Play game = new Play();
        game.openLevelOne();
        assertEquals("GameScreen", game.ui().currentScreen.getClass().getSimpleName());
        LevelState round = game.controller.get().gameController.actionHandler.scheduler.state;
        int moves = round.getRemainingMoves();

        float[] chain = chain(game.ui().stage.d, 3);
        assertNotNull("level 1 starts with a chain", chain);
        // Only the first two points of the chain found: one ball short of a clear, so neither
        // moves nor points may change.
        game.drag(new float[] {chain[0], chain[1], chain[2], chain[3]});
        game.waitFor(2);
        assertEquals(moves, round.getRemainingMoves());
        assertEquals(0, round.getCorrectedPoints());

        game.drag(chain);
        game.waitFor(2);
        assertEquals(moves - 1, round.getRemainingMoves());
        assertEquals(600, round.getCorrectedPoints());
    }

    /**
     * Taps the item showing this text, then waits one step so the screen reacts before the next
     * action.
     */
    static void tap(Play game, String text) {
        game.tap(text);
        game.waitFor(1);
    }

    /** Points of `length` balls of one colour, each a neighbour (diagonals too) of the one before. */
    public static float[] chain(h.d.a.r.a.b root, int length) {
        // Each ball is tried in turn as the first of the path, and the first one that extends to
        // the full length wins, so the result follows the stage tree's order. Null comes back when
        // no start works, for example on an empty board or when length exceeds the number of
        // balls.
        List<BlockActor> balls = guided(root);
        for (BlockActor first : balls) {
            List<BlockActor> path = new ArrayList<>();
            path.add(first);
            if (extend(path, balls, length)) {
                // Points alternate x then y, so a chain of 3 gives six floats: x0, y0, x1, y1, x2,
                // y2.
                float[] points = new float[2 * length];
                for (int i = 0; i < length; i++) {
                    points[2 * i] = Play.stageX(path.get(i));
                    points[2 * i + 1] = Play.stageY(path.get(i));
                }
                return points;
            }
        }
        return null;
    }

    private static boolean extend(List<BlockActor> path, List<BlockActor> balls, int length) {
        // Base case: the path is full. A length of 1 therefore succeeds with the starting ball
        // alone.
        if (path.size() == length) return true;
        BlockActor last = path.get(path.size() - 1);
        for (BlockActor next : balls) {
            // A candidate must not be on the path yet, must share the last ball's colour, and must
            // differ by at most one in both strength and slot, which lets diagonals through. For
            // example, strength 2 slot 3 reaches strength 3 slot 4 but not strength 3 slot 5.
            if (!path.contains(next) && next.getData().color == last.getData().color
                    && Math.abs(next.getStrength() - last.getStrength()) <= 1 && Math.abs(next.getSlot() - last.getSlot()) <= 1) {
                path.add(next);
                if (extend(path, balls, length)) return true;
                // Backtracks: the candidate is removed so the next ball can be tried from the same
                // last ball.
                path.remove(path.size() - 1);
            }
        }
        return false;
    }

    /** The balls on the board, or while a tutorial shows its chain (the only one it accepts) that chain's balls. */
    static List<BlockActor> guided(h.d.a.r.a.b root) {
        List<BlockActor> balls = new ArrayList<>();
        collect(root, balls);
        List<BlockActor> shown = new ArrayList<>(balls);
        // When this filter leaves nothing, the full list is returned, so boards without a tutorial
        // chain are searched as a whole; either list keeps the tree order.
        shown.removeIf(ball -> !(ball.b_3 != null && ball.b_3.b_3 instanceof app.board.view.SelectionPanel));
        return shown.isEmpty() ? balls : shown;
    }

    private static void collect(h.d.a.r.a.b actor, List<BlockActor> balls) {
        // Only actors that are BlockActors with data and of type BALL are collected. Any e_2 is
        // descended into whether or not it was collected itself.
        if (actor instanceof BlockActor && ((BlockActor) actor).getData() != null
                && ((BlockActor) actor).getType() == app.level.model.BallType.BALL) {
            balls.add((BlockActor) actor);
        }
        if (actor instanceof h.d.a.r.a.e_2) {
            for (h.d.a.r.a.b child : ((h.d.a.r.a.e_2) actor).s_3) collect(child, balls);
        }
    }
}
