/*
 * Plays level 34 with boosters. openLevel34 records 33 three-star wins, opens the first barrier,
 * grants one of each given booster and brings up the start dialog, then returns the controller
 * whose scheduler state and board the tests read. Boosters are chosen by tapping their names and
 * placed on a ball through use. Each test checks a booster by its effect on the board and by the
 * counts in game data, and the coin balance decides whether a purchase goes through or the store
 * opens. The last test drags a chain forward and back with no booster.
 */
package app.level.map;

import static app.level.map.PlayTest.chain;
import static app.level.map.PlayTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Play;
import app.game.GameController;
import app.game.level.Board;
import app.game.level.Boosters;
import app.game.level.LevelState;
import app.level.model.Timer;

/** Boosters chosen before a level and used on the board do their job and are counted off; dragging back undoes a step. */
@RunWith(RobolectricTestRunner.class)
public class BoosterTest {

    @Test
    public void preLevelBoostersAddMovesPlaceBlastersAndRemoveAColour() {
        Play game = new Play();
        GameController controller = openLevel34(game, Boosters.basicBoosters);
        tap(game, "booster_moves");
        tap(game, "booster_blaster");
        tap(game, "booster_remove_color");
        game.tap("Play");
        Board board = controller.actionHandler.scheduler.tileGridController.board;
        // Counted right after Play, before the colour change runs, so this is the count to compare
        // once the wait is over.
        int colours = colours(board);
        game.waitFor(20); // the removed colour's balls flip to the new one 0.4 s apart

        LevelState round = controller.actionHandler.scheduler.state;
        // The moves booster adds 3 to the level's step value.
        assertEquals(round.level.stepValue + 3, round.getRemainingMoves());
        assertFalse(board.getNonFieldBalls().isEmpty());
        assertEquals(colours - 1, colours(board));
        // Each booster started at one, so zero shows each was spent once.
        for (Boosters.Booster booster : Boosters.basicBoosters) assertEquals(0, controller.gameData.getBoosterCount(booster));
    }

    @Test
    public void inLevelBoostersDoTheirJobAndWithNoneLeftCostCoins() {
        Play game = new Play();
        GameController controller = openLevel34(game, Boosters.infoBoosters);
        tap(game, "Play");
        game.waitFor(5);
        Board board = controller.actionHandler.scheduler.tileGridController.board;

        Board.Cell ball = board.getCell(2, 3);
        use(game, "booster_delete_one", ball);
        assertFalse(board.getBalls().contains(ball));

        // Kept as cell objects before the booster, so the check is against the balls that stood
        // there, not the ones that fill the spots afterwards.
        List<Board.Cell> neighbours = new ArrayList<>();
        // The eight cells around x 2, y 3, with the centre left out as the booster's target.
        for (int c = 1; c <= 3; c++) for (int r = 2; r <= 4; r++) if (c != 2 || r != 3) neighbours.add(board.getCell(c, r));
        use(game, "booster_clear_neighbor", board.getCell(2, 3));
        for (Board.Cell neighbour : neighbours) assertFalse(board.getBalls().contains(neighbour));

        use(game, "booster_joker", board.getCell(2, 3));
        // -1 is the colour a joker ball carries.
        assertEquals(-1, board.getCell(2, 3).getData().color);

        // Copied so the later comparison sees the order from before the shuffle, even if getBalls
        // hands back the board's own list.
        List<Board.Cell> order = new ArrayList<>(board.getBalls());
        use(game, "booster_shuffle", board.getCell(2, 3));
        assertNotEquals(order, board.getBalls());
        for (Boosters.Booster booster : Boosters.infoBoosters) assertEquals(0, controller.gameData.getBoosterCount(booster));

        tap(game, "booster_delete_one"); // none left: 5 for 125 coins, with 70 the store opens
        tap(game, "Buy");
        assertNotNull(game.find(game.ui().stage.d, "Add coins"));
        assertEquals(0, controller.gameData.getBoosterCount(Boosters.deleteOne));
        // Two backs leave the store and the purchase prompt before the next booster tap.
        game.back();
        game.back();
        game.waitFor(1);
        tap(game, "booster_shuffle"); // one for 50 coins
        tap(game, "Buy");
        // 70 less the 50 for one shuffle leaves 20.
        assertEquals(20, controller.gameData.getSpendableBalance());
        assertEquals(1, controller.gameData.getBoosterCount(Boosters.shuffle));
    }

    @Test
    public void draggingBackUndoesAStep() {
        Play game = new Play();
        GameController controller = openLevel34(game, new Boosters.Booster[0]);
        tap(game, "Play");
        game.waitFor(2);
        LevelState round = controller.actionHandler.scheduler.state;
        int moves = round.getRemainingMoves();
        // chain returns three balls' stage points as x, y pairs, so indices 0 to 5 hold the first,
        // second and third ball.
        float[] chain = chain(game.ui().stage.d, 3);
        // back from the third ball to the second leaves two, too short to play
        game.drag(new float[] {chain[0], chain[1], chain[2], chain[3], chain[4], chain[5], chain[2], chain[3]});
        game.waitFor(2);
        // An undone step costs no move and scores nothing.
        assertEquals(moves, round.getRemainingMoves());
        assertEquals(0, round.getCorrectedPoints());
    }

    /** Taps the booster on the board, then the ball. */
    static void use(Play game, String booster, Board.Cell ball) {
        // The booster must be showing on the board for this tap to find it.
        tap(game, booster);
        game.touch(Play.stageX((h.d.a.r.a.b) ball), Play.stageY((h.d.a.r.a.b) ball));
        game.waitFor(3);
    }

    /**
     * Counts distinct colours among the board's balls; a joker's -1 counts as one more colour.
     */
    static int colours(Board board) {
        Set<Integer> colours = new HashSet<>();
        for (Board.Cell ball : board.getBalls()) colours.add(ball.getData().color);
        return colours.size();
    }

    /** Levels 1 to 33 won with three stars and the first barrier open, as the program stores them; one of each booster given; level 34's start dialog. */
    static GameController openLevel34(Play game, Boosters.Booster[] boosters) {
        game.start();
        GameController controller = game.controller.get().gameController;
        // Levels 1 to 33 at three stars each give 99 stars.
        for (int level = 1; level < 34; level++) {
            controller.gameData.addGameResult(controller.levelManager.getLevel(level),
                    Timer.newBuilder().setIndex(50000).setCount(3).build(), 0, false, () -> { });
        }
        // Opens the first barrier straight in settings, so level 34 beyond it can start without
        // the map's unlock step.
        controller.settings.setBarrier(1);
        // An empty array grants nothing, which draggingBackUndoesAStep relies on.
        for (Boosters.Booster booster : boosters) controller.gameData.adjustSlot(booster, 1);
        tap(game, "Start");
        // what tapping level 34 on the map does (the map keeps its scroll between tests of a class)
        controller.actionHandler.startLevelRun(controller.levelManager.getLevel(34), null);
        game.waitFor(1);
        assertEquals(33, controller.gameData.pendingEvents.size()); // one per level won, however often the state was saved
        return controller;
    }
}
