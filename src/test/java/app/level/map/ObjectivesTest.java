/*
 * Starts a level with open, which records two-star wins for every level before it, then plays
 * chains by dragging across the balls shown on the stage. chain searches for three linked balls of
 * one colour that a predicate accepts. play keeps spending moves on any chain until such a chain
 * exists, and points turns a chain into the drag's stage coordinates. Each test reads the
 * LevelState and Board before and after its chosen drag to check the objective's count and the HUD
 * text done/total, while slime, strongBrickNext, next and line read the board around a chain.
 */
package app.level.map;

import static app.level.map.PlayTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Play;
import app.board.view.BlockActor;
import app.game.GameController;
import app.game.level.Board;
import app.game.level.Boosters;
import app.game.level.LevelEngine;
import app.game.level.LevelState;
import app.level.model.BallType;
import app.level.model.MirrorMode;

/** Objectives other than points and the board's elements, as a chain meets them; the HUD counts them. */
@RunWith(RobolectricTestRunner.class)
public class ObjectivesTest {

    @Test
    public void aChainThroughSlimeCleansItAndTheHudCountsTheCleanedFields() {
        Play game = new Play();
        LevelState round = open(game, 20); // clear all slime
        Board board = round.field;
        // The slimed fields at the start, which is the total in the HUD's count.
        int fields = board.countOccupied();
        assertNotNull(game.find(game.ui().stage.d, "0/" + fields));
        List<BlockActor> path = play(game, cells -> cells.stream().anyMatch(c -> slime(board, c) > 0));
        // The occupied count is taken after play, as other chains may have been played, less the
        // slimed cells on the path that the chain cleans: 30 occupied with 2 on the path leaves
        // 28.
        int left = board.countOccupied() - (int) path.stream().filter(c -> slime(board, c) > 0).count();
        game.drag(points(path));
        game.waitFor(3);
        assertEquals(left, board.countOccupied());
        // Cleaned over the starting total, e.g. 2/30 when 30 started and 28 are left.
        assertNotNull(game.find(game.ui().stage.d, (fields - left) + "/" + fields));
    }

    @Test
    public void aChainNextToBricksHitsThemAndTheHudCountsTheBrokenOnes() {
        Play game = new Play();
        LevelState round = open(game, 28); // destroy all bricks
        Board board = round.field;
        int bricks = board.countBricks();
        assertNotNull(game.find(game.ui().stage.d, "0/" + bricks));
        // Only a brick with more than one hit left is sought, so one hit lowers its hit points
        // without removing it.
        List<BlockActor> path = play(game, cells -> cells.stream().anyMatch(c -> strongBrickNext(board, c)));
        // Total hit points, read after play so the earlier chains don't count.
        int hits = board.sumBrickHp();
        game.drag(points(path));
        game.waitFor(3);
        assertTrue(board.sumBrickHp() < hits);
        assertNotNull(game.find(game.ui().stage.d, (bricks - board.countBricks()) + "/" + bricks));
        int moves = round.getRemainingMoves(); // the surviving brick's shake ends: the board takes chains again
        game.drag(points(chain(game, cells -> true)));
        game.waitFor(3);
        assertEquals(moves - 1, round.getRemainingMoves());
    }

    @Test
    public void aChainNextToABlockerBreaksIt() {
        Play game = new Play();
        LevelState round = open(game, 12); // points, with blockers
        Board board = round.field;
        // next looks only at the four side neighbours of each path cell.
        List<BlockActor> path = play(game, cells -> cells.stream().anyMatch(c -> next(board, c, LevelEngine.blockerTypes)));
        int blockers = board.countCells(LevelEngine.blockerTypes);
        game.drag(points(path));
        game.waitFor(3);
        assertTrue(board.countCells(LevelEngine.blockerTypes) < blockers);
    }

    @Test
    public void diamondsFallAsChainsClearUnderThemAndTheHudCountsTheCollectedOnes() {
        Play game = new Play();
        LevelState round = open(game, 36); // collect diamonds
        Board board = round.field;
        assertNotNull(game.find(game.ui().stage.d, "0/" + round.level.capValue));
        round.addedMoves = 100; // a diamond may need many chains under it to reach the bottom
        // A ball is under a diamond when it shares the diamond's column (getStrength) and has a
        // larger slot, so a lower row.
        Predicate<BlockActor> under = c -> board.getDiamonds().stream() // row 0 is the top
                .anyMatch(d -> d.getStrength() == c.getStrength() && d.getSlot() < c.getSlot());
        // Each pass prefers a chain wholly under a diamond, then one partly under, then any chain;
        // it stops at the first dropped diamond or when moves run out.
        while (round.diamondsDroppedCount == 0 && round.getRemainingMoves() > 0) { // best: a chain all under one
            List<BlockActor> path = chain(game, cells -> cells.stream().allMatch(under));
            path = path != null ? path : chain(game, cells -> cells.stream().anyMatch(under));
            game.drag(points(path != null ? path : chain(game, cells -> true)));
            game.waitFor(3);
        }
        assertTrue(round.diamondsDroppedCount > 0);
        assertNotNull(game.find(game.ui().stage.d, round.diamondsDroppedCount + "/" + round.level.capValue));
    }

    @Test
    public void aChainThroughABlasterClearsTheBallsInItsLineThroughTheChainsEnd() {
        Play game = new Play();
        game.start();
        GameController controller = game.controller.get().gameController;
        // Fifteen wins bring level 16 within reach without the barrier.
        BarrierTest.win(controller, 15, 2); // the blaster booster comes with level 14
        controller.gameData.adjustSlot(Boosters.blaster, 1);
        controller.actionHandler.startLevelRun(controller.levelManager.getLevel(16), null);
        game.waitFor(1);
        tap(game, "booster_blaster"); // places four blasters as the level starts
        tap(game, "Play");
        game.waitFor(10);
        // Balls whose direction is anything other than FIELD are the blasters.
        List<BlockActor> blasters = PlayTest.guided(game.ui().stage.d).stream()
                .filter(c -> c.getDirection() != MirrorMode.FIELD).collect(Collectors.toList());
        assertEquals(4, blasters.size());
        for (BlockActor blaster : blasters) assertTrue("a new blaster shows, in its blaster look", blaster.g_4 && blaster.tintEnabled);
        LevelState round = controller.actionHandler.scheduler.state;
        Board board = round.field;
        round.addedMoves = 100; // the four blasters may need many chains to meet one of their colour
        // Exactly one blaster in the chain, so line knows its direction, and at least one ball in
        // its line outside the chain, so the test checks more than the chain's own clearing.
        List<BlockActor> path = play(game, cells -> cells.stream().filter(c -> c.getDirection() != MirrorMode.FIELD).count() == 1
                && line(board, cells).stream().anyMatch(c -> !cells.contains(c)));
        // Taken before the drag, while those balls are still on the board.
        List<Board.Cell> hit = line(board, path);
        game.drag(points(path));
        game.waitFor(3);
        for (Board.Cell ball : hit) assertFalse(board.getBalls().contains(ball));
    }

    /** The balls in the row and/or column (as the one blaster in the chain points) through the chain's last ball. */
    static List<Board.Cell> line(Board board, List<BlockActor> path) {
        // The path must hold a blaster, or get() throws.
        MirrorMode way = path.stream().filter(c -> c.getDirection() != MirrorMode.FIELD).findFirst().get().getDirection();
        BlockActor end = path.get(path.size() - 1);
        // Slot is the row and strength the column: VERTICAL keeps only the column, HORIZONTAL only
        // the row, and any other direction both; the end ball always matches.
        return board.getBalls().stream().filter(c -> way != MirrorMode.VERTICAL && c.getSlot() == end.getSlot()
                || way != MirrorMode.HORIZONTAL && c.getStrength() == end.getStrength()).collect(Collectors.toList());
    }

    /** Opens level `level` from its start dialog, the levels before it won with two stars each. */
    static LevelState open(Play game, int level) {
        game.start();
        GameController controller = game.controller.get().gameController;
        // Two stars on each earlier level; for level 1 this records nothing.
        BarrierTest.win(controller, level - 1, 2);
        // From level 21 on, 20 two-star wins give 40 stars, which leaves the barrier unlocking
        // rather than open until the map runs, so it is opened directly.
        if (level > 20) controller.settings.setBarrier(1);
        controller.actionHandler.startLevelRun(controller.levelManager.getLevel(level), null);
        game.waitFor(1);
        tap(game, "Play");
        game.waitFor(2);
        return controller.actionHandler.scheduler.state;
    }

    static int slime(Board board, BlockActor cell) {
        // cellStates is laid out row by row: row 2, column 3 on a board 9 wide is index 21.
        return board.cellStates[cell.getSlot() * board.width + cell.getStrength()].count;
    }

    /** Next to a brick that survives one hit. */
    static boolean strongBrickNext(Board board, BlockActor cell) {
        // x is the column (getStrength) and y the row (getSlot).
        int x = cell.getStrength(), y = cell.getSlot();
        // Only the four side neighbours count, not diagonals.
        return java.util.stream.Stream.of(new int[] {x - 1, y}, new int[] {x + 1, y}, new int[] {x, y - 1}, new int[] {x, y + 1})
                .anyMatch(p -> board.matches(p[0], p[1], LevelEngine.brickTypes) && board.getCell(p[0], p[1]).getData().hits > 1);
    }

    static boolean next(Board board, BlockActor cell, java.util.Set<BallType> types) {
        int x = cell.getStrength(), y = cell.getSlot();
        return board.matches(x - 1, y, types) || board.matches(x + 1, y, types)
                || board.matches(x, y - 1, types) || board.matches(x, y + 1, types);
    }

    /** A chain the test wants, after playing other chains until the board holds one. */
    static List<BlockActor> play(Play game, Predicate<List<BlockActor>> wanted) {
        // Thirty moves at most; each miss plays any chain so the board changes.
        for (int move = 0; move < 30; move++) {
            List<BlockActor> path = chain(game, wanted);
            if (path != null) return path;
            game.drag(points(chain(game, cells -> true)));
            game.waitFor(3);
        }
        throw new AssertionError("no such chain in thirty moves");
    }

    /** Three balls of one colour, each a neighbour of the one before, that the test wants. */
    static List<BlockActor> chain(Play game, Predicate<List<BlockActor>> wanted) {
        List<BlockActor> balls = PlayTest.guided(game.ui().stage.d);
        // Tries each ball as the start in turn and returns the first path extend completes, or
        // null if none.
        for (BlockActor first : balls) {
            List<BlockActor> path = new ArrayList<>(List.of(first));
            if (extend(path, balls, wanted)) return path;
        }
        return null;
    }

    static boolean extend(List<BlockActor> path, List<BlockActor> balls, Predicate<List<BlockActor>> wanted) {
        // The predicate sees only full three-ball paths.
        if (path.size() == 3) return wanted.test(path);
        BlockActor last = path.get(path.size() - 1);
        for (BlockActor next : balls) {
            // Not yet in the path, of the same colour, and within one step both across and down,
            // diagonals included.
            if (!path.contains(next) && next.getData().color == last.getData().color
                    && Math.abs(next.getStrength() - last.getStrength()) <= 1 && Math.abs(next.getSlot() - last.getSlot()) <= 1) {
                path.add(next);
                if (extend(path, balls, wanted)) return true;
                // Backtrack: the ball is removed before the next candidate is tried.
                path.remove(path.size() - 1);
            }
        }
        return false;
    }

    static float[] points(List<BlockActor> path) {
        // x, y pairs in path order, the form game.drag takes.
        float[] points = new float[2 * path.size()];
        for (int i = 0; i < path.size(); i++) {
            points[2 * i] = Play.stageX(path.get(i));
            points[2 * i + 1] = Play.stageY(path.get(i));
        }
        return points;
    }
}
