package app.level.map;

import static app.level.map.PlayTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Play;
import app.board.view.BlockActor;
import app.game.GameController;
import app.game.level.Board;
import app.game.level.LevelEngine;
import app.game.level.LevelState;
import app.level.model.BallType;

/** Objectives other than points and the board's elements, as a chain meets them; the HUD counts them. */
@RunWith(RobolectricTestRunner.class)
public class ObjectivesTest {

    @Test
    public void aChainThroughSlimeCleansItAndTheHudCountsTheCleanedFields() {
        Play game = new Play();
        LevelState round = open(game, 20); // clear all slime
        Board board = round.field;
        int fields = board.countOccupied();
        assertNotNull(game.find(game.ui().stage.d, "0/" + fields));
        List<BlockActor> path = play(game, cells -> cells.stream().anyMatch(c -> slime(board, c) > 0));
        int left = board.countOccupied() - (int) path.stream().filter(c -> slime(board, c) > 0).count();
        game.drag(points(path));
        game.waitFor(3);
        assertEquals(left, board.countOccupied());
        assertNotNull(game.find(game.ui().stage.d, (fields - left) + "/" + fields));
    }

    @Test
    public void aChainNextToBricksHitsThemAndTheHudCountsTheBrokenOnes() {
        Play game = new Play();
        LevelState round = open(game, 28); // destroy all bricks
        Board board = round.field;
        int bricks = board.countBricks();
        assertNotNull(game.find(game.ui().stage.d, "0/" + bricks));
        List<BlockActor> path = play(game, cells -> cells.stream().anyMatch(c -> next(board, c, LevelEngine.brickTypes)));
        int hits = board.sumBrickHp();
        game.drag(points(path));
        game.waitFor(3);
        assertTrue(board.sumBrickHp() < hits);
        assertNotNull(game.find(game.ui().stage.d, (bricks - board.countBricks()) + "/" + bricks));
    }

    @Test
    public void aChainNextToABlockerBreaksIt() {
        Play game = new Play();
        LevelState round = open(game, 12); // points, with blockers
        Board board = round.field;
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
        while (round.diamondsDroppedCount == 0 && round.getRemainingMoves() > 0) { // row 0 is the top
            game.drag(points(play(game, cells -> cells.stream().anyMatch(c -> board.getDiamonds().stream()
                    .anyMatch(d -> d.getStrength() == c.getStrength() && d.getSlot() < c.getSlot())))));
            game.waitFor(3);
        }
        assertTrue(round.diamondsDroppedCount > 0);
        assertNotNull(game.find(game.ui().stage.d, round.diamondsDroppedCount + "/" + round.level.capValue));
    }

    /** Opens level `level` from its start dialog, the levels before it won with two stars each. */
    static LevelState open(Play game, int level) {
        game.start();
        GameController controller = game.controller.get().gameController;
        BarrierTest.win(controller, level - 1, 2);
        if (level > 20) controller.settings.setBarrier(1);
        controller.actionHandler.startLevelRun(controller.levelManager.getLevel(level), null);
        game.waitFor(1);
        tap(game, "Play");
        game.waitFor(2);
        return controller.actionHandler.scheduler.state;
    }

    static int slime(Board board, BlockActor cell) {
        return board.cellStates[cell.getSlot() * board.width + cell.getStrength()].count;
    }

    static boolean next(Board board, BlockActor cell, java.util.Set<BallType> types) {
        int x = cell.getStrength(), y = cell.getSlot();
        return board.matches(x - 1, y, types) || board.matches(x + 1, y, types)
                || board.matches(x, y - 1, types) || board.matches(x, y + 1, types);
    }

    /** A chain the test wants, after playing other chains until the board holds one. */
    static List<BlockActor> play(Play game, Predicate<List<BlockActor>> wanted) {
        for (int move = 0; move < 10; move++) {
            List<BlockActor> path = chain(game, wanted);
            if (path != null) return path;
            game.drag(points(chain(game, cells -> true)));
            game.waitFor(3);
        }
        throw new AssertionError("no such chain in ten moves");
    }

    /** Three balls of one colour, each a neighbour of the one before, that the test wants. */
    static List<BlockActor> chain(Play game, Predicate<List<BlockActor>> wanted) {
        List<BlockActor> balls = new ArrayList<>();
        collect(game.ui().stage.d, balls);
        for (BlockActor first : balls) {
            List<BlockActor> path = new ArrayList<>(List.of(first));
            if (extend(path, balls, wanted)) return path;
        }
        return null;
    }

    static boolean extend(List<BlockActor> path, List<BlockActor> balls, Predicate<List<BlockActor>> wanted) {
        if (path.size() == 3) return wanted.test(path);
        BlockActor last = path.get(path.size() - 1);
        for (BlockActor next : balls) {
            if (!path.contains(next) && next.getData().color == last.getData().color
                    && Math.abs(next.getStrength() - last.getStrength()) <= 1 && Math.abs(next.getSlot() - last.getSlot()) <= 1) {
                path.add(next);
                if (extend(path, balls, wanted)) return true;
                path.remove(path.size() - 1);
            }
        }
        return false;
    }

    static void collect(h.d.a.r.a.b actor, List<BlockActor> balls) {
        if (actor instanceof BlockActor && ((BlockActor) actor).getData() != null && ((BlockActor) actor).getType() == BallType.BALL) {
            balls.add((BlockActor) actor);
        }
        if (actor instanceof h.d.a.r.a.e_2) {
            for (h.d.a.r.a.b child : ((h.d.a.r.a.e_2) actor).s_3) collect(child, balls);
        }
    }

    static float[] points(List<BlockActor> path) {
        float[] points = new float[2 * path.size()];
        for (int i = 0; i < path.size(); i++) {
            points[2 * i] = Play.stageX(path.get(i));
            points[2 * i + 1] = Play.stageY(path.get(i));
        }
        return points;
    }
}
