/*
 * Runs one level's play screen. The constructor builds the board stage, ball launcher, selection
 * listener, HUD, booster bar and grass decor from the level controller's state, and adds them to
 * the screen. layoutScene then places them from the screen size. updateScore and setMovesLeft copy
 * the score, moves and objective progress from the level state into the HUD. playActions turns a
 * list of board Actions into one timed sequence per tile and runs a callback once the longest
 * sequence should be over. The ready flag, the board's readiness and the nullable aimOverlay and
 * playfield fields are shared between these methods; aimOverlay exists only for levels with an
 * introduction and is dropped by setBlaster(null).
 */
package app.level.map;

import app.board.view.BackgroundDrawable;
import app.board.view.BallLaunchRunnable;
import app.board.view.BallLauncher;
import app.board.view.BannerActor;
import app.board.view.BarrierEdgeEffect;
import app.board.view.EffectLayer;
import app.board.view.BlockActor;
import app.board.view.BoardRenderer;
import app.board.view.BoardStage;
import app.board.view.BoosterBar;
import app.board.view.CacheProvider;
import app.board.view.StarMeter;
import app.board.view.ExplodeRunnable;
import app.board.view.GridLayout;
import app.board.view.LevelScreen;
import app.board.view.MonsterFlyToBarrier;
import app.board.view.ProgressAction;
import app.board.view.MovesHud;
import app.board.view.ObjectiveIncrement;
import app.board.view.ObjectiveRow;
import app.board.view.OutOfMovesDialog;
import app.board.view.PraiseDialog;
import app.board.view.ResetLivesRunnable;
import app.board.view.SelectionListener;
import app.board.view.SelectionPanel;
import app.board.view.UiFactory;
import app.cache.loader.MoveEffects;
import app.cache.loader.FloatTween;
import app.core.AppBootstrap;
import app.game.GameController;
import app.game.actors.ActorFactory;
import app.game.actors.GrassDecor;
import app.game.actors.HudPanel;
import app.game.actors.TutorialActor;
import app.game.level.Action;
import app.game.level.ActionType;
import app.game.level.Boosters;
import app.game.level.Board;
import app.game.level.CellsResult;
import app.game.level.LevelController2;
import app.game.level.CountedAction;
import app.game.level.CreatorMove;
import app.game.level.FieldClearMove;
import app.game.level.LevelEngine;
import app.game.level.LevelState;
import app.game.level.TimedMove;
import app.level.model.BallType;
import app.level.model.MirrorMode;
import app.level.model.Objective;
import app.level.model.PhaseRule;
import app.ui.BaseUi;
import app.ui.CounterLabel;
import app.ui.ScreenUtils;
import h.d.a.r.a.b;
import h.d.a.r.a.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Gameplay screen.
 */
public class GameScreen extends e_2 implements LevelController2.LevelView {
    /**
     * Static counter shared by all screens. Each constructor takes the current value and then
     * increments it, so screens are numbered 0, 1, 2 and so on.
     */
    public static int nextInstanceId;
    public final GameController game;
    public final BaseUi ui;
    public final int instanceId;
    /**
     * The same object as game.actionHandler.scheduler. updateScore and animateMovesThen read the
     * level state through that path rather than through this field.
     */
    public final LevelController2 levelController;
    public final Hud hud;
    public final BoosterBar toolbar;
    public final SidePanel sidePanel;
    /**
     * Layout of the board area.
     */
    public final GridLayout grid;
    /**
     * Height of one row in pixel.
     */
    public final int rowHeight;
    public final BoardStage board;
    /**
     * May be null. maybeStartLevel and layoutScene branch on it, while dismissBonus dereferences
     * it without a check.
     */
    public PlayfieldGroup playfield;
    /**
     * Non-null only when the level state has an introduction. setBlaster(null) sets it back to
     * null, after which layoutScene skips all overlay work.
     */
    public SelectionPanel aimOverlay;
    public final BallLauncher launcher;
    public final SelectionListener tracker;
    public final Random random;
    /**
     * Gates maybeStartLevel. It starts true, and resumeAction sets it to true again together with
     * the board's readiness.
     */
    public boolean ready = true;
    /**
     * Re-enables both this screen's ready flag and the board stage, undoing the
     * board.setReady(false) done at the end of the constructor.
     */
    public Runnable resumeAction = new Runnable() {
        @Override
        public void run() {
            GameScreen.this.ready = true;
            GameScreen.this.board.setReady(true);
        }
    };
    /**
     * Registered by Z while the screen has a stage and removed when the stage becomes null. On
     * resume it refreshes the game board's state; the other two callbacks do nothing.
     */
    public final h.d.a.i_2 lifecycleListener = new h.d.a.i_2() {
        @Override
        public void resume() {
            GameScreen.this.game.board.refreshState();
        }

        @Override
        public void a() {
        }

        @Override
        public void pause() {
        }
    };

    /**
     * Builds every part from the controller's current level state, so the level must be loaded in
     * game.actionHandler.scheduler before the screen is created.
     */
    public GameScreen(final GameController game) {
        this.random = new Random();
        this.game = game;
        this.ui = game.shaderHelper.getContext();
        this.instanceId = GameScreen.nextInstanceId++;
        this.levelController = game.actionHandler.scheduler;
        // The column count comes from the state's field, but the row count comes from the tile
        // grid controller's board.
        this.grid = new GridLayout(this.levelController.state.field.width, this.levelController.tileGridController.board.height);
        // The configured bottom margin is kept as rowHeight. It is used as the toolbar's height
        // and as the bottom margin passed to computeLayout.
        this.rowHeight = game.shaderHelper.config.levelScreenBottomMargin;
        this.hud = new HudPanel(game);
        this.toolbar = new BoosterBar(game);
        this.board = new BoardStage(game.shaderHelper, this.levelController.state.field);
        this.launcher = new BallLauncher(game.shaderHelper, this.levelController.state.field, this.grid);
        // The listener links the launcher to the level controller and then becomes the board
        // stage's boardState; playActions later casts boardState back to SelectionListener.
        this.tracker = new SelectionListener(this.launcher, this.levelController);
        this.board.boardState = this.tracker;
        this.board.y(this.tracker);
        final BoardRenderer renderer = this.board;
        // Every cell on the renderer's board is cast to BlockActor, so a cell of any other class
        // would throw here. Only cells whose type is not in Board.ballOrDiamondTypes are passed to
        // root.f0.
        final Iterator<?> cells = renderer.board.iterator();
        while (cells.hasNext()) {
            final Board.Cell cell = (Board.Cell) cells.next();
            final BlockActor actor = (BlockActor) cell;
            if (!Board.ballOrDiamondTypes.contains(cell.getType())) {
                renderer.root.f0(actor);
            }
        }
        this.sidePanel = new GrassDecor(game);
        final String backgroundPath = game.shaderHelper.config.backgroundName;
        // When the config names no background, the first loading image is used instead.
        final BackgroundDrawable backgroundDrawable = new BackgroundDrawable(this.ui.getDrawable(backgroundPath != null ? backgroundPath : game.shaderHelper.config.loadingImages[0]), null);
        this.f0(backgroundDrawable);
        this.f0(this.board);
        // sidePanel is always built as GrassDecor, and this cast, like the ones in layoutScene,
        // relies on that.
        final GrassDecor grass = (GrassDecor) this.sidePanel;
        this.f0(grass.grassLeft);
        this.f0(grass.grassRight);
        this.f0(grass.topGrass);
        this.f0((HudPanel) this.hud);
        this.f0(this.toolbar);
        // Levels with an introduction get a SelectionPanel over the board and put the launcher in
        // its selection layer. Other levels put the launcher directly on the board stage at index
        // 0, as setBlaster(null) does later.
        if (this.levelController.state.hasIntroduction()) {
            this.aimOverlay = new SelectionPanel(game, this.levelController.state.field.width, this.levelController.state.field.height, this.tracker, this.toolbar);
            this.f0(this.aimOverlay);
            this.aimOverlay.selectionLayer.f0(this.launcher);
        } else {
            this.aimOverlay = null;
            this.board.g0(0, this.launcher);
        }
        // Fills the HUD with the current values without animation, so nothing counts up from zero
        // when the screen first appears.
        this.updateScore(false);
        // The back action asks to pause the level instead of leaving the screen at once; see
        // maybeStartLevel.
        ScreenUtils.attachBackAction(this, new Runnable() {
            @Override
            public void run() {
                GameScreen.this.maybeStartLevel(game);
            }
        });
        // The board stays not ready until resumeAction or setMovesLeft turns it back on.
        this.board.setReady(false);
    }

    /**
     * Shows the corrected points from the level state. With animate set, a floating difference
     * label and a counting ProgressAction run from the displayed count to the new total; without
     * it, the count is set directly. The star meters, moves label and objective row are refreshed
     * on both paths.
     */
    public final void updateScore(final boolean animate) {
        final Hud hud = this.hud;
        final int e = this.game.actionHandler.scheduler.state.getCorrectedPoints();
        final HudPanel hudPane = (HudPanel) hud;
        final BannerActor scoreBackground = hudPane.scoreBackground;
        if (animate) {
            // Difference between the new total and the count currently shown. For example, 1200
            // shown and 1500 reached gives "+300"; a drop of 100 gives "-100", because
            // Integer.toString supplies the minus sign and no "+" is prepended.
            final int n = e - scoreBackground.panel.count;
            if (n != 0) {
                final h.d.a.r.a.k.h_2 label = scoreBackground.assets.createLabel(((n > 0) ? "+" : "") + Integer.toString(n));
                label.h0();
                final b counter = scoreBackground.panel;
                label.W(counter.i + counter.k_4 - label.k_4, counter.j - counter.l);
                label.r_2.f(scoreBackground.background);
                scoreBackground.f0(label);
                // The label's horizontal offset is a tenth of the banner's k_4, with the sign
                // flipped.
                final float offset = -scoreBackground.k_4 * 0.1f;
                label.x(h.d.a.e_2.O0(h.d.a.e_2.l0(h.d.a.e_2.c(1.0f), h.d.a.e_2.c0(offset, 20.0f, 0.8f), FloatTween.create(1.0f, 1.1f, 0.8f)), h.d.a.e_2.O(0.5f), h.d.a.e_2.y0()));
            }
            final app.board.view.HudPanel scoreCounter = scoreBackground.panel;
            final int displayed = scoreCounter.count;
            // The counter animation is started only when the shown count differs from the target,
            // so a repeated call with an unchanged score adds no action.
            if (displayed != e) {
                final ProgressAction action = new ProgressAction(scoreCounter, displayed, e);
                action.d = scoreCounter.scrollOffset;
                scoreCounter.x(action);
            }
        } else {
            scoreBackground.panel.setCount(e);
        }
        // Each star meter receives the raw point total and decides its own display from it.
        for (final StarMeter digitActor : hudPane.objectiveBadge.meters) {
            digitActor.setValue(e);
        }
        // Passing NO_OP means every score update also recomputes whether the board may take input,
        // based on the moves left.
        this.setMovesLeft(this.game.actionHandler.scheduler.state.getRemainingMoves(), animate, LevelController2.NO_OP);
        final int d = this.game.actionHandler.scheduler.state.getObjectiveCollected();
        final ObjectiveRow progressBar = ((HudPanel) this.hud).progressBar;
        progressBar.progress = d;
        progressBar.progressBar.setValue(d);
        // For a POINTS objective the label shows the target alone. Targets of 10000 or more are
        // shown in thousands and must be exact multiples of 1000: 25000 becomes "25K", while 9500
        // stays "9500". For other objectives, progress is capped at the target, so 23 collected of
        // 20 shows "20/20".
        if (progressBar.objective == Objective.POINTS) {
            final int target = progressBar.index;
            if (target < 10000) {
                progressBar.counterLabel.m0(Integer.toString(target));
            } else {
                AppBootstrap.checkStateFormatted(target % 1000 == 0, "not a multiple of 1000: %s", progressBar.index);
                progressBar.counterLabel.m0(Integer.toString(progressBar.index / 1000) + "K");
            }
        } else {
            progressBar.counterLabel.m0(Math.min(progressBar.index, progressBar.progress) + "/" + progressBar.index);
        }
    }

    /**
     * Recomputes every position from the screen's l (kept as height) and k_4. The HUD takes a
     * 130-unit band at the top, the toolbar a band of rowHeight at the bottom, and the grass
     * strips are 33 units wide at the two side edges. d0 calls this method, so it runs again
     * whenever that callback fires.
     */
    public final void layoutScene() {
        final float height = this.l;
        final HudPanel hudPanel = (HudPanel) this.hud;
        hudPanel.W(0.0f, height - hudPanel.l);
        this.toolbar.W(66.0f, 0.0f);
        // computeLayout receives the field and the available area with margins of 150 at the top,
        // 33 at each side and rowHeight at the bottom. Its result is copied into the shared grid
        // rather than replacing it, so objects that hold this grid see the new values.
        final GridLayout layout = BoardRenderer.computeLayout(this.levelController.state.field, this.k_4, height, 150.0f, 33.0f, this.rowHeight, 33.0f);
        this.grid.setBounds(layout.originX, layout.originY, layout.cellWidthTotal, layout.cellHeightTotal);
        final GridLayout grid = this.grid;
        this.board.Q(grid.originX, grid.originY, grid.cellWidthTotal, grid.cellHeightTotal);
        hudPanel.Q(0.0f, height - 130.0f, this.k_4, 130.0f);
        this.toolbar.Q(0.0f, 0.0f, this.k_4, this.rowHeight);
        final GrassDecor grass = (GrassDecor) this.sidePanel;
        grass.grassLeft.Q(0.0f, 0.0f, 33.0f, height);
        grass.grassRight.Q(this.k_4 - 33.0f, 0.0f, 33.0f, height);
        // The top grass's extent scales with the screen's k_4, keeping the ratio c() * 2 / n() of
        // the decor itself. Its second placement value is the grid's top edge minus an eighth of
        // that extent. For example, a ratio of 0.2 on a k_4 of 768 gives 153.6, which places it
        // 19.2 below the grid's top.
        final float n = grass.topGrass.c() * 2.0f / grass.topGrass.n() * this.k_4;
        grass.topGrass.Q(0.0f, grid.originY + grid.cellHeightTotal - n * 0.125f, this.k_4, n);
        if (this.aimOverlay != null) {
            final GridLayout grid2 = this.grid;
            // The overlay keeps its own GridLayout, so it is kept equal to the screen grid.
            // showSelection runs only after the overlay grid has the new bounds.
            this.aimOverlay.grid.setBounds(grid2.originX, grid2.originY, grid2.cellWidthTotal, grid2.cellHeightTotal);
            this.aimOverlay.selectionLayer.Q(grid2.originX, grid2.originY, grid2.cellWidthTotal, grid2.cellHeightTotal);
            this.aimOverlay.backgroundLayer.Q(grid2.originX, grid2.originY, grid2.cellWidthTotal, grid2.cellHeightTotal);
            this.aimOverlay.showSelection();
            this.aimOverlay.Q(0.0f, 0.0f, this.k_4, height);
        }
        if (this.playfield != null) {
            this.playfield.layout.setBounds(this.grid.originX, this.grid.originY, this.grid.cellWidthTotal, this.grid.cellHeightTotal);
            this.playfield.Q(0.0f, 0.0f, this.k_4, height);
        }
        final GridLayout grid3 = this.grid;
        // The launcher is sized to the whole grid area, not to a single cell.
        this.launcher.Y(grid3.cellWidthTotal, grid3.cellHeightTotal);
        // The tutorial hint is 748 by 300, anchored 170 units below the overlay grid's top (that
        // is, -300 + 130).
        if (this.aimOverlay != null) {
            ((TutorialActor) this.aimOverlay.hint).Q(10.0f, this.aimOverlay.grid.getTop() - 300.0f + 130.0f, 748.0f, 300.0f);
        }
    }

    /**
     * The board takes input only while n is above zero and the objective is not yet reached; for
     * example, n = 0 always disables it. With animate set, the runnable is passed to F0 as the
     * last step, after two 0.2-second tweens (1 to 2, then 2 to 1). Without animation, it runs
     * immediately on the caller's thread.
     */
    public final void setMovesLeft(final int n, final boolean animate, final Runnable runnable) {
        this.board.setReady(n > 0 && !this.levelController.state.isObjectiveReached());
        final MovesHud movesLabel = ((HudPanel) this.hud).movesLabel;
        movesLabel.backdrop.z();
        movesLabel.backdrop.m0(Integer.toString(n));
        if (animate) {
            movesLabel.backdrop.x(h.d.a.e_2.O0(FloatTween.create(1.0f, 2.0f, 0.2f), FloatTween.create(2.0f, 1.0f, 0.2f), h.d.a.e_2.F0(runnable)));
        } else {
            runnable.run();
        }
    }

    /**
     * Both branches dereference aimOverlay, so it must be non-null when this is called. A null
     * cell ends targeting: the overlay's handler receives N, the overlay is given a closing
     * sequence and forgotten, and the launcher goes back onto the board stage. A non-null cell
     * becomes the overlay's selection, and the board's blocks layer moves into the overlay's
     * background as its handler.
     */
    public void setBlaster(final CellsResult indicatedCell) {
        if (indicatedCell == null) {
            this.aimOverlay.handler.N();
            this.aimOverlay.x(h.d.a.e_2.N0(h.d.a.e_2.O(0.4f), h.d.a.e_2.y0()));
            this.aimOverlay = null;
            this.board.g0(0, this.launcher);
            final BoardStage board = this.board;
            board.h0(board.root, board.blocks);
            final BoosterBar toolbar = this.toolbar;
            final h.d.a.r.a.k.a soundToggle = toolbar.soundButton;
            // The g_4 flag is set before Q0 is called, so this block runs only the first time it
            // is reached for a given button. Q0 receives the inverse of the current screen's
            // soundEnabled.
            if (!soundToggle.g_4) {
                soundToggle.g_4 = true;
                soundToggle.Q0(!toolbar.game.currentScreen.soundEnabled, soundToggle.u0);
            }
        } else {
            this.aimOverlay.selection = indicatedCell;
            this.aimOverlay.showSelection();
            final SelectionPanel overlay = this.aimOverlay;
            final BoardStage board = this.board;
            // board.blocks receives N before being handed to the overlay's background layer, and
            // the null branch later calls h0 with the board's root and blocks.
            board.blocks.N();
            final EffectLayer layer = overlay.handler = board.blocks;
            overlay.backgroundLayer.f0(layer);
        }
    }

    /**
     * super.Z runs first. A non-null stage then registers the lifecycle listener and a null one
     * removes it, so a detached screen no longer refreshes the board on resume.
     */
    @Override
    public void Z(final h.d.a.r.a.h_2 stage) {
        super.Z(stage);
        if (stage == null) {
            h.d.a.e_2.a_4.s(this.lifecycleListener);
        } else {
            h.d.a.e_2.a_4.r(this.lifecycleListener);
        }
    }

    @Override
    public void d0() {
        this.layoutScene();
    }

    @Override
    public String toString() {
        // Yields text such as "GameScreen(3)" for the fourth screen created.
        final StringBuilder builder = new StringBuilder("GameScreen(");
        builder.append(this.instanceId);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Does nothing unless the screen is ready and the controller is active. If a playfield is
     * showing and enabled, the booster on the playfield's host is turned off. If a playfield
     * exists but is disabled, nothing happens. With no playfield, the controller is paused and a
     * LevelScreen for the current level is shown as a dialog.
     */
    public void maybeStartLevel(final GameController game) {
        if (this.ready) {
            final LevelController2 levelController = this.levelController;
            if (levelController.active) {
                final PlayfieldGroup playfield = this.playfield;
                if (playfield != null) {
                    if (playfield.enabled) {
                        levelController.setBoosterActivated(playfield.host, false);
                    }
                } else {
                    levelController.pause();
                    game.currentScreen.showDialog(new LevelScreen(game, this.levelController.state.level));
                }
            }
        }
    }

    /**
     * The booster is turned on and the playfield is disabled, so a later back press through
     * maybeStartLevel leaves that playfield alone. playfield must be non-null here.
     */
    public void dismissBonus(final Boosters.InfoBooster bonusLevelType) {
        this.levelController.setBoosterActivated(bonusLevelType, true);
        this.playfield.enabled = false;
    }

    @Override
    public void w(final float n) {
        super.w(n);
    }

    /**
     * The out-of-moves dialog is built by the shaderHelper factory for the given level, with the
     * listener passed through unchanged, and is shown on the game's current screen.
     */
    public void pushScreen(final LevelState level, final OutOfMovesDialog.LevelFailure dialogListener) {
        final GameController game = this.game;
        final OutOfMovesDialog dialog = game.shaderHelper.createOutOfMovesDialog(game, level, dialogListener);
        game.currentScreen.showDialog(dialog);
    }

    /**
     * Reads the remaining moves again and animates the label; the callback runs when the
     * animation's final step is reached.
     */
    public void animateMovesThen(final Runnable callback) {
        this.setMovesLeft(this.game.actionHandler.scheduler.state.getRemainingMoves(), true, callback);
    }

    public void handleBonus(final LevelEngine.MoveResult moveResult, final boolean showPraise) {
        // Praise appears only when a result exists, its score is at least 3000 and showPraise is
        // set. A score of 2999 shows nothing. The score still animates even when moveResult is
        // null.
        if (moveResult != null && moveResult.score >= 3000 && showPraise) {
            final ActorFactory factory = (ActorFactory) this.game.shaderHelper;
            this.f0(new PraiseDialog(factory, this.k_4, this.l, ActorFactory.emptyPanel));
        }
        this.updateScore(true);
    }

    /**
     * Every action that targets a tile is grouped under that tile, and each tile gets one
     * sequence. Inside a sequence, waits line each action up with its time, measured from the
     * start of the call. runnable is scheduled on the board after the latest end time seen,
     * including the times of null-target actions.
     */
    public void playActions(final List<Action> list, final Runnable runnable) {
        final BoardStage board = this.board;
        final ActionType removeBlasterIndicator = ActionType.REMOVE_BLASTER_INDICATOR;
        // The static pool is created on the first call and bound to that first board; every later
        // call, on any screen, reuses it.
        if (BoardStage.pool == null) {
            BoardStage.pool = new CacheProvider(board);
        }
        // Actions are grouped per tile and played as one sequence on that tile.
        final HashMap<BlockActor, List<Action>> hashMap = new HashMap<BlockActor, List<Action>>();
        // Latest end time across all tiles, in seconds; it becomes the wait before runnable.
        float max = 0.0f;
        for (Action action : list) {
            final Board.Cell cell = action.target;
            final BlockActor key = (BlockActor) cell;
            // A null target is allowed only for NO_OP and REMOVE_BLASTER_INDICATOR; anything else
            // fails the state check. The indicator action removes the creator's effect from
            // board.blocks.effects and calls N on it. Both kinds still push max out to their time.
            if (cell == null) {
                final ActionType type = action.type;
                AppBootstrap.checkStateFormatted(type == ActionType.NO_OP || type == removeBlasterIndicator, "illegal action for null tile: %s", action.type);
                if (action.type == removeBlasterIndicator) {
                    board.blocks.effects.remove(((CreatorMove) action).creator).get().N();
                }
                max = Math.max(max, action.time);
                continue;
            }
            // Actions keep their list order within each tile. The HashMap makes the order in which
            // tiles are visited unspecified, but each tile's sequence is built independently.
            List<Action> orDefault = hashMap.get(key);
            if (orDefault == null) {
                orDefault = new ArrayList<Action>();
                hashMap.put(key, orDefault);
            }
            orDefault.add(action);
        }
        // Collects diamond tiles that get a fly-off, so each can receive c0(Integer.MAX_VALUE)
        // once after all sequences are built.
        final HashSet<BlockActor> set = new HashSet<BlockActor>();
        for (Map.Entry<BlockActor, List<Action>> entry : hashMap.entrySet()) {
            final BlockActor tile = entry.getKey();
            final List<Action> steps = entry.getValue();
            final h.d.a.r.a.j.q ticksAction = h.d.a.e_2.L0();
            boolean cleared = false;
            // Seconds already scheduled on this tile; each case adds its own length.
            float elapsed = 0.0f;
            for (int i = 0; i < steps.size(); ++i) {
                final Action action = steps.get(i);
                // A CREATE action passes only while ticksAction.d.b is still 0, which matches the
                // message requiring it to come first.
                AppBootstrap.checkState(action.type != ActionType.CREATE || ticksAction.d.b == 0, "action create must be first action");
                // Wait needed before this action on this tile. With elapsed at 0.2 and action.time
                // at 0.5, a 0.3-second wait is added and elapsed jumps to 0.5. Values below -0.01
                // are logged and clamped to 0. Gaps within 0.01 add no wait and leave elapsed as
                // it is.
                float delay = action.time * 1.0f - elapsed;
                if (delay < -0.01) {
                    AppBootstrap.logError("delay should be >=0, but is: " + delay + ", action: " + action);
                    delay = 0.0f;
                }
                // Every step below follows the same pattern: it is appended to ticksAction.d, and
                // if ticksAction.a_4 is non-null, that value is passed to the step's c.
                if (delay > 0.01) {
                    final h.d.a.r.a.a wait = h.d.a.e_2.H(delay);
                    ticksAction.d.a(wait);
                    final b waitActor = ticksAction.a_4;
                    if (waitActor != null) {
                        wait.c(waitActor);
                    }
                    elapsed = action.time * 1.0f;
                }
                final int ordinal = action.type.ordinal();
                float stepDuration;
                // Branches on the declaration order of ActionType, so reordering that enum changes
                // which case handles which action.
                switch (ordinal) {
                    case 0:
                    case 6: {
                        // A SLOW_MOVE takes 0.7 seconds and the other action in this case takes
                        // 0.1.
                        final float duration = (action.type == ActionType.SLOW_MOVE) ? 0.7f : 0.1f;
                        final h.d.a.r.a.a move = board.createMoveAction(action.destX, action.destY, duration);
                        ticksAction.d.a(move);
                        final b moveActor = ticksAction.a_4;
                        if (moveActor != null) {
                            move.c(moveActor);
                        }
                        // The shake is added only when the next action is not a MOVE, so a run of
                        // MOVE, MOVE, then a clear shakes once, after the second move.
                        if (i + 1 >= steps.size() || steps.get(i + 1).type != ActionType.MOVE) {
                            final h.d.a.r.a.a shake = MoveEffects.shake(15.0f, 0.1f);
                            ticksAction.d.a(shake);
                            final b shakeActor = ticksAction.a_4;
                            if (shakeActor != null) {
                                shake.c(shakeActor);
                            }
                        }
                        elapsed += duration;
                        continue;
                    }
                    // The action must be a FieldClearMove. After the launch step, the tile's type
                    // selects the effect: BALL gets an optional edge effect, a spin and an
                    // explosion; DIAMOND flies off the top; BLOCKER is handed to the dropper.
                    // Every type then fades out.
                    case 1: {
                        final FieldClearMove fieldClearMove = (FieldClearMove) action;
                        final h.d.a.r.a.a launch = h.d.a.e_2.F0(new BallLaunchRunnable(board, action));
                        ticksAction.d.a(launch);
                        final b launchActor = ticksAction.a_4;
                        if (launchActor != null) {
                            launch.c(launchActor);
                        }
                        if (tile.getType() == BallType.BALL) {
                            final MirrorMode clearMode = fieldClearMove.clearMode;
                            if (clearMode != null) {
                                // BOTH sets both flags. Modes that are none of HORIZONTAL,
                                // VERTICAL or BOTH leave both false and add no edge effect.
                                final boolean horizontal = clearMode == MirrorMode.HORIZONTAL || clearMode == MirrorMode.BOTH;
                                final boolean vertical = clearMode == MirrorMode.VERTICAL || clearMode == MirrorMode.BOTH;
                                if (horizontal || vertical) {
                                    final h.d.a.r.a.a edge = h.d.a.e_2.F0(new BarrierEdgeEffect(board, horizontal, tile, vertical));
                                    ticksAction.d.a(edge);
                                    final b edgeActor = ticksAction.a_4;
                                    if (edgeActor != null) {
                                        edge.c(edgeActor);
                                    }
                                }
                            }
                            final h.d.a.r.a.a jitter = MoveEffects.spin(5, 0.04f);
                            ticksAction.d.a(jitter);
                            final b jitterActor = ticksAction.a_4;
                            if (jitterActor != null) {
                                jitter.c(jitterActor);
                            }
                            final h.d.a.r.a.a explode = h.d.a.e_2.F0(new ExplodeRunnable(board, action, tile));
                            ticksAction.d.a(explode);
                            final b explodeActor = ticksAction.a_4;
                            if (explodeActor != null) {
                                explode.c(explodeActor);
                            }
                        } else if (tile.getType() == BallType.DIAMOND) {
                            set.add(tile);
                            final h.d.a.r.a.a bounce = h.d.a.e_2.N0(h.d.a.e_2.G0(1.5f, 1.5f, 0.175f, h.d.a.p.d_2.d), h.d.a.e_2.G0(-1.5f, -1.5f, 0.525f, h.d.a.p.d_2.d));
                            // (nextFloat - 0.5) * 8 lies in [-4, 4), and the int cast truncates
                            // toward zero. So the offset is normally between -3 and 3, and -4 only
                            // when nextFloat is exactly 0. For example, 0.9 gives 3.2, which
                            // becomes 3. The diamond aims for the shifted column at row -5.
                            final int columnOffset = (int) ((board.random.nextFloat() - 0.5f) * 8.0f);
                            final BaseUi ui = board.assets;
                            final BaseUi.SoundEntry gridEnd = board.gridEnd;
                            final String soundName = gridEnd.sound;
                            final float volume = gridEnd.volume;
                            // The sound event takes its owner, sound name and volume from the
                            // board's gridEnd entry and is the first member of the fly-off group.
                            final BaseUi.SEvt delayedSound = h.d.a.e_2.a(BaseUi.SEvt.class);
                            delayedSound.owner = ui;
                            delayedSound.sound = soundName;
                            delayedSound.volume = volume;
                            final h.d.a.r.a.a rotate = h.d.a.e_2.D0(180.0f, 0.7f);
                            final h.d.a.r.a.a fly = h.d.a.e_2.f0(board.columnX(tile.column + columnOffset), board.rowY(-5), 0.7f);
                            // The sound, rotation, bounce and flight are collected in one group,
                            // which is then appended to the tile's sequence as a single step.
                            final h.d.a.r.a.j.h_2 group = h.d.a.e_2.a(h.d.a.r.a.j.h_2.class);
                            group.d.a(delayedSound);
                            final b soundActor = group.a_4;
                            if (soundActor != null) {
                                delayedSound.c(soundActor);
                            }
                            group.d.a(rotate);
                            final b rotateActor = group.a_4;
                            if (rotateActor != null) {
                                rotate.c(rotateActor);
                            }
                            group.d.a(bounce);
                            final b bounceActor = group.a_4;
                            if (bounceActor != null) {
                                bounce.c(bounceActor);
                            }
                            group.d.a(fly);
                            final b flyActor = group.a_4;
                            if (flyActor != null) {
                                fly.c(flyActor);
                            }
                            ticksAction.d.a(group);
                            final b groupActor = ticksAction.a_4;
                            if (groupActor != null) {
                                group.c(groupActor);
                            }
                        } else if (tile.getType() == BallType.BLOCKER) {
                            board.dropper.spawn(ticksAction, tile);
                        }
                        final h.d.a.r.a.a fadeOut = h.d.a.e_2.O(0.1f);
                        ticksAction.d.a(fadeOut);
                        final b fadeActor = ticksAction.a_4;
                        if (fadeActor != null) {
                            fadeOut.c(fadeActor);
                        }
                        ticksAction.e(h.d.a.e_2.y0());
                        // The points label waits for this tile's elapsed time plus 0.2 seconds. It
                        // is taken from the shared pool, and ReleaseAction appears in its sequence
                        // before y0.
                        final float labelDelay = elapsed + 0.2f;
                        final int score = action.score;
                        if (score != 0) {
                            final CounterLabel label = BoardStage.pool.d();
                            label.setCount(score);
                            final float halfWidth = label.k_4 / 2.0f;
                            label.W(tile.i - halfWidth, tile.j);
                            label.r_2.f(board.context.config.pointsColor);
                            label.r_2.d = 0.0f;
                            board.f0(label);
                            final h.d.a.r.a.j.h_2 popup = h.d.a.e_2.l0(h.d.a.e_2.c(1.0f), h.d.a.e_2.c0(-halfWidth * 0.1f, 20.0f, 0.2f), FloatTween.create(1.0f, 1.1f, 0.2f));
                            label.x(h.d.a.e_2.Q0(h.d.a.e_2.H(labelDelay), popup, h.d.a.e_2.O(0.5f), h.d.a.e_2.a(BoardStage.ReleaseAction.class), h.d.a.e_2.y0()));
                        }
                        // The clear counts as 0.14 seconds when later actions on this tile compute
                        // their waits.
                        elapsed += 0.14f;
                        cleared = true;
                        continue;
                    }
                    // The new tile is first placed at the target column but at row -3, scaled to
                    // the board layout and given the blocks layer for its effects. It then drops
                    // to its destination over 0.1 seconds.
                    case 2: {
                        tile.W(board.columnX(action.destX), board.rowY(-3));
                        tile.R(1.0f, 1.0f, 1.0f, 0.0f);
                        final GridLayout layout = board.layout;
                        tile.Y(layout.scaleX, layout.scaleY);
                        tile.U(1);
                        board.root.f0(tile);
                        tile.effectLayer = board.blocks;
                        final h.d.a.r.a.a hide = h.d.a.e_2.c(0.0f);
                        ticksAction.d.a(hide);
                        final b hideActor = ticksAction.a_4;
                        if (hideActor != null) {
                            hide.c(hideActor);
                        }
                        final h.d.a.r.a.a appear = h.d.a.e_2.k0(h.d.a.e_2.N(0.1f), board.createMoveAction(action.destX, action.destY, 0.1f));
                        ticksAction.d.a(appear);
                        final b appearActor = ticksAction.a_4;
                        if (appearActor != null) {
                            appear.c(appearActor);
                        }
                        stepDuration = 0.1f;
                        break;
                    }
                    case 3: {
                        // The tile shows without its blaster look until the flight lands. The pause
                        // of 1.0 leaves room for that effect and keeps later steps on this tile waiting.
                        tile.setTintEnabled(false);
                        final h.d.a.r.a.a reset = h.d.a.e_2.F0(new MonsterFlyToBarrier(board, action, tile));
                        ticksAction.d.a(reset);
                        final b resetActor = ticksAction.a_4;
                        if (resetActor != null) {
                            reset.c(resetActor);
                        }
                        final h.d.a.r.a.a pause = h.d.a.e_2.H(1.0f);
                        ticksAction.d.a(pause);
                        final b pauseActor = ticksAction.a_4;
                        if (pauseActor != null) {
                            pause.c(pauseActor);
                        }
                        stepDuration = 1.0f;
                        break;
                    }
                    case 4: {
                        // The tile's data is rebuilt with the CountedAction's move count. The
                        // previous color is kept as step and passed to ObjectiveIncrement, which
                        // runs between the two 0.2-second flips.
                        final PhaseRule u = tile.data;
                        final int step = u.color;
                        final PhaseRule.Builder builder = u.toBuilder();
                        builder.withMoveCount(((CountedAction) action).moveCount);
                        tile.data = builder.build();
                        final h.d.a.r.a.a flipOut = h.d.a.e_2.k0(h.d.a.e_2.D0(180.0f, 0.2f), h.d.a.e_2.I0(0.0f, 0.0f, 0.2f));
                        ticksAction.d.a(flipOut);
                        final b flipOutActor = ticksAction.a_4;
                        if (flipOutActor != null) {
                            flipOut.c(flipOutActor);
                        }
                        final h.d.a.r.a.a increment = h.d.a.e_2.F0(new ObjectiveIncrement(board, tile, step));
                        ticksAction.d.a(increment);
                        final b incrementActor = ticksAction.a_4;
                        if (incrementActor != null) {
                            increment.c(incrementActor);
                        }
                        final h.d.a.r.a.a flipIn = h.d.a.e_2.k0(h.d.a.e_2.D0(180.0f, 0.2f), h.d.a.e_2.I0(1.0f, 1.0f, 0.2f));
                        ticksAction.d.a(flipIn);
                        final b flipInActor = ticksAction.a_4;
                        if (flipInActor != null) {
                            flipIn.c(flipInActor);
                        }
                        continue;
                    }
                    case 7: {
                        final h.d.a.r.a.a bounceIn = board.createBounceAction(true);
                        ticksAction.d.a(bounceIn);
                        final b bounceInActor = ticksAction.a_4;
                        if (bounceInActor != null) {
                            bounceIn.c(bounceInActor);
                        }
                        // Both bounce kinds reserve 2.0 seconds on the tile's timeline.
                        elapsed += 2.0f;
                        continue;
                    }
                    case 8: {
                        final h.d.a.r.a.a bounceOut = board.createBounceAction(false);
                        ticksAction.d.a(bounceOut);
                        final b bounceOutActor = ticksAction.a_4;
                        if (bounceOutActor != null) {
                            bounceOut.c(bounceOutActor);
                        }
                        elapsed += 2.0f;
                        continue;
                    }
                    case 9: {
                        // Flight time is (nextFloat * 0.6 + 0.7) * 0.7, which lies in [0.49,
                        // 0.91). A nextFloat of 0.5 gives 0.7. The start delay uses Math.random
                        // rather than the board's Random, so it is in [0, 0.7) and is not added to
                        // elapsed.
                        final float flightTime = (board.random.nextFloat() * 0.6f + 0.7f) * 0.7f;
                        final float startDelay = (float) (Math.random() * 0.699999988079071);
                        final BlockActor blockActor = (BlockActor) action.target;
                        final float targetX = board.columnX(action.destX);
                        // When the target x lies past blockActor.i in the positive direction, the
                        // sign is -1; otherwise it is +1. On a random half of the flights, it sets
                        // the direction of two half-time 180-degree turns.
                        final float direction = (targetX > blockActor.i) ? -1.0f : 1.0f;
                        h.d.a.r.a.j.q spin;
                        if (board.random.nextBoolean()) {
                            final float angle = direction * 180.0f;
                            final float halfTime = flightTime / 2.0f;
                            spin = h.d.a.e_2.N0(h.d.a.e_2.D0(angle, halfTime), h.d.a.e_2.D0(angle, halfTime));
                        } else {
                            spin = h.d.a.e_2.L0();
                        }
                        final h.d.a.r.a.a wait = h.d.a.e_2.H(startDelay);
                        ticksAction.d.a(wait);
                        final b waitActor = ticksAction.a_4;
                        if (waitActor != null) {
                            wait.c(waitActor);
                        }
                        final h.d.a.r.a.a squash = h.d.a.e_2.k0(h.d.a.e_2.G0(0.0f, -0.3f, 0.1f, null), h.d.a.e_2.c0(0.0f, -tile.l * 0.3f * 0.5f, 0.1f));
                        ticksAction.d.a(squash);
                        final b squashActor = ticksAction.a_4;
                        if (squashActor != null) {
                            squash.c(squashActor);
                        }
                        final h.d.a.r.a.a restore = h.d.a.e_2.H0(1.0f, 1.0f);
                        ticksAction.d.a(restore);
                        final b restoreActor = ticksAction.a_4;
                        if (restoreActor != null) {
                            restore.c(restoreActor);
                        }
                        // ActivateAction and DeactivateAction bracket the flight, so everything
                        // between them overlaps exactly the wave movement and its optional spin.
                        ticksAction.e(h.d.a.e_2.a(BoardStage.ActivateAction.class));
                        final h.d.a.r.a.a flight = h.d.a.e_2.k0(MoveEffects.wave(blockActor.i, blockActor.j, targetX, board.rowY(action.destY), 5000.0f, flightTime), spin);
                        ticksAction.d.a(flight);
                        final b flightActor = ticksAction.a_4;
                        if (flightActor != null) {
                            flight.c(flightActor);
                        }
                        ticksAction.e(h.d.a.e_2.a(BoardStage.DeactivateAction.class));
                        final h.d.a.r.a.a shake = MoveEffects.shake(15.0f, 0.1f);
                        ticksAction.d.a(shake);
                        final b shakeActor = ticksAction.a_4;
                        if (shakeActor != null) {
                            shake.c(shakeActor);
                        }
                        elapsed += flightTime;
                        continue;
                    }
                    case 10: {
                        // The wait equals everything already scheduled on this tile at this point,
                        // counted again from the current position in the sequence.
                        final h.d.a.r.a.a wait = h.d.a.e_2.H(elapsed);
                        ticksAction.d.a(wait);
                        final b waitActor = ticksAction.a_4;
                        if (waitActor != null) {
                            wait.c(waitActor);
                        }
                        board.launcher.spawn(ticksAction, tile);
                        board.appendShake(ticksAction);
                        continue;
                    }
                    case 11: {
                        // The tile's hitCount is taken from the TimedMove's delay before the
                        // sequence runs, not when the step plays.
                        tile.hitCount = ((TimedMove) action).delay;
                        final h.d.a.r.a.a wait = h.d.a.e_2.H(elapsed);
                        ticksAction.d.a(wait);
                        final b waitActor = ticksAction.a_4;
                        if (waitActor != null) {
                            wait.c(waitActor);
                        }
                        board.appendShake(ticksAction);
                        final h.d.a.r.a.a flyToBarrier = h.d.a.e_2.F0(new ResetLivesRunnable(board, tile));
                        ticksAction.d.a(flyToBarrier);
                        final b flyActor = ticksAction.a_4;
                        if (flyActor != null) {
                            flyToBarrier.c(flyActor);
                        }
                        continue;
                    }
                    // Ordinals with no case add nothing to the tile's sequence.
                    default:
                        continue;
                }
                // Only the cases that end with break, at ordinals 2 and 3, reach this line and add
                // their stepDuration.
                elapsed += stepDuration;
            }
            // For tiles with no clear step, the selection listener is disabled and
            // board.activeCount is incremented once per tile, before finisher is added as the
            // final step. Three tiles that only moved increment it three times.
            if (!cleared) {
                ((SelectionListener) board.boardState).enabled = false;
                board.activeCount.incrementAndGet();
                final h.d.a.r.a.a done = h.d.a.e_2.F0(board.finisher);
                ticksAction.d.a(done);
                final b doneActor = ticksAction.a_4;
                if (doneActor != null) {
                    done.c(doneActor);
                }
            }
            tile.x(ticksAction);
            max = Math.max(max, elapsed);
        }
        final Board tiles = board.board;
        final int rows = tiles.height;
        final int columns = tiles.width;
        // Every tile still marked destroying that has a direction other than FIELD receives
        // c0(Integer.MAX_VALUE), as the collected diamonds do below.
        for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < columns; ++column) {
                final BlockActor blockActor = (BlockActor) board.board.getCell(column, row);
                if (blockActor != null) {
                    final MirrorMode mirrorMode = blockActor.getDirection();
                    if (mirrorMode != null && mirrorMode != MirrorMode.FIELD && blockActor.destroying) {
                        blockActor.c0(Integer.MAX_VALUE);
                    }
                }
            }
        }
        for (b diamond : set) {
            diamond.c0(Integer.MAX_VALUE);
        }
        // For example, tiles ending at 0.84 and 2.1 seconds plus a null-target action at 1.5 give
        // a 2.1-second wait before runnable.
        this.board.x(h.d.a.e_2.N0(h.d.a.e_2.H(max), h.d.a.e_2.F0(runnable)));
    }

    /**
     * The HUD contract used by this screen. The default setButtonsEnabled switches the group's f
     * between the enabled and disabled constants of h.d.a.r.a.i_2, without touching the children.
     */
    public interface Hud extends UiFactory.Component<b> {
        /** Lets the bar take touches or not. */
        default void setButtonsEnabled(boolean enabled) {
            asGroup().f = enabled ? h.d.a.r.a.i_2.enabled : h.d.a.r.a.i_2.disabled;
        }
    }

    /**
     * Declares no members. This screen always builds it as GrassDecor and casts to that type to
     * reach the three grass pieces.
     */
    public interface SidePanel {
    }
}
