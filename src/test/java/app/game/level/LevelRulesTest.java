/*
 * Starts the game through Play before each test and checks its rules on the live GameController.
 * The tests cover the level pack's load and validation, a round set up by hand from a level spec
 * and played through LevelEngine, brick scoring, and the lives, coins, booster and barrier
 * counters in ProgressManager. startRound() must keep its order because the engine's parts share
 * one board and one BoardGrid. findChain() and extend() search for a three-cell chain with the
 * game's own isValidSelection, so no test assumes a particular colouring. Progress changes go
 * through the real data object, so every test relies on the fresh start that Restart gives.
 */
package app.game.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.Play;
import app.game.GameController;
import app.game.LevelManager;
import app.board.view.BlockActor;
import app.game.board.LevelValidator;
import app.level.model.BallType;
import app.level.model.Feature;
import app.level.model.Leaderboard;
import app.level.model.ScoringConfig;
import app.level.model.Timer;
import app.skill.model.SkillModel;
import app.stats.merge.ProgressManager;
import app.support.Notifications;

/**
 * The game's model as the started program holds it: the level pack, a round set up from a level the
 * way the level start dialog does, moves through LevelEngine, and lives, coins, boosters and
 * barriers in ProgressManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = app.Restart.class)
public class LevelRulesTest {
    GameController game;

    @Before
    public void startGame() {
        Play play = new Play();
        play.start();
        game = play.controller.get().gameController;
    }

    @Test
    public void levelPackLoadsAndValidates() throws Exception {
        // A second LevelManager over the game's loader and level count, so load() runs fresh
        // instead of reusing the game's already loaded pack.
        LevelManager pack = new LevelManager(game.levelManager.loader, game.levelManager.levelCount);
        pack.load();
        assertEquals(235, pack.levels.size());
        // Each level's baseValue equals its 1-based position, so index 0 holds level 1.
        for (int i = 0; i < pack.levels.size(); i++) assertEquals(i + 1, pack.levels.get(i).baseValue);
        assertTrue(pack.featureLevels.containsKey(Feature.FEATURE_BLASTER));
        LevelValidator.validate(pack);
    }

    /** A round for level n, set up as LevelStartScreen's play button does. */
    LevelEngine startRound(int n) {
        LevelManager levels = game.levelManager;
        // Levels are numbered from 1 and the list from 0, so level n sits at index n - 1.
        ScoringConfig spec = levels.levels.get(n - 1);
        Board board = Notifications.createBoard(spec, BlockActor.FACTORY);
        LevelState session = new LevelState(spec, board, levels.keysUnlockedBy(n, levels.featureLevels), levels.getAvailableBoosters(spec));
        // The round is the game's own scheduler, so the new state replaces the one the game holds.
        LevelController2 round = game.actionHandler.scheduler;
        round.state = session;
        LevelEngine engine = round.tileGridController;
        engine.board = board;
        engine.objective = spec.getUnitType();
        // Turns the move-type weights into a cumulative distribution over five colours. Weights 1,
        // 1, 2, 0, 0 give 0.25, 0.5, 1.0, 1.0, 1.0. When every weight is 0, each colour gets 0.2
        // and the sums run 0.2 to 1.0. A non-zero total requires at least five entries.
        long total = 0;
        for (int w : spec.moveTypes_) total += w;
        double sum = 0;
        for (int c = 0; c < 5; c++) {
            sum += total == 0 ? 0.2 : spec.moveTypes_.get(c) / (double) total;
            engine.colorDistribution.weights[c] = sum;
        }
        engine.matcher.setBoard(board);
        // One BoardGrid over the board is made before the strategy, matcher, filler and planner
        // that take it, so all of them see the same points.
        engine.points = new BoardGrid(board);
        engine.defaultStrategy.init(board, engine.points);
        engine.components = new MatchFinder(board, engine.points);
        engine.filler = new GridFixer(board, engine.points, engine.random);
        engine.planner = new RandomSpawnPlanner(spec.getRangeConfig(), engine.points,
                session.availableFeatures.contains(Feature.FEATURE_BLASTER), engine.random);
        engine.level = session;
        // Called only after level is set, because the choice may depend on the session.
        engine.updateSelectionStrategy();
        SkillModel.Difficulty difficulty = SkillModel.Difficulty.NORMAL;
        engine.difficulty.difficulty = difficulty;
        List<Action> events = new ArrayList<>();
        // The cascade's events are collected, then the BALL cells they inserted are coloured and
        // re-optimised for NORMAL difficulty.
        engine.cascade(events, false);
        List<Board.Cell> cells = engine.getInsertedTiles(events, EnumSet.of(BallType.BALL), new HashSet<>());
        engine.assignColors(cells);
        engine.optimizeColors(cells, difficulty, true);
        return engine;
    }

    /** a chain of three cells found with the program's own selection rule */
    List<GridPoint> findChain(LevelController2 round, Board board) {
        // Scans rows from the top and cells from left to right. It returns the first three-cell
        // path that extend() finds from a start cell which isValidSelection also accepts with an
        // empty path, or null when no cell gives one.
        for (int y = 0; y < board.height; y++) {
            for (int x = 0; x < board.width; x++) {
                List<GridPoint> path = extend(round, board, new ArrayList<>(Arrays.asList(new GridPoint(x, y))));
                if (path != null && round.isValidSelection(x, y, new ArrayList<>())) return path;
            }
        }
        return null;
    }

    /**
     * Depth-first backtracking over the eight neighbours of the last cell. dx = dy = 0 and
     * positions off the board are left for isValidSelection to judge. Each accepted step is added
     * to the same list, and removed again when it leads to no complete path. Once three cells are
     * reached, that list is returned.
     */
    List<GridPoint> extend(LevelController2 round, Board board, List<GridPoint> path) {
        if (path.size() == 3) return path;
        GridPoint last = path.get(path.size() - 1);
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                if (!round.isValidSelection(last.column + dx, last.row + dy, path)) continue;
                path.add(new GridPoint(last.column + dx, last.row + dy));
                if (extend(round, board, path) != null) return path;
                path.remove(path.size() - 1);
            }
        }
        return null;
    }

    @Test
    public void roundStartsWithAChainAndAMoveClearsScoresAndRefills() {
        LevelEngine engine = startRound(2); // level 1 guides its first chains (a tutorial)
        LevelState state = game.actionHandler.scheduler.state;
        assertTrue(engine.hasConnections());
        List<GridPoint> chain = findChain(game.actionHandler.scheduler, engine.board);
        assertNotNull(chain);
        GridPoint end = chain.get(2);
        // The move is played at the chain's last cell, with the full path including that cell.
        LevelEngine.MoveResult result = engine.playMove(end.column, end.row, chain);
        assertTrue(result.success);
        assertTrue(result.score >= 600);
        state.applyMoveResult(result);
        assertEquals(result.score, state.getObjectiveCollected());
        // A successful move uses exactly one of the level's stepValue moves.
        assertEquals(state.level.stepValue - 1, state.getRemainingMoves());
        assertEquals(state.points >= state.level.scaleValue, state.isObjectiveReached());
        // After the move's clear and refill, no cell on the board is left free.
        for (int y = 0; y < engine.board.height; y++) {
            for (int x = 0; x < engine.board.width; x++) assertFalse(x + "," + y, engine.isFreeCell(x, y));
        }
        assertTrue("recoloured so that a chain remains", engine.hasConnections());
    }

    @Test
    public void invalidSelectionsFailAndAJokerMatchesAnyColour() {
        LevelEngine engine = startRound(2);
        LevelController2 round = game.actionHandler.scheduler;
        List<GridPoint> chain = findChain(round, engine.board);
        GridPoint a = chain.get(0), b = chain.get(1), c = chain.get(2);
        int colour = engine.board.getValue(a.column, a.row);
        // too short: no move is used
        assertFalse(engine.playMove(b.column, b.row, chain.subList(0, 2)).success);
        // not a neighbour of the last cell
        GridPoint far = null;
        // Picks the last ball in getBalls() order whose Chebyshev distance from b is over 1,
        // meaning it is not one of b's eight neighbours. The code treats getStrength as the column
        // and getSlot as the row. If no such ball exists, far stays null and the next lines fail.
        for (Board.Cell cell : engine.board.getBalls()) {
            if (Math.max(Math.abs(cell.getStrength() - b.column), Math.abs(cell.getSlot() - b.row)) > 1) far = new GridPoint(cell.getStrength(), cell.getSlot());
        }
        // Given a's colour, so only its distance from b can make the selection invalid.
        engine.board.setBallColor(far, colour);
        assertFalse(round.isValidSelection(far.column, far.row, chain.subList(0, 2)));
        // mixed colours
        engine.board.setBallColor(b, (colour + 1) % 5);
        assertFalse(round.isValidSelection(b.column, b.row, chain.subList(0, 1)));
        assertFalse(engine.playMove(c.column, c.row, chain).success);
        // a joker matches any colour, also at the start of a chain
        engine.board.setBallColor(b, -1);
        assertTrue(round.isValidSelection(b.column, b.row, chain.subList(0, 1)));
        engine.board.setBallColor(b, colour);
        // With b back to a's colour and a now a joker, the whole chain plays.
        engine.board.setBallColor(a, -1);
        assertTrue(engine.playMove(c.column, c.row, chain).success);
    }

    /** the start check ("No chains at beginning") and the fixer that recolours a board without chains */
    @Test
    public void aBoardWithoutChainsIsSeenAndRecoloured() {
        LevelEngine engine = startRound(1);
        for (Board.Cell cell : engine.board.getBalls()) {
            // Colour comes from the parity of column and row: 0 for even/even, 1 for an odd
            // column, 2 for an odd row and 3 for both. Horizontal, vertical and diagonal
            // neighbours each differ in at least one parity, so no two adjacent balls share a
            // colour and no chain exists.
            engine.board.setBallColor(new GridPoint(cell.getStrength(), cell.getSlot()), cell.getStrength() % 2 + 2 * (cell.getSlot() % 2));
        }
        assertFalse(engine.hasConnections());
        // Returns true here, and the board has a chain again afterwards.
        assertTrue(engine.filler.fixZeroMoves(engine.board.getBalls(), true));
        assertTrue(engine.hasConnections());
    }

    /** A brick that survives a clear scores every hit it took, counted before its hits are lowered. */
    @Test
    public void aBrickHitTwiceScoresBothHitsAndKeepsTheRest() {
        LevelEngine engine = startRound(28); // destroy all bricks
        Board board = engine.board;
        GridPoint brick = null;
        for (int y = 0; y < board.height; y++) {
            // The last brick in row-major order is used. Level 28 must contain one.
            for (int x = 0; x < board.width; x++) if (board.matches(x, y, Board.brickTypes)) brick = new GridPoint(x, y);
        }
        Board.Cell cell = board.cells[brick.row][brick.column];
        // The brick is given 3 hits so that it survives the two hits below.
        cell.setData(cell.getData().toBuilder().setHits(3).build());
        LevelEngine.HitTimes times = new LevelEngine.HitTimes();
        times.addTime(brick, 0);
        times.addTime(brick, 0);
        List<Action> events = new ArrayList<>();
        engine.applyHits(events, times, LevelEngine.brickRule, new java.util.HashMap<>());
        // The single event scores 150 for both hits, and the brick keeps 3 - 2 = 1.
        assertEquals(150, events.get(0).score);
        assertEquals(1, board.getWeight(brick.column, brick.row));
    }

    @Test
    public void livesAreLostAndComeBackOneEveryHalfHour() {
        ProgressManager data = game.gameData;
        assertEquals(5, data.getLives());
        data.loseLife();
        data.loseLife();
        assertEquals(3, data.getLives());
        assertFalse(data.hasMaxLives());
        Leaderboard lives = data.progress.instance;
        // Moving the stored total back 31 minutes completes one 30-minute regeneration with one
        // minute to spare. That gives 4 lives and about 29 minutes until the next one, less the
        // test's own running time, hence the range checked below.
        lives.total -= 31 * 60 * 1000L;
        assertEquals(4, data.getLives());
        int wait = data.getLifeRegenSeconds();
        assertTrue(wait > 28 * 60 && wait <= 29 * 60);
        // Five losses from 4 lives end at 0, not below it.
        for (int i = 0; i < 5; i++) data.loseLife();
        assertEquals(0, data.getLives());
    }

    @Test
    public void coinsAreAddedAndSpentButNeverBelowZero() {
        ProgressManager data = game.gameData;
        int start = data.getBalance();
        data.addCoins(100);
        assertEquals(start + 100, data.getBalance());
        boolean[] bought = {false};
        // A price of 35 taken from start + 100 leaves start + 65, and the action runs.
        assertTrue(shared.core.base.alerts.Notifications.tryRun(game, 35, "more_moves", () -> bought[0] = true));
        assertTrue(bought[0]);
        assertEquals(start + 65, data.getBalance());
        // A price of start + 66 is one more than the balance, so the purchase is refused, the
        // action is not run and the balance stays.
        assertFalse(shared.core.base.alerts.Notifications.tryRun(game, start + 66, "more_moves", () -> fail("bought without coins")));
        assertEquals(start + 65, data.getBalance());
        try {
            // Adding a negative amount throws IllegalStateException and leaves the balance
            // unchanged.
            data.addCoins(-1);
            fail("negative coins added");
        } catch (IllegalStateException expected) {
            assertEquals(start + 65, data.getBalance());
        }
    }

    @Test
    public void boosterCountsAddUpAndNeverGoNegative() {
        ProgressManager data = game.gameData;
        // 2 - 1 = 1. A further -2 would make -1, so it throws and the count stays 1.
        data.adjustSlot(Boosters.shuffle, 2);
        data.adjustSlot(Boosters.shuffle, -1);
        assertEquals(1, data.getBoosterCount(Boosters.shuffle));
        try {
            data.adjustSlot(Boosters.shuffle, -2);
            fail("negative booster count");
        } catch (IllegalStateException expected) {
            assertEquals(1, data.getBoosterCount(Boosters.shuffle));
        }
    }

    @Test
    public void barrierOpensAfterTwentyLevelsWithEnoughStars() {
        ProgressManager data = game.gameData;
        Barriers barriers = game.settings;
        assertEquals(40, barriers.getThreshold(1));
        assertEquals(90, barriers.getThreshold(2));
        assertEquals(150, barriers.getThreshold(3));
        assertEquals(Barriers.BarrierState.BARRIER_LOCKED, barriers.getBarrierState(1));
        // Levels 1 to 19 with 2 stars each and level 20 with 1 make 39 stars, one below barrier
        // 1's threshold of 40. That leaves it unlockable but not yet unlocking.
        for (int n = 1; n <= 20; n++) win(n, n == 20 ? 1 : 2);
        assertEquals(Barriers.BarrierState.BARRIER_UNLOCKABLE, barriers.getBarrierState(1));
        // The barrier sits after level 20, so level 21 stays closed until the barrier is set.
        assertTrue(barriers.isUnlockable(20));
        assertFalse(barriers.isUnlockable(21));
        // Replaying level 20 with 2 stars brings the count to 19 * 2 + 2 = 40, the threshold.
        win(20, 2);
        assertEquals(Barriers.BarrierState.BARRIER_UNLOCKING, barriers.getBarrierState(1));
        // Opening the barrier also records a time under barrier 1 in barrierTimes.
        barriers.setBarrier(1);
        assertEquals(Barriers.BarrierState.BARRIER_UNLOCKED, barriers.getBarrierState(1));
        assertTrue(barriers.isUnlockable(21));
        assertTrue(data.barrierTimes.containsKey(1));
    }

    void win(int level, int stars) {
        // The result's count carries the stars. The other arguments are passed as they are.
        Timer result = Timer.newBuilder().setCount(stars).setIndex(1000).build();
        game.gameData.addGameResult(game.levelManager.getLevel(level), result, 0.5f, false, () -> { });
    }
}
