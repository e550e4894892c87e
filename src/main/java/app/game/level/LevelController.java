/*
 * Drives the flow between levels: starting a run, going back to the map, handling the end of a
 * game, and giving coin or booster rewards when a barrier opens. It listens to a LevelController2
 * scheduler, registered in the constructor, and writes coins and results into the game's
 * ProgressManager. Before a run starts, the player's lives are checked. With no lives left, a
 * refill dialog is shown instead, and the follow-up task is queued in the dialog's hideActions.
 * Many paths end in showResult, which opens the level map with no level chosen.
 */
package app.game.level;

import ui.scene.SpriteActor;
import ui.scene.SpriteSceneView;
import app.game.AdController;
import app.game.GameConfig;
import app.game.GameController;
import app.game.LevelManager;
import app.stats.merge.ProgressManager;
import app.skill.model.SkillModel;
import app.level.model.PowerType;
import app.level.model.Report;
import app.level.model.ScoringConfig;
import app.board.view.RefillLivesDialog;
import app.level.map.BonusPanel;
import app.level.map.HomeOverlay;
import app.level.map.LevelMapScreen;
import app.res.StringRes;
import app.ui.ActionQueue;
import app.ui.PopupDialog;
import app.core.AppBootstrap;
import app.core.MediationSetup;
import app.core.ResultCallback;

import java.util.HashSet;
import java.util.Random;

public class LevelController implements LevelController2.LevelEventListener {
    public final GameController game;
    public int pendingLevel;
    public final LevelController2 scheduler;
    public SkillModel.Difficulty pendingResult;
    /**
     * A host that overrides nothing; every map screen opened by this controller shares it.
     */
    public final LevelMapScreen.LevelMapHost emptyCallback = new LevelMapScreen.LevelMapHost() {
    };
    /**
     * Passed to addGameResult in storeFailure; logs "l10_done" with whole hours since the recorded
     * start time, never below zero.
     */
    public final Runnable reportDoneTask = new Runnable() {
        @Override
        public void run() {
            long start = LevelController.this.game.gameData.ensureStartTime();
            // Integer division truncates: 9,000,000 ms elapsed gives 9,000 s and then 2 hours.
            int hour = (int) Math.max(0L, (System.currentTimeMillis() - start) / 1000 / 3600);
            ((AdController) LevelController.this.game.currentScreen.host).logEvent("l10_done", hour);
            if (GameConfig.getInstance() == null) {
                throw null;
            }
        }
    };

    @Override
    public void onLevelFinished(int points, String source) {
        ProgressManager progressManager = this.game.gameData;
        // Adding and persisting happen under the ProgressManager lock, so other code holding that
        // lock cannot run between the two steps; the UI update follows outside the lock.
        synchronized (progressManager) {
            progressManager.addCoins(points);
            progressManager.persistState();
        }
        this.game.uiManager.addEarnedCoins(points, source);
    }

    @Override
    public boolean hasBooster(int id, PowerType powerType) {
        LevelManager levelManager = this.game.levelManager;
        // Level ids start at 1 while the list starts at 0, so id 1 reads index 0.
        return ((HashSet) levelManager.getAvailableBoosters(levelManager.levels.get(id - 1))).contains(powerType);
    }

    public LevelController(GameController level) {
        this.game = level;
        level.shaderHelper.getContext();
        this.scheduler = new LevelController2(level.uiManager);
        // Registers this controller so the scheduler's events reach the listener methods below.
        this.scheduler.listener = this;
    }

    @Override
    public final void onGameEnd(boolean hasResult, Report.Outcome outcome) {
        // A result is stored only when hasResult is true; an ABORT outcome stores it as aborted.
        if (hasResult) {
            storeFailure(outcome == Report.Outcome.ABORT);
        }
        // A null outcome skips finishing the level in the UI, but a run of the same level still
        // starts.
        if (outcome != null) {
            this.game.uiManager.finishLevel(this.scheduler.state, outcome);
        }
        LevelController2 levelController2 = this.scheduler;
        // Starts the same level again. showResult is used only if no lives are left, where it is
        // queued on the refill dialog.
        startLevelRun(levelController2.state.level, new Runnable() {
            @Override
            public void run() {
                LevelController.this.showResult();
            }
        });
        this.game.hud.maybeShow(new ResultCallback<Boolean>() {
            @Override
            public void accept(Boolean result) {
                // The result is not needed here
            }
        });
    }

    @Override
    public void giveBooster(int combo) {
        String message;
        // Combo 1 gives a flat 50 coins. Any other combo picks a random booster from those found
        // for combo × 20; for example, combo 3 looks up 60.
        if (combo == 1) {
            onLevelFinished(50, "barrier_unlock");
            message = this.game.formatString(StringRes.coins_added, 50);
        } else {
            Barriers offers = this.game.settings;
            if (offers == null) {
                throw null;
            }
            h.d.a.s.a available = Boosters.findApplicable(this, combo * 20);
            Random rnd = new Random();
            AppBootstrap.checkState(available.b > 0, "boosters must not be empty");
            Boosters.Booster booster = (Boosters.Booster) available.get(rnd.nextInt(available.b));
            this.game.gameData.adjustSlot(booster, booster.price);
            PowerType type = booster.type;
            // The booster type's text resource id supplies its name for the message.
            int textResId = Boosters.costs.c(type).intValue();
            String typeName = this.game.getString(textResId);
            message = this.game.formatString(StringRes.booster_added, typeName);
        }
        GameController level = this.game;
        // Either reward is shown in a sprite actor whose continue action returns to the map.
        level.navigateTo(new SpriteActor((SpriteSceneView) level.shaderHelper, message, new BonusPanel.BonusListener() {
            @Override
            public void onContinue() {
                LevelController.this.showResult();
            }
        }));
    }

    /**
     * Falls through to showResult when levelId is a barrier level, when the next level is not
     * unlockable, or when that level's barrier is already unlocking. Otherwise, without byRequest
     * the next level starts at once. With byRequest the map opens, focused on the next level if it
     * is unlockable.
     */
    public static void onBarrierPassed(LevelController controller, int levelId, boolean byRequest) {
        if (!Barriers.isBarrierLevel(levelId)) {
            Barriers barriers = controller.game.settings;
            if (barriers.isUnlockable(levelId + 1)) {
                Barriers barriers2 = controller.game.settings;
                if (barriers2 == null) {
                    throw null;
                }
                int barrierId = Barriers.barrierIndexFor(levelId);
                if (barriers2.getBarrierState(barrierId) != Barriers.BarrierState.BARRIER_UNLOCKING) {
                    if (!byRequest) {
                        LevelManager levelManager = controller.game.levelManager;
                        controller.startLevelRun(levelManager.getLevel(levelId + 1), null);
                        return;
                    }
                    // Only logs a warning; the flow goes on to open the map.
                    if (controller.game.gameData.getSolvedLevel(levelId + 1) != null) {
                        AppBootstrap.warnMessage("firstTimeSolved, but nextLevel is solved (2)");
                    }
                    if (!controller.game.settings.isUnlockable(levelId + 1)) {
                        GameController level = controller.game;
                        LevelMapScreen.LevelMapHost levelMapHost = controller.emptyCallback;
                        level.navigateTo(new LevelMapScreen(level, null, levelMapHost));
                    } else {
                        GameController level2 = controller.game;
                        LevelMapScreen.LevelMapHost levelMapHost2 = controller.emptyCallback;
                        level2.navigateTo(new LevelMapScreen(level2, Integer.valueOf(levelId + 1), levelMapHost2));
                    }
                    return;
                }
            }
        }
        controller.showResult();
    }

    public final void startLevelRun(ScoringConfig level, Runnable task) {
        int levelId = level.baseValue;
        // Precondition: the level must be unlockable, or checkStateFormatted fails with the level
        // id.
        AppBootstrap.checkStateFormatted(this.game.settings.isUnlockable(levelId), "level %s not playable", levelId);
        boolean ready = false;
        ProgressManager progressManager = this.game.gameData;
        synchronized (progressManager) {
            // Lives are read under the ProgressManager lock; a run needs at least one life.
            if (progressManager.getLives() > 0) {
                ready = true;
            }
        }
        if (!ready) {
            PopupDialog dialog = new RefillLivesDialog(this.game, new PathPostTask(this, level));
            if (task != null) {
                ActionQueue actionQueue = dialog.hideActions;
                synchronized (actionQueue) {
                    actionQueue.pending.a(task);
                }
            }
            // The run does not start here; the refill dialog is given the level through
            // PathPostTask.
            this.game.currentScreen.showDialog(dialog);
            return;
        }
        GameController level2 = this.game;
        // With lives available, the run opens on the home overlay for this level.
        level2.navigateTo(new HomeOverlay(level2, level));
    }

    /** The start button and back key of the home and level-start screens lead to the map. */
    public void proceed() {
        showResult();
    }

    /** Opens a barrier (also one paid for, not yet ready by stars), then gives its reward. */
    public void unlockBarrier(int barrier) {
        // Marks the barrier in progress data and settings before giving the reward, so giveBooster
        // sees the barrier as set.
        this.game.gameData.markUnlocked(barrier);
        this.game.settings.setBarrier(barrier);
        giveBooster(barrier);
    }

    public void showResult() {
        GameController level = this.game;
        LevelMapScreen.LevelMapHost levelMapHost = this.emptyCallback;
        level.navigateTo(new LevelMapScreen(level, null, levelMapHost));
    }

    /**
     * Stores the scheduler's current level with pendingResult's value and the abort flag.
     * pendingResult must already be set. Levels that are not unlockable are not stored.
     */
    public final void storeFailure(boolean abort) {
        if (!this.game.settings.isUnlockable(this.scheduler.state.level.baseValue)) {
            if (this.game == null) {
                throw null;
            }
            MediationSetup.ensureInitialized();
            AppBootstrap.checkState(false, "omitting storeFailure in prod");
            return;
        }
        this.game.gameData.addGameResult(this.scheduler.state.level, null, this.pendingResult.value, abort, this.reportDoneTask);
    }
}
