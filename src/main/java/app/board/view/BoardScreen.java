/*
 * Lays out a bar with a moves counter, a lives counter and a shop button in one row, plus an extra
 * button with its own row. refreshState reads the current viewState flags to show or hide each
 * widget, and it resets the move count from the level settings. It runs again when the screen
 * joins a stage, when visibility changes, and on each progress state change reported by the game
 * data. The listener is registered on attach and removed on detach.
 */
package app.board.view;

import app.game.GameController;
import h.c.m.store.StoreDialog;
import app.game.level.Barriers;
import app.stats.merge.ProgressManager;
import app.ui.widget.panel.HeartCountPanel;
import app.ui.widget.panel.StatusPanel;
import c.a.b.a.Notifications;
import app.res.StringRes;
import app.ui.BaseUi;
import app.ui.PromptDialog;
import app.cache.loader.MoveEffects;
import h.d.a.r.a.k.t;
import h.d.a.r.a.k.a;
import h.d.a.r.a.k.b;
import h.d.a.r.a.k.e_2;

public class BoardScreen extends t implements ProgressManager.StateListener {

    public final GameController game;
    public a boardView;

    public final HeartCountPanel livesCounter;

    public final StatusPanel shopButton;

    public final Barriers levelSettings;

    public final MovesBar movesCounter;

    /**
     * Holds the flags that refreshState reads; replace it and call refreshState to apply a new
     * mode.
     */
    public ScreenWithMode.Mode viewState = ScreenWithMode.Mode.DEFAULT;

    public BoardScreen(final GameController gc) {
        BaseUi skin;

        game = gc;
        skin = gc.shaderHelper.getContext();

        LevelSettings constants = gc.shaderHelper.config.statsBarProperties;

        // Tapping lives opens the refill dialog unless lives are already full, in which case it
        // shows the lives_full message instead.
        h.d.a.r.a.l.d_2 livesAction = new h.d.a.r.a.l.d_2() {
            @Override
            public void b(h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor) {
                if (!gc.gameData.hasMaxLives()) {
                    RefillLivesDialog d = new RefillLivesDialog(gc, null);
                    gc.currentScreen.showDialog(d);
                } else {
                    String prompt = gc.getString(StringRes.lives_full);
                    gc.currentScreen.showPendingDialog(prompt);
                }
            }
        };
        livesCounter = new HeartCountPanel(gc, livesAction);

        h.d.a.r.a.l.d_2 storeButtonAction = new h.d.a.r.a.l.d_2() {
            @Override
            public void b(h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor) {
                gc.currentScreen.showDialog(new StoreDialog(gc));
            }
        };
        shopButton = new StatusPanel(gc, storeButtonAction);

        levelSettings = gc.settings;

        // The initial move count is the sum of the barrierCount values, and refreshState
        // recomputes it the same way.
        movesCounter = new MovesBar(
            gc.shaderHelper, levelSettings.sumValues(levelSettings.barrierCount)
        );

        // Clicks on the extra button go to this listener, which receives the skin and the
        // controller.
        VideoRewardListener overBlock = new VideoRewardListener(
            skin, gc
        );

        {
            h.d.a.r.a.k.t icon = new t();
            icon.x0(new e_2(
                skin.getDrawable("ic_extra"), h.d.a.s.z.stretch, 1
            )).q(64);

            a v = new a(skin.buildDefaultButtonStyle());
            v.x0(icon).i(-10);
            v.y(overBlock);
            boardView = v;
        }

        {
            t infoBar = new t();

            b movesCell = infoBar.x0(movesCounter);
            movesCell.s = b.N;
            movesCell.p = b.L;

            b livesCell = infoBar.x0(livesCounter);
            livesCell.s = b.N;
            livesCell.p = b.L;
            // Only the lives cell gets side margins, taken from textHorizontalMargin.
            livesCell
                .l(constants.textHorizontalMargin)
                .m(constants.textHorizontalMargin)
            ;

            b shopCell = infoBar.x0(shopButton);
            shopCell.s = b.N;
            shopCell.p = b.L;

            x0(infoBar)
                .f(110)
                .n(constants.progressVerticalOffset)
                .m(constants.textVerticalMargin)
                .a(18)
            ;

            L0();
            x0(boardView)
                .d().f(constants.circleStarCenterXOffset)
                .k(10)
                .m(10)
                .a(20)
                ;
        }

    }

    /**
     * Each block sets a widget's flag from viewState and refreshes only the widgets that are
     * enabled; disabled widgets keep their last content.
     */
    public final void refreshState() {
        {
            shopButton.g_4 = viewState.shopEnabled;
            if (viewState.shopEnabled)
                shopButton.updateVisibility(viewState.shopState);
        }

        {
            livesCounter.g_4 = viewState.livesEnabled;
            if (viewState.livesEnabled) {
                livesCounter.visible = viewState.livesHighlight;
                livesCounter.updateLayout();
            }
        }

        {
            // The extra button needs this screen's own flag, extraEnabled and an available video;
            // when all three hold, a bounce is added on each refresh.
            boolean shouldHighlight =
                this.g_4 && viewState.extraEnabled &&
                    Notifications.isVideoAvailable(game);

            boardView.z();
            boardView.g_4 = shouldHighlight;

            if (shouldHighlight)
                MoveEffects.buildBounce(boardView);
        }

        {
            movesCounter.g_4 = viewState.movesEnabled;
            // The count is recomputed from levelSettings on every refresh, overwriting the
            // moveCount that the MovesBar click text reads.
            int count = movesCounter.moveCount =
                levelSettings.sumValues(levelSettings.barrierCount);

            movesCounter.countLabel
                .m0(String.valueOf(count));
        }
    }

    @Override
    public void Z(h.d.a.r.a.h_2 stage) {
        super.Z(stage);

        // A null stage means the screen was removed, so it stops listening and progress changes no
        // longer refresh it. Attaching registers the listener and refreshes at once.
        if (stage == null) {
            game.gameData.removeListener(this);
        } else {
            game.gameData.addListener(this);

            refreshState();
        }
    }

    @Override
    public void a0(boolean visible) {
        // Stores visibility first because refreshState reads it when deciding whether to show the
        // extra button.
        this.g_4 = visible;
        refreshState();
    }

    @Override
    public void onStateChanged(ProgressManager.SyncState state) {
        refreshState();
    }

    /**
     * Layout values for the stats bar; the three margins default to -1 when they are not set.
     */
    public static class LevelSettings {
        public String bottomLeftImageName;

        public int boxWidth;
        public int markSize;
        public int progressHeight;

        public UiFactory.Insets statsMargin;

        public int circleStarCenterXOffset;

        public int textHorizontalMargin = -1;
        public int textVerticalMargin = -1;
        public int progressVerticalOffset = -1;
    }

    /**
     * A button showing the move count next to a star image; tapping it shows an explanation built
     * from moveCount.
     */
    public static class MovesBar extends h.d.a.r.a.k.a {
        public final BaseUi ui;

        public int moveCount;
        public h.d.a.r.a.k.h_2 countLabel;

        public MovesBar(UiFactory skin, int moveCount) {
            super(skin.getContext().buildDefaultButtonStyle());

            LevelSettings layout = skin.config.statsBarProperties;
            this.ui = skin.getContext();
            this.moveCount = moveCount;

            t holder = new t();

            holder
                .x0(countLabel = new h.d.a.r.a.k.h_2(
                    "", ui.labelStyle
                )).l(10).m(10);

            holder.x0(new e_2(ui.getDrawable(skin.config.progressStarImages.first),
                h.d.a.s.z.stretch, 1
            )).q(layout.markSize);
            x0(holder).j(layout.statsMargin.top, layout.statsMargin.left,
                layout.statsMargin.bottom, layout.statsMargin.right);

            y(new h.d.a.r.a.l.d_2() {
                @Override
                public void b(
                    h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor
                ) {
                    PromptDialog.Builder description =
                        new PromptDialog.Builder(ui);
                    // MovesBar.this.moveCount is read at click time, so updates made by
                    // refreshState appear in the message.
                    description.message = ui.getFormattedText(
                        StringRes.stars_button_explanation, MovesBar.this.moveCount);

                    description.show();
                }
            });

            countLabel.m0(String.valueOf(this.moveCount));
        }
    }
}
