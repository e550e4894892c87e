/*
 * Runs the rules of one solvable level: pre-level boosters, the player's finished selections, the
 * bonus round, star scoring on completion and crash handling. A selection goes through
 * finishSelection into the LevelEngine held in tileGridController, and the resulting actions are
 * played on the view, cast to GameScreen. A callback after playback then chooses between the
 * winning bounce, level failure, or waiting for the next move. The fields view, state and listener
 * are shared by every method and must be set first; finishSelection checks all of them. The
 * listener is always cast to LevelController to reach the game. startLevel and pause switch the
 * active flag and the tracker's clock together.
 */
package app.game.level;

import static app.core.AppBootstrap.checkState;
import static app.core.AppBootstrap.checkStateFormatted;

import app.board.view.BoosterPanel;
import app.board.view.BoosterDialog;
import app.board.view.CompletionPanel;
import app.board.view.LevelScreen2;
import app.core.AppBootstrap;
import app.core.MediationSetup;
import app.game.GameController;
import app.game.board.BoundedPriorityQueue;
import app.game.board.EntryValueComparator;
import app.game.board.ValueRemapper;
import app.stats.merge.ProgressManager;
import app.level.map.PlayfieldGroup;
import app.level.map.GameScreen;
import app.level.model.PhaseRule;
import app.level.model.MirrorMode;
import app.level.model.EffectConfig;
import app.level.model.Level2;
import app.level.model.PowerType;
import app.level.model.Report;
import app.level.model.ScoringConfig;
import app.level.model.Timer;
import app.res.StringRes;
import app.social.signin.GamesModels;
import app.social.signin.SignInManager;
import app.ui.ActivityUi;
import app.ui.BaseUi;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Class for controlling the 'business logic' of a solvable level.
 */
public class LevelController2 {

	/**
	 * Shared do-nothing task, used as the default callback.
	 */
	public static final Runnable NO_OP = new Runnable() {
		@Override public void run() {
		}
	};

	/** Runs after bought moves are shown; the moves are already in the state by then. */
	public static final Runnable onMovesAdded = NO_OP;
	/**
	 * Receives the clock start and stop, booster usages and final level stats.
	 */
	public final LevelTracker eventTracker;
	/**
	 * Created in the constructor and owned by this controller for its whole life.
	 */
	public final LevelEngine tileGridController;
	/**
	 * In NONE mode, completeLevel logs missing star thresholds and throws when a finished level
	 * earns zero stars.
	 */
	public ProgressMode mode = ProgressMode.NONE;
	/**
	 * Always cast to GameScreen before use.
	 */
	public LevelView view;
	public LevelState state;
	/**
	 * Always cast to LevelController, so other implementations would fail at those casts.
	 */
	public LevelEventListener listener;
	/**
	 * Set by startLevel and cleared by pause and handleLevelCrash.
	 */
	public boolean active;
	/**
	 * Cleared by finishSelection once a move has been played; setBoosterActivated refuses to run
	 * while it is true.
	 */
	public boolean inSelection;

	public LevelController2(LevelTracker eventTracker) {
		this.tileGridController = new LevelEngine();
		this.eventTracker = eventTracker;
	}

	/**
	 * Applies only the first queued pre-level booster; with an empty list the callback runs at
	 * once. Ordinal 0 adds moves, 1 adds blasters and 2 recolors balls. After any handled case,
	 * one unit of that booster is taken from the saved slots; an unknown type throws before that
	 * happens.
	 */
	public static void applyPrelevelBooster(LevelController2 controller, Runnable callback) {
		if (controller.state.preLevelBoosters.isEmpty()) {
			callback.run();
			return;
		}

		final Boosters.Booster booster = controller.state.preLevelBoosters.get(0);
		Runnable removeActiveListener = new RemoveListenerTask(controller, booster, callback);

		switch (booster.type.ordinal()) {
		case 0: {
			// The moves are added before the animation, so the animation shows a count that is
			// already in the state.
			controller.state.addedMoves += 3;
			GameScreen screen = (GameScreen)controller.view;
			screen.f0(new CompletionPanel(screen.game, () -> screen.animateMovesThen(removeActiveListener)));
			break;
		}
		case 1: {
			List<Action> actions = new ArrayList<>();
			LevelEngine engine = controller.tileGridController;
			// Exactly four blasters are added, each at the engine's current difficulty, with the
			// cell at (0, 0) as the last argument.
			for (int i = 0; i < 4; i++) {
				engine.addRandomBlaster(actions, engine.difficulty.difficulty, engine.points.cellAt(0, 0));
			}
			((GameScreen)controller.view).playActions(actions, removeActiveListener);
			break;
		}
		case 2: {
			LevelEngine engine = controller.tileGridController;
			List<Action> actions = new ArrayList<>();
			// One counter for each of the five colors 0..4; a ball value outside that range would
			// throw here.
			int[] colorCounts = new int[5];
			ArrayList<Board.Cell> cells = (ArrayList<Board.Cell>)engine.board.getBalls();
			for (Board.Cell cell : cells) {
				colorCounts[engine.board.getValue(cell.getStrength(), cell.getSlot()).intValue()]++;
			}
			// keep the two most frequent colors
			Comparator<Comparable<Object>> natural = BoundedPriorityQueue.NATURAL_ORDER;
			EntryValueComparator comparator = new EntryValueComparator(false, natural, natural);
			// With capacity 2, each add is followed by removing the queue head until no more than
			// two entries remain, so after all five colors only two entries are left.
			BoundedPriorityQueue topColors = new BoundedPriorityQueue<>(2, comparator);
			for (int color = 0; color < 5; color++) {
				Integer key = color;
				Integer count = colorCounts[color];
				topColors.queue.add(new AbstractMap.SimpleImmutableEntry<>(key, count));
				while (topColors.queue.size() > topColors.capacity) {
					topColors.queue.remove();
				}
			}
			if (topColors.queue.size() <= 1) {
				h.d.a.e_2.a_4.j("u0", "Only one color at the beginning");
			} else {
				// The key at position 1 is the source color and the key at position 0 is the
				// target. For example, if sortedKeys gives [2, 4], every ball of color 4 becomes
				// color 2.
				int fromColor = (Integer)((LinkedList)topColors.sortedKeys()).get(1);
				int toColor = (Integer)((LinkedList)topColors.sortedKeys()).get(0);
				// Resetting the timer spaces the recolors 0.4 s apart: the first starts at 0, the
				// next at 0.4, then 0.8.
				engine.timer.value = 0.0f;
				for (Board.Cell cell : cells) {
					if (engine.board.getValue(cell.getStrength(), cell.getSlot()).intValue() == fromColor) {
						PhaseRule.Builder builder = PhaseRule.newBuilder(cell.getData());
						builder.setColor(toColor);
						cell.setData(builder.build());
						float delay = engine.timer.value;
						// The action keeps the old color, since the cell data already holds the
						// new one.
						actions.add(new CountedAction(cell, ActionType.RECOLOR, delay, fromColor));
						engine.timer.add(0.4f);
					}
				}
			}
			((GameScreen)controller.view).playActions(actions, removeActiveListener);
			break;
		}
		default:
			throw new IllegalStateException("Not a prelevel booster: " + booster.type);
		}
		((LevelController)controller.listener).game.gameData.adjustSlot(booster, -1);
	}

	/**
	 * Turns the corrected points into 0 to 3 stars and records them with the current time as a
	 * Timer result. If the level can be unlocked, it stores that result and submits two
	 * leaderboard scores. It then finishes the level in the UI, may build a booster gift dialog
	 * and shows LevelScreen2 with the old and new results.
	 */
	public static void completeLevel(LevelController2 controller) {

		int points = controller.state.getCorrectedPoints();

		EffectConfig effectConfig;
		ScoringConfig level = controller.state.level;
		if (!level.hasEffectConfig()) {
			if (controller.mode == ProgressMode.NONE)
				h.d.a.e_2.a_4.j("p", "No star thresholds defined");
			// fallback thresholds
			EffectConfig.Builder builder = EffectConfig.newBuilder();
			builder.setOneStar(1000);
			builder.setTwoStars(2000);
			builder.setThreeStars(3000);
			effectConfig = builder.build();
		} else {
			effectConfig = level.getEffectConfig();
		}

		int stars = 0;
		// Checked from the highest threshold down. With the fallback values, 2500 points gives 2
		// stars and 900 gives 0, which throws in NONE mode and otherwise stays 0.
		if (points >= effectConfig.getThreeStars()) {
			stars = 3;
		} else if (points >= effectConfig.getTwoStars()) {
			stars = 2;
		} else if (points >= effectConfig.getOneStar()) {
			stars = 1;
		} else if (controller.mode == ProgressMode.NONE) {
			String message = "Zero stars: " + level.baseValue + ", points: " + points;
			throw new IllegalStateException(message);
		}

		Timer.Builder builder = Timer.newBuilder();
		builder.setTime(System.currentTimeMillis());
		// The Timer result holds the points in index and the stars in count.
		builder.setIndex(points);
		builder.setCount(stars);
		Timer newResult = builder.build();

		LevelController levelController = ((LevelController)controller.listener);
		int currentLevel = levelController.scheduler.state.level.baseValue;
		Timer previousResult = levelController.game.gameData.getSolvedLevel(currentLevel);
		// No stored result for this level means this is its first solve.
		boolean firstTimeSolved = previousResult == null;

		if (firstTimeSolved && levelController.game.gameData.getSolvedLevel(currentLevel + 1) != null) {
			AppBootstrap.warnMessage("firstTimeSolved, but nextLevel is solved (1)");
		}
		// Zero when the level was never solved; handed to LevelScreen2 to compare with the new
		// points.
		int previousPoints = previousResult != null ? previousResult.index : 0;

		if (!levelController.game.settings.isUnlockable(levelController.scheduler.state.level.baseValue)) {
			MediationSetup.ensureInitialized();
			checkState(false, "omitting storeSuccess in prod");
		} else {

			// Only this branch stores the result and submits scores.
			levelController.game.gameData.addGameResult(levelController.scheduler.state.level, newResult, levelController.pendingResult.value, false, levelController.reportDoneTask);

			// Submit leaderboard scores when signed in
			MediationSetup.ensureInitialized();
			GamesModels service = levelController.game.connector;

			String leaderboardId = levelController.game.getString(StringRes.leaderboard_highest_level);
			// The highest-level board receives the last unlocked level, and only while signed in.
			long leaderboardScore = levelController.game.settings.getLastUnlocked();
			SignInManager signIn = (SignInManager)service;
			if (signIn.isSignedIn()) {
				h.g.b.d.h.f_2.j.submitScore(signIn.getApiClient(), leaderboardId, leaderboardScore);
			}

			service = levelController.game.connector;
			leaderboardId = levelController.game.getString(StringRes.leaderboard_most_points);
			Barriers levelManager = levelController.game.settings;
			int totalPoints = 0;
			// Levels are numbered from 1, and unsolved levels add 0. For example, results of 1200,
			// none and 800 give 2000.
			for (int i = 1; i <= levelManager.barrierCount; i++) {
				Timer levelResult = ((ProgressManager)levelManager.host).getSolvedLevel(i);
				totalPoints += levelResult == null ? 0 : levelResult.index;
			}
			leaderboardScore = totalPoints;

			signIn = (SignInManager)service;
			if (signIn.isSignedIn()) {
				h.g.b.d.h.f_2.j.submitScore(signIn.getApiClient(), leaderboardId, leaderboardScore);
			}
		}
		levelController.game.uiManager.finishLevelWith(levelController.scheduler.state, Report.Outcome.SUCCESS, newResult.count, firstTimeSolved);

		ClearRequest request = new ClearRequest(levelController, currentLevel, firstTimeSolved);

		// The level list is zero-based, so level n sits at index n - 1.
		final ScoringConfig unlocked = levelController.game.levelManager.levels.get(currentLevel - 1);
		BoosterDialog introduction = null;
		if (unlocked.hasDataConfig() && unlocked.getDataConfig().hasPowerType()) {
			PowerType type = unlocked.getDataConfig().getPowerType();
			Level2 level2 = (Level2)levelController.game.gameData.localState.instance;
			// The power introduction is offered only if the power type is not yet among the
			// player's known move kinds.
			// Only in-level boosters have a gift; the pre-level ones (findByType null) have none.
			if (!level2.getMoveKindsList().contains(type) && Boosters.findByType(type) != null) {
				Boosters.InfoBooster booster = Boosters.findByType(type);
				introduction = BoosterDialog.createGift(levelController.game, booster, new CellAddAcceptor(levelController, type));
			}
		}
		GameController game = levelController.game;
		LevelScreen2 levelScreen = new LevelScreen2(levelController.game, currentLevel, newResult, request, previousPoints, introduction);

		game.currentScreen.showDialog(levelScreen);
	}

	/**
	 * Marks bonus time, then puts blasters on up to three distinct random balls, each using one
	 * move. It clears the board, adds the actions' summed scores to the state and plays them
	 * before OptionalStepRunnable gets the callback.
	 */
	public static void runBonusRound(LevelController2 controller, final Runnable callback) {

		controller.tileGridController.bonusTime = true;
		List<Action> actions = new ArrayList<>();
		LevelEngine engine = controller.tileGridController;

		engine.timer.value = 0;
		engine.timer.add(0.1f);

		// At most three bonus blasters: 5 remaining moves give 3, and 2 give 2.
		int moveCount = Math.min(engine.level.getRemainingMoves(), 3);
		// The loop body runs once; both paths end in break, so it only lets the empty case leave
		// early.
		while (true) {
			ArrayList<Board.Cell> cells = (ArrayList<Board.Cell>)engine.board.getBalls();
			int remaining = moveCount;
			remaining = Math.min(cells.size(), remaining);
			if (remaining < 0)
				remaining = 0;

			// With no balls or no moves left, currentMove is set to the level's stepValue plus
			// addedMoves, and actions stays empty.
			if (remaining == 0) {
				h.d.a.e_2.a_4.d("u0", "No balls in bonus round. grid:\n" + engine.board);
				LevelState levelState = engine.level;
				levelState.currentMove = levelState.level.stepValue + levelState.addedMoves;
				break;
			}

			// pick distinct random indices without replacement
			ValueRemapper remapper = engine.colorSource;
			int size = cells.size();
			checkState(remaining >= 0, "k must not be negative");
			checkStateFormatted(remaining <= size, "k out of range: %s, %s", remaining, size);
			List<Integer> indices;
			if (remaining == 0) {
				indices = Collections.emptyList();
			} else {
				// Draws without replacement: each round picks from a shrinking range size - i, and
				// the map records which index now stands in for the picked slot, so no index is
				// drawn twice.
				HashMap<Integer, Integer> swapped = new HashMap<>(remaining);
				ArrayList<Integer> picked = new ArrayList<>(remaining);
				for (int i = 0; i < remaining; i++) {
					Random random = remapper.random;
					int bound = size - i;
					int next = random.nextInt(bound);
					picked.add(remapper.remap(swapped, next));
					swapped.put(next, remapper.remap(swapped, bound - 1));
				}
				indices = picked;
			}

			GridPoint zero = new GridPoint(0, 0);

			h.d.a.e_2.a_4.d("u0", "adding " + indices.size() + " blasters");

			for (Integer index : indices) {

				engine.addBlaster(actions, cells.get(index), MirrorMode.BOTH, zero);

				// Blasters start 0.2 s apart, and each one uses up a move.
				engine.timer.add(0.2f);
				engine.level.useMove();
			}
			engine.timer.add(1f);

			engine.clearAll(actions);
			// A short 0.5 s tail when moves remain, otherwise 1.5 s. The closing NO_OP action at
			// the final time keeps playback running until then.
			engine.timer.add(engine.level.currentMove > 0 ? 0.5f : 1.5f);
			actions.add(new Action(null, ActionType.NO_OP, engine.timer.value));
			break;
		}
		// Points are added to the state before the animation is played.
		controller.state.addPoints(controller.sumBoosterPoints(actions));

		OptionalStepRunnable step = new OptionalStepRunnable(controller, callback);
		((GameScreen)controller.view).playActions(actions, step);

	}

	/**
	 * Adds up the score of every action; an empty list gives 0.
	 */
	public final int sumBoosterPoints(List<Action> actions) {
		int boosterPoints = 0;
		for (Action action : actions) {
			boosterPoints += action.score;
		}
		return boosterPoints;
	}

	/**
	 * Returns true after reporting a crash when no view is attached, so callers can return early.
	 */
	public final boolean checkLevelViewPresent(String name) {
		if (this.view == null) {
			IllegalStateException exception = new IllegalStateException(name + ": levelView must not be null, state: " + this.state);
			handleLevelCrash(StringRes.error_toast_level_crash, exception);
			return true;
		}
		return false;
	}

	/**
	 * Finishes the level as a crash and counts it in pendingLevel. The counter is checked before
	 * it is raised, so the first two crashes show the result and an error dialog, and the third
	 * throws, wrapping the exception.
	 */
	public void handleLevelCrash(int messageId, Exception exception) {
		LevelController controller = (LevelController)this.listener;
		controller.game.uiManager.finishLevel(controller.scheduler.state, Report.Outcome.CRASH);
		if (controller.pendingLevel++ >= 2) {
			throw new RuntimeException("multiple level crashes, aborting: " + exception.toString(), exception);
		}
		AppBootstrap.warnThrowable("level crashed", exception);
		controller.showResult();

		BaseUi ui = controller.game.shaderHelper.getContext();
		ui.showPendingDialog(((ActivityUi)ui).activity.getString(messageId));
		this.active = false;
	}

	/**
	 * Checks the wiring, plays the move in the engine, handles any booster used, applies the move
	 * to the state, may unlock an achievement and plays the resulting events. The playback
	 * callback then decides between a win, a failure, or continuing play.
	 */
	public void finishSelection(int cursorX, int cursorY, List<GridPoint> selection) {
		checkStateFormatted(selection != null, "finishSelection: selection null, state: %s", state);
		boolean hasView = view != null;
		// Joins the pending navigation strings with ", " for the diagnostic message.
		StringBuilder lastNavigations = new StringBuilder();
		Iterator<?> iterator = BaseUi.pendingStrings.iterator();
		while (iterator.hasNext()) {
			lastNavigations.append(iterator.next());
			if (iterator.hasNext()) {
				lastNavigations.append(", ");
			}
		}
		checkStateFormatted(hasView, "finishSelection: levelView null, state: %s, lastNavigations: %s", state, lastNavigations.toString());
		checkStateFormatted(listener != null, "finishSelection: levelEventListener null, state: %s", state);
		checkStateFormatted(state != null, "finishSelection: levelState null, state: %s", state);
		checkStateFormatted(tileGridController != null, "finishSelection: tileGridController null, state: %s", state);
		checkStateFormatted(eventTracker != null, "finishSelection: eventTracker null, state: %s", state);

		// Names the current stage; any RuntimeException is rethrown with this stage and the level
		// number.
		String message = "isTutorial";

		try {
			final boolean tutorial = state.hasIntroduction();

			message = "tileGridController.finishSelection";

			LevelEngine.MoveResult result = tileGridController.playMove(cursorX, cursorY, selection);
			checkState(result != null, "result must not be null");

			inSelection = false;
			// A rejected move changes nothing; only a tutorial gets its explanation refreshed.
			if (!result.success) {
				if (tutorial) {
					message = "updateTutorial";
					CellsResult explanation = state.buildExplanation();
					((GameScreen)view).setBlaster(explanation);
				}
				return;
			}

			if (result.booster != null) {
				message = "fromBooster is not null";
				setBoosterActivated(result.booster, false);

				// The booster is used up unless its introduction can still be shown, in which case
				// this use only marks the introduction finished.
				if (!state.canShowBoosterIntroduction()) {
					message = "consumeBooster";
					((LevelController)listener).game.gameData.adjustSlot(result.booster, -1);
				} else {
					message = "markBoosterIntroductionFinished";
					state.boosterIntroductionFinished = true;
				}
				checkState(result.booster != null, "result.fromBooster must not be null");

				message = "addBoosterUsage";
				eventTracker.addAction(result.booster.type, state);
			}
			if (result.hasMoves) {
				message = "result.isMove";
				// Read before applyMoveResult, so the bonus check uses the introduction state from
				// before the move.
				boolean inIntro = state.hasIntroduction();
				message = "applySelectionResult";
				state.applyMoveResult(result);

				message = "moveCompleted";
				boolean canShowBonus = !inIntro && state.hasRemainingMoves();
				((GameScreen)view).handleBonus(result, canShowBonus);
			}

			if (result.clearedAll) {
				message = "unlockAchievement";
				LevelController levelController = (LevelController)listener;
				MediationSetup.ensureInitialized();
				GameController game = levelController.game;
				GamesModels service = game.connector;
				String achievementId = game.getString(StringRes.achievement_clear_all_monsters);

				SignInManager signIn = (SignInManager)service;
				if (signIn.isSignedIn()) {
					h.g.b.d.h.f_2.h_4.unlock(signIn.getApiClient(), achievementId);
				}
			}
			message = "renderActions";
			((GameScreen)view).playActions(result.events, new Runnable() {
				// Runs after the move's events have been played.
				@Override public void run() {
					tileGridController.updateSelectionStrategy();
					if (tutorial) {
						CellsResult explanation = state.buildExplanation();
						((GameScreen)view).setBlaster(explanation);
					}

					// On a win, play stops: the clock and stats are recorded, buttons are
					// disabled, and each ball bounces before TurnStarter takes over.
					if (state.isObjectiveReached()) {
						if (checkLevelViewPresent("levelSuccess")) return;
						eventTracker.stopTimer();
						eventTracker.addLevelStats(state);

						TurnStarter onFinished = new TurnStarter(LevelController2.this);
						GameScreen screen = (GameScreen)view;
						screen.hud.setButtonsEnabled(false);
						screen.ready = false;
						screen.toolbar.f = h.d.a.r.a.i_2.disabled;
						Board board = screen.game.actionHandler.scheduler.tileGridController.board;
						List<Board.Cell> cells = board.getBalls();
						List<Action> bounces = new ArrayList<>();
						// one start delay per column, picked at random for each ball
						float delay = 0.0f;
						int width = board.width;
						float[] delays = new float[width];
						for (int i = 0; i < width; i++) {
							delays[i] = delay;
							delay += 0.1f;
						}
						for (Board.Cell cell : cells) {
							float cellDelay = delays[screen.random.nextInt(width)];
							bounces.add(new Action(cell, ActionType.WINNER_BOUNCE, cellDelay));
						}
						screen.playActions(bounces, onFinished);
					} else if (!state.hasRemainingMoves()) {
						final LevelState levelState = state;
						final LevelFailure failure = new LevelFailure(LevelController2.this);
						final GameScreen screen = (GameScreen)view;
						if (h.g.b.d.d.o.c_2.Q(screen.game.activity)) {
							failure.failLevel();
						} else {
							screen.x(h.d.a.e_2.N0(h.d.a.e_2.H(1.0f), h.d.a.e_2.F0(() -> screen.pushScreen(levelState, failure))));
						}
					}
				}
			});
		} catch (RuntimeException e) {
			String stage = message;
			try {
				// Prefixes the level number; if reading the state throws, the plain stage name is
				// kept.
				stage = "level " + state.level.baseValue + ": " + stage;
			} catch (Exception d) {
				// eat
			}
			throw new RuntimeException(stage, e);
		}
	}

	/**
	 * Coordinates that map to no grid point always give false.
	 */
	public boolean isValidSelection(int cellX, int cellY, List<GridPoint> selection) {
		LevelEngine engine = tileGridController;
		GridPoint point = engine.points.cellAtOrNull(cellX, cellY);
		return point == null ? false : engine.strategy.isValidExtension(selection, point);
	}

	public void startLevel() {
		this.active = true;
		this.eventTracker.startTimer();
	}

	/** Stops play and the play clock while another screen covers the level. */
	public void pause() {
		this.active = false;
		this.eventTracker.stopTimer();
	}

	/**
	 * Requires a view and no selection in progress. Activating adds a PlayfieldGroup sized to the
	 * board and sets the engine's active booster, which must be empty. Deactivating dismisses the
	 * playfield, unselects the first toolbar button of that type and clears the engine's booster
	 * if it is of the same type. Both paths then refresh the selection strategy.
	 */
	public void setBoosterActivated(Boosters.InfoBooster booster, boolean active) {
		checkState(view != null, "Attempt to change booster activation without levelView");
		h.d.a.e_2.a_4.d("p", "setBoosterActivated: " + booster.type + ", activated: " + active);
		checkState(!inSelection, "attempt to change booster activation while in selection");

		GameScreen screen = (GameScreen)view;
		if (active) {
			if (screen.playfield != null) {
				AppBootstrap.warnMessage("boosterActor must be null");
			}
			Board board = screen.board.board;
			screen.f0(screen.playfield = new PlayfieldGroup(screen.ui, board.width, board.height, screen.tracker, booster));
			screen.layoutScene();
		} else {
			PlayfieldGroup boosterActor = screen.playfield;
			if (boosterActor != null) {
				checkStateFormatted(boosterActor.host.type == booster.type, "bad boosterActor type: %s, %s", screen.playfield.host.type, booster.type);
				screen.playfield.dismiss();
				screen.playfield = null;
				for (BoosterPanel button : screen.toolbar.boosters) {
					if (booster.type == button.booster.type) {
						button.setSelected(false);
						break;
					}
				}
			}
		}

		LevelEngine engine = tileGridController;

		if (active) {
			checkStateFormatted(engine.activeBooster == null, "active booster != null: %s", engine.activeBooster);
			engine.activeBooster = booster;

		} else if (engine.activeBooster != null) {

			checkStateFormatted(engine.activeBooster.type == booster.type, "wrong booster type: %s, %s", engine.activeBooster.type, booster.type);
			engine.activeBooster = null;
		}
		engine.updateSelectionStrategy();
	}

	/**
	 * Clears every ball's marks and asks the strategy for the selection. If there is none, the
	 * board is left cleared. Otherwise the balls chosen by the planner blink and connection
	 * directions are set.
	 */
	public void markMatchedTiles(List<GridPoint> strategy) {
		LevelEngine engine = tileGridController;
		engine.board.clearBalls();

		SelectionCalculator.SelectionInfo points = engine.strategy.select(strategy).selection;
		if (points != null) {

			BoardUpdateListener listener = new BoardUpdateListener(engine);
			engine.matcher.forEachCell(points, listener);

			List<Integer> visibleTargetIndices = engine.planner.planPositions(points.selected.size());

			Set<Board.Cell> ballsToBlink = new HashSet<>(visibleTargetIndices.size());

			for (int j = 0; j < visibleTargetIndices.size(); j++) {
				ballsToBlink.add(points.selected.get(visibleTargetIndices.get(j)));
			}

			Board.BoardIterator cells = new Board.BoardIterator(engine.board);
			while (cells.hasNext()) {
				Board.Cell cell = (Board.Cell) cells.next();
				cell.setSelected(ballsToBlink.contains(cell));
			}

			SelectionCalculator.Expansion main = points.primary;
			if (main != null) {
				Board.Cell cell = main.cell;
				cell.setConnection(main.direction);

				// Goes to size - 1, so the last selected cell keeps whatever connection it already
				// has.
				for (int j = 0; j < points.selected.size() - 1; j++) {
					cell = points.selected.get(j);
					cell.setConnection(MirrorMode.FIELD);
				}
				for (SelectionCalculator.Expansion expansion : points.expansions) {
					cell = expansion.cell;
					cell.setConnection(expansion.direction);
				}
			}
		}
	}

	public enum ProgressMode {
		NONE, NORMAL, UPDATE_DIFFICULTY
	}

	/**
	 * Only a marker; every use casts it to GameScreen.
	 */
	public interface LevelView {
	}

	public interface LevelEventListener {
		void onLevelFinished(int points, String source);

		boolean hasBooster(int id, PowerType powerType);

		void onGameEnd(boolean hasResult, Report.Outcome outcome);

		void giveBooster(int combo);
	}

}
