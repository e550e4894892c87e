/*
 * Builds the pre-level dialog. The objective text depends on the saved best result for the level,
 * the booster cards are enabled per level, and a light row is filled from saved stats. The play
 * button's listener does the real work of starting a round. It creates the LevelState, rewires the
 * LevelEngine and its color weights onto the new board, and opens a GameScreen. It then derives a
 * difficulty from the player's recent games, fills and colors the starting board, plays the drop
 * animations, and records the start time in the progress data. These steps must run in that order,
 * because each one reads state that the previous step stored on the controller, scheduler or
 * engine.
 */
package app.board.view;

import app.game.GameController;
import app.game.LevelManager;
import app.game.level.Action;
import app.game.level.Board;
import app.game.level.LevelEngine;
import app.game.level.GridFixer;
import app.game.level.GridPoint;
import app.game.level.BoardGrid;
import app.game.level.Boosters;
import app.game.level.MatchFinder;
import app.game.level.RunAfterRunnable;
import app.game.level.RandomState;
import app.game.level.LevelController2;
import app.game.level.LevelController;
import app.game.level.LevelState;
import app.game.level.LevelStartRunnable;
import app.game.level.RandomSpawnPlanner;
import app.stats.merge.ProgressManager;
import app.skill.model.SkillConfig;
import app.skill.model.SkillModel;
import app.level.model.PendingLifeEvent;
import app.level.model.Feature;
import app.level.model.PowerType;
import app.level.model.Timer;
import app.level.model.Summary;
import app.level.model.Objective;
import app.level.model.Leaderboard;
import app.level.model.ScoringConfig;
import app.level.model.PhaseRule;
import app.level.model.BallType;
import app.game.actors.TutorialStage;
import app.game.actors.ActorFactory;
import app.level.map.GameScreen;
import app.level.map.TipAction;
import app.res.StringRes;
import app.ui.BaseUi;
import app.ui.PopupDialog;
import app.ui.Tag;
import app.core.AppBootstrap;
import app.support.Notifications;
import h.d.a.r.a.k.b;
import h.d.a.r.a.k.h_2;
import h.d.a.r.a.k.t;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Dialog shown before a level starts, with the level's objective, its progress,
 * the boosters to pick and the start button.
 */
public abstract class LevelStartScreen extends PopupDialog {
    /**
     * Taken from the controller's shaderHelper. It also supplies the dialog's UI context, the play
     * button and the button cell used in the layout.
     */
    public final UiFactory uiFactory;

    public LevelStartScreen(final GameController game, final ScoringConfig levelSpec) {
        super(game.shaderHelper.getContext(), false);
        uiFactory = game.shaderHelper;
        final BaseUi ui = uiFactory.getContext();

        final LevelController levels = game.actionHandler;
        final ProgressManager prefs = game.gameData;
        final Timer currentBest = prefs.getSolvedLevel(levelSpec.baseValue);
        String objective;
        if (currentBest == null) {
            objective = getFormattedObjective(ui, levelSpec);
        } else {
            // count acts as the number of stars earned. Three stars asks the player to beat the
            // best score in index. Two stars shows the threeStars threshold, and one star shows
            // the twoStars threshold. A saved result with 0 stars is logged and leaves the text
            // empty.
            boolean hasScore = currentBest.count >= 1;
            if (!hasScore) AppBootstrap.logError("currentBest without stars");

            objective = "";
            if (hasScore) {
                if (currentBest.count == 3) {
                    objective = ui.getFormattedText(StringRes.improve_best_score, currentBest.index);
                } else if (currentBest.count == 2) {
                    objective = ui.getFormattedText(StringRes.improve_stars, levelSpec.getEffectConfig().threeStars);
                } else {
                    objective = ui.getFormattedText(StringRes.improve_stars, levelSpec.getEffectConfig().twoStars);
                }
            }
        }

        final h_2 objectiveButton = ui.createLabel(objective);

        objectiveButton.B = true;
        objectiveButton.g();
        objectiveButton.j0(1, 1);
        t levels2 = new t();
        t levels2Left = new t();
        final List<BoosterPanel> levels2LeftActors = new ArrayList<>();
        b tmp;

        // Booster cards are built only when c_2.Q(game.activity) returns false. Otherwise the list
        // stays empty and the dialog has no booster choice.
        if (!h.g.b.d.d.o.c_2.Q(game.activity)) {
            boolean boughtAny = false;
            for (int i = 0; i < Boosters.basicBoosters.length; i++) {
                final Boosters.Booster booster = Boosters.basicBoosters[i];
                LevelCard Inventory = new LevelCard(game, booster);
                int padBottom = i == Boosters.basicBoosters.length - 1 ? 0 : 50; // no gap below the last card
                tmp = levels2Left.x0(Inventory);
                tmp.r(140);
                tmp.f(190);
                tmp.m(padBottom);

                levels2LeftActors.add(Inventory.cardItem);
                // A card is interactive only if hasBooster reports that booster for this level.
                // boughtAny records whether at least one card is interactive.
                if (!levels.hasBooster(levelSpec.baseValue, booster.type)) {
                    Inventory.cardItem.interactive = false;
                    Inventory.cardItem.refresh();
                } else {
                    Inventory.cardItem.interactive = true;
                    Inventory.cardItem.refresh();
                    boughtAny= true;
                }
            }

            // If no booster is available, the card list is emptied so the listener selects
            // nothing. The layout below then adds a spacer instead of the booster column.
            if (!boughtAny) {
                levels2LeftActors.clear();
                levels2Left.l0();
            }
        }

        // not supported when running as an instant app
        if (levelSpec.baseValue > 2 && h.g.b.d.d.o.c_2.Q(game.activity)) {
            // Both branches throw. In this mode, only levels 1 and 2 get past this point.
            if (uiFactory != null) {
                throw new UnsupportedOperationException("Implement this method to support instant app");
            }
            throw new NullPointerException();
        }

        // Runs when the play button fires. Each step reads state set by an earlier one. The
        // session is stored on the scheduler before the engine is rewired, the screen before the
        // difficulty, and the difficulty before the board is filled and colored.
        final h.d.a.r.a.l.d_2 listener = new h.d.a.r.a.l.d_2() {
            @Override
            public void b(h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor) {
                // Boosters are collected in card order, from cards that are currently selected.
                ArrayList<Boosters.Booster> selectedBoosters = new ArrayList<>();
                for (int j = 0; j < levels2LeftActors.size(); j++) {
                    if (levels2LeftActors.get(j).selected) {
                        selectedBoosters.add(levels2LeftActors.get(j).booster);
                    }
                }
                int levelNumber = levelSpec.baseValue;
                GameController owner = levels.game;
                LevelManager repository = owner.levelManager;
                Board.BoardFactory blockStyle = owner.shaderHelper.getBoardFactory().slimeStyle;
                // Levels are stored zero-based, so level number 1 reads index 0.
                ScoringConfig spec = repository.levels.get(levelNumber - 1);
                Board board = Notifications.createBoard(spec, blockStyle);
                Set features = repository.keysUnlockedBy(levelNumber, repository.featureLevels);
                Set<PowerType> goals = repository.getAvailableBoosters(spec);
                LevelState session = new LevelState(spec, board, features, goals);
                session.preLevelBoosters = selectedBoosters;
                // At least one life is needed to start. With zero lives, the error is logged, a
                // pending dialog is shown and the method returns before any controller, engine or
                // screen state is changed.
                int lifeCount = levels.game.gameData.getLives();
                boolean hasLives = lifeCount > 0;
                String noLives = "cannot start level " + session.level.baseValue + ", life-count: " + lifeCount;
                if (!hasLives) {
                    AppBootstrap.logError(noLives);
                }
                if (!hasLives) {
                    levels.game.currentScreen.showPendingDialog("You cannot start the level as you don't have any lives.");
                    return;
                }

                // From here on, the session is the scheduler's state and its board is the engine's
                // board. Later steps read both through the scheduler.
                LevelController2 round = levels.scheduler;
                round.state = session;
                LevelEngine engine = round.tileGridController;
                if (engine == null) {
                    throw new NullPointerException();
                }
                engine.board = session.field;
                engine.objective = session.level.getUnitType();
                RandomState colorPicker = engine.colorDistribution;
                ScoringConfig sessionLevel = session.level;
                if (colorPicker == null) {
                    throw new NullPointerException();
                }
                // cumulative color probabilities; without weights all five colors are equally likely
                List<Integer> weights = sessionLevel.moveTypes_;
                // Exactly five weights are required. Each stored value is the running share of the
                // total. For example, weights 1, 1, 2, 0, 4 (total 8) give 0.125, 0.25, 0.5, 0.5
                // and 1.0. An empty list gives 0.2, 0.4, 0.6, 0.8 and 1.0.
                if (weights.size() == 0) {
                    for (int color = 0; color < 5; color++) {
                        colorPicker.weights[color] = (color + 1.0) / 5.0;
                    }
                } else {
                    AppBootstrap.checkStateFormatted(weights.size() == 5, "weights.size != NUM_COLORS: %s, %s", weights.size(), 5);
                    // The weights are summed as a long, so five large int weights cannot overflow
                    // before the total is checked against Integer.MAX_VALUE.
                    long totalWeight = 0L;
                    for (Integer weight : weights) {
                        totalWeight += (long) weight.intValue();
                    }
                    AppBootstrap.checkStateFormatted(totalWeight <= Integer.MAX_VALUE, "totalWeight too big: %s", totalWeight);
                    double cumulative = 0.0;
                    for (int color = 0; color < 5; color++) {
                        cumulative += (double) weights.get(color).intValue() / (double) totalWeight;
                        colorPicker.weights[color] = cumulative;
                    }
                }
                // The engine's helpers are rebuilt for the new board. The BoardGrid created here
                // is shared by the default strategy, MatchFinder, GridFixer and
                // RandomSpawnPlanner, so it must exist before any of them.
                engine.matcher.setBoard(engine.board);
                engine.points = new BoardGrid(engine.board);
                engine.defaultStrategy.init(engine.board, engine.points);
                engine.components = new MatchFinder(engine.board, engine.points);
                engine.filler = new GridFixer(engine.board, engine.points, engine.random);
                // The planner gets blaster support only when the session's unlocked features
                // include FEATURE_BLASTER.
                engine.planner = new RandomSpawnPlanner(session.level.getRangeConfig(), engine.points,
                        session.availableFeatures.contains(Feature.FEATURE_BLASTER), engine.random);
                // Clears the active booster and bonus time left from a previous round before the
                // selection strategy is recomputed for this level.
                engine.activeBooster = null;
                engine.bonusTime = false;
                engine.level = session;
                engine.updateSelectionStrategy();

                GameController gameOwner = levels.game;
                if ((ActorFactory) gameOwner.shaderHelper == null) {
                    throw new NullPointerException();
                }
                // The screen is stored as the scheduler's view before navigation, so the steps
                // below can reach it through scheduler.view.
                GameScreen screen = new GameScreen(gameOwner);
                levels.scheduler.view = screen;
                levels.game.navigateTo(screen);

                Tag settings = levels.game.uiManager.host;
                ProgressManager store = levels.game.gameData;
                List<PendingLifeEvent> history;
                synchronized (store) {
                    history = store.pendingEvents;
                }
                // Player skill is the average difficulty of the recorded games, plus winFactor
                // times how far actual wins stray from expected wins, relative to expected wins.
                // SkillConfig is loaded first so its values are current.
                SkillConfig.load(settings);
                float difficultySum = 0.0F;
                float wins = 0.0F;
                float expectedWins = 0.0F;
                for (PendingLifeEvent record : history) {
                    difficultySum += record.value;
                    if (record.won) {
                        wins += 1.0F;
                    }
                    expectedWins += record.scaleFactor;
                }
                float games = history.size();
                // pad a short history with default games
                if (history.size() < SkillConfig.baseSkillWeight) {
                    // A history shorter than baseSkillWeight is padded with default games. For
                    // example, with baseSkillWeight 10 and 4 recorded games, 6 are added. Each
                    // added game counts as won, as expected to win and as played at baseSkill
                    // difficulty, which pulls the win ratio toward 1 and the average toward
                    // baseSkill.
                    float missing = SkillConfig.baseSkillWeight - history.size();
                    wins += missing;
                    expectedWins += missing;
                    games += missing;
                    difficultySum += missing * SkillConfig.baseSkill;
                }
                float averageDifficulty = difficultySum / games;
                // For example, 8 wins against 10 expected gives -0.2, so skill lands 0.2 times
                // winFactor below the average difficulty.
                float winAdjustment = wins / expectedWins - 1.0F;
                float playerSkill = SkillConfig.winFactor * winAdjustment + averageDifficulty;
                h.d.a.e_2.a_4.h("playerskill",
                        String.format("games + bias: %f, wins %f, expected wins %f, avg difficulty %f, adjustment for wins %f, new player skill %f",
                                games, wins, expectedWins, averageDifficulty, winAdjustment, playerSkill));
                Summary stats = levels.game.gameData.getLevelStats(levels.scheduler.state.level.baseValue);
                boolean finished = stats.count > 0;
                // The level offset starts at levelIncrement and drops by attemptDecrement for each
                // previous attempt (stats.level), but never below maxLevelDecrement. For example,
                // an increment of 1, a decrement of 0.25 and 6 attempts give -0.5, which is raised
                // to the floor if the floor is higher.
                float levelOffset = SkillConfig.levelIncrement - stats.level * SkillConfig.attemptDecrement;
                float minOffset = SkillConfig.maxLevelDecrement;
                float difficulty = playerSkill + (levelOffset < minOffset ? minOffset : levelOffset);
                h.d.a.e_2.a_4.h("g", "attempts: " + stats.level + " finished: " + finished + " difficulty: " + difficulty);
                SkillModel.Difficulty roundDifficulty = new SkillModel.Difficulty(difficulty);
                // The round's difficulty is kept on the controller as pendingResult. It is also
                // passed to the event tracker and to the engine below.
                levels.pendingResult = roundDifficulty;

                LevelController2 currentRound = levels.scheduler;
                currentRound.inSelection = false;
                currentRound.eventTracker.startLevel(currentRound.state.level, roundDifficulty);
                ScoringConfig roundLevel = currentRound.state.level;
                GameScreen gameScreen = (GameScreen) currentRound.view;
                gameScreen.ready = false;
                // The objective popup is shown while ready is false. A TipAction is added only
                // when all of these hold: no game is recorded or the last one was lost, the level
                // has no timing config, and it is a POINTS level numbered 4 to 15.
                gameScreen.f0(MessagePopup.ofObjective(gameScreen.game.shaderHelper, roundLevel, gameScreen.resumeAction));
                ProgressManager screenStore = gameScreen.game.gameData;
                boolean lastGameWon = screenStore.pendingEvents.size() > 0
                        && screenStore.pendingEvents.get(screenStore.pendingEvents.size() - 1).won;
                if (!lastGameWon && !roundLevel.hasTimingConfig()) {
                    int number = roundLevel.baseValue;
                    if (number >= 4 && number <= 15 && roundLevel.getUnitType() == Objective.POINTS) {
                        gameScreen.x(h.d.a.e_2.I(1.5F, new TipAction(gameScreen)));
                    }
                }

                // Gathers the actions that bring the starting tiles onto the board. The screen
                // plays them before the level starts.
                ArrayList<Action> chains = new ArrayList<>();
                LevelEngine roundEngine = currentRound.tileGridController;
                BallType ball = BallType.BALL;
                // Blaster, diamond and timer values are reset so nothing carries over from a
                // previous round.
                roundEngine.blasterCount = 0;
                roundEngine.diamondCount = 0;
                roundEngine.timer.value = 0.0F;
                roundEngine.difficulty.difficulty = roundDifficulty;
                HashMap counters = new HashMap<>();
                // Colored cells are recorded by grid point with their color and then emptied, so
                // the fill treats them as free. Their colors are applied back through setCounter
                // after the fill.
                for (Board.Cell cell : roundEngine.board) {
                    if (cell.getData().hasColor()) {
                        counters.put(roundEngine.points.cellAt(cell.getStrength(), cell.getSlot()), cell.getData().color);
                        roundEngine.board.clearCell(cell.getStrength(), cell.getSlot());
                    }
                }
                // When the level's enabled flag is set, the board is filled through cascade.
                // Otherwise a BALL tile is inserted into every free cell, row by row from y 0.
                boolean filledAtStart = roundEngine.level.level.enabled;
                roundEngine.timer.value = 0.0F;
                // Diamond cells are emptied before the fill as well, so the fill places tiles
                // there. The loop below then turns those cells back into diamonds.
                List<Board.Cell> markedCells = roundEngine.board.getDiamonds();
                HashSet<GridPoint> diamonds = new HashSet<>();
                for (Board.Cell cell : markedCells) {
                    diamonds.add(new GridPoint(cell.getStrength(), cell.getSlot()));
                    roundEngine.board.clearCell(cell.getStrength(), cell.getSlot());
                }
                if (filledAtStart) {
                    roundEngine.cascade(chains, false);
                } else {
                    for (int y = 0; y < roundEngine.board.height; y++) {
                        for (int x = 0; x < roundEngine.board.width; x++) {
                            if (roundEngine.isFreeCell(x, y)) {
                                roundEngine.insertTile(chains, x, y, ball);
                            }
                        }
                    }
                }
                // marked cells become diamonds
                for (GridPoint point : diamonds) {
                    Board.Cell cell = roundEngine.board.getCell(point.column, point.row);
                    PhaseRule.Builder builder = PhaseRule.newBuilder();
                    BallType diamond = BallType.DIAMOND;
                    builder.m();
                    builder.setBallType(diamond);
                    cell.setData((PhaseRule) builder.build());
                }
                // Runs after the fill and the diamond step, so the recorded colors land on the
                // cells that are now in place.
                for (Map.Entry entry : (Set<Map.Entry>) counters.entrySet()) {
                    GridPoint key = (GridPoint) entry.getKey();
                    roundEngine.setCounter(roundEngine.board.getCell(key.column, key.row), (Integer) entry.getValue());
                }
                // The inserted BALL tiles are colored, and then optimizeColors adjusts them for
                // the round's difficulty. If no connections exist afterwards, the level cannot be
                // played, so this throws with the board in the message.
                List<Board.Cell> newCells = roundEngine.getInsertedTiles(chains, EnumSet.of(ball), counters.keySet());
                roundEngine.assignColors(newCells);
                roundEngine.optimizeColors(newCells, roundDifficulty, true);
                if (!roundEngine.hasConnections()) {
                    throw new IllegalStateException("No chains at beginning of level!\n" + roundEngine.board);
                }
                // playActions gets a RunAfterRunnable wrapping LevelStartRunnable as its callback,
                // after the drop actions.
                LevelStartRunnable starter = new LevelStartRunnable(currentRound);
                LevelController2.LevelView roundListener = currentRound.view;
                RunAfterRunnable callback = new RunAfterRunnable(currentRound, starter);
                ((GameScreen) roundListener).playActions(chains, callback);

                ProgressManager lifeStore = levels.game.gameData;
                if (lifeStore == null) {
                    throw new NullPointerException();
                }
                // Stores the current time as endTime in the progress data, together with the 8 bit
                // of bitField0, and then saves the state.
                h.d.a.e_2.a_4.d("c", "setPendingLife()");
                h.g.e.m_2.b dataBuilder = lifeStore.progress;
                long currentTimeMillis = System.currentTimeMillis();
                dataBuilder.m();
                Leaderboard playerData = (Leaderboard) dataBuilder.b_3;
                playerData.bitField0 |= 8;
                playerData.endTime = currentTimeMillis;
                lifeStore.saveState();
            }
        };

        final h.d.a.r.a.k.a start = uiFactory.createPlayButton(listener);

        // Lights one column for each count taken from the level's saved info. The count must not
        // exceed the length of columnGroups and columnLabels.
        int maxBoostersPlayable = game.gameData.getLevelStats(levelSpec.baseValue).getInfo().count;
        BoardPanel lights = new BoardPanel(game);
        for (int i = 0; i < maxBoostersPlayable; i++) {
            lights.columnGroups[i].f0(lights.columnLabels[i]);
        }

        // The constructor casts itself to TutorialStage, so every concrete subclass must be one.
        TutorialStage dialog = (TutorialStage) this;
        t objLtr = new t();

        tmp = objLtr.x0(new h.d.a.r.a.k.e_2(dialog.game.getDrawable(dialog.uiFactory.getObjectiveIcon(levelSpec.getUnitType())), h.d.a.s.z.stretch, 1));
        tmp.q(80);
        tmp.m(15);
        tmp.k(-10);

        objLtr.x0(dialog.game.createTextLabel(dialog.game.getText(StringRes.level)+" "+levelSpec.baseValue));

        // Content is assembled in l1 in this order: the objective icon with the level number, the
        // lights, the objective text, levels2, the booster cards or a spacer when there are none,
        // and the play button.
        t l1 = new t();
        l1.x0(objLtr);
        l1.L0();

        b wWithLight = l1.x0(lights);
        wWithLight.r(400);
        wWithLight.f(158);
        wWithLight.r = b.N;
        wWithLight.q = b.O;
        wWithLight.k(20);
        l1.L0();

        b tmp1 = l1.x0(objectiveButton);
        tmp1.a = h.d.a.r.a.k.z.g_2.b(400);
        tmp1.r = b.N;
        tmp1.o = b.L;
        tmp1.l(60);
        tmp1.m(60);

        l1.L0().n(40);

        tmp = l1.x0(levels2);
        tmp.a(1);
        tmp.l(60);
        tmp.m(90);
        tmp.k(20);
        if (!levels2LeftActors.isEmpty()) {
            l1.L0();
            tmp = l1.x0(levels2Left);
            tmp.a(1);
            tmp.l(30);
            tmp.m(30);
        } else {
            l1.L0().f(50);
        }

        l1.L0();

        b<h.d.a.r.a.k.a> cell = uiFactory.addButton(l1, start, true);
        cell.n(40);
        cell.k(30);

        contentTable.x0(l1);

        b0(500.0F);
    }

    /**
     * Pairs a booster's title label with its BoosterPanel. cardItem is exposed so the dialog can
     * switch its interactivity and read its selection.
     */
    public static class LevelCard extends t {
        public final h_2 titleLabel;
        public final BoosterPanel cardItem;

        public LevelCard(GameController game, Boosters.Booster booster) {
            titleLabel = new h_2(game.getString(booster.titleRes), game.shaderHelper.getContext().labelStyle);
            titleLabel.B = true;
            titleLabel.g();
            titleLabel.j0(1, 1);
            cardItem = new BoosterPanel(game, booster);
            b tmp = x0(titleLabel);
            tmp.r(185.45454F);
            tmp.d();
            tmp.a(4);
            L0();
            tmp = x0(cardItem);
            tmp.r(145.45454F);
            tmp.f(145.45454F);
            tmp.e();
        }
    }

    /**
     * Chooses the text by the objective's ordinal. 0 shows the points target from scaleValue, 1
     * slime, 2 diamonds and 3 bricks. Any other ordinal throws, so a reordered or added Objective
     * constant changes or breaks this mapping.
     */
    public static String getFormattedObjective(BaseUi game, ScoringConfig spec) {
        switch (spec.getUnitType().ordinal()) {
            case 0:
                return game.getFormattedText(StringRes.score_objective_with_points, spec.scaleValue);
            case 1:
                return game.getText(StringRes.clear_all_slime);
            case 2:
                return game.getText(StringRes.collect_all_diamonds);
            case 3:
                return game.getText(StringRes.destroy_all_bricks);
            default:
                throw new IllegalStateException("Unknown objective: "+spec.getUnitType());
        }
    }

}
