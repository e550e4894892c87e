/*
 * Builds the level-complete popup: a level title, a board whose star labels animate in one after
 * another, a you-won line, a score counter that counts up with an optional best score, then a row
 * of icon buttons and a More Games button. Every button and the back key act through the
 * ClearCallback, which each listener casts to ClearRequest. The finish action, which resets the
 * buttons' running effects, is attached only to the last star's action sequence, so it runs when
 * the star animation ends. adHelper gets onLevelStart once at construction and onLevelFinish on
 * every layout pass.
 */
package app.board.view;

import android.app.Activity;

import app.ads.AdConfig;
import app.ads.InterstitialRequest;
import app.cache.loader.EffectGroup;
import app.cache.loader.PageRequest;
import app.cache.loader.ClearScreenActor;
import app.cache.loader.ShareHelper;
import app.cache.loader.FollowActorAction;
import app.comeback.Source;
import app.core.ActivityUtils;
import app.game.AdController;
import app.game.GameController;
import app.game.actors.ActorFactory;
import app.game.actors.SideMonster;
import app.game.level.ClearRequest;
import app.game.level.SelectionAcceptor;
import app.interstitial.InterstitialConfig;
import app.level.model.Timer;
import app.res.StringRes;
import app.ui.BackKeyListener;
import app.ui.BaseScreen;
import app.ui.BaseUi;
import app.ui.PopupDialog;
import app.util.Notifications;
import shared.ui.widgets.buttons.ButtonFactory;
import com.zalnonex.match.MainActivityWithAds;
import h.d.a.r.a.b;

public class LevelScreen2 extends PopupDialog {
    public final UiFactory factory;
    public final h.d.a.r.a.k.a homeButton;
    public final h.d.a.r.a.k.a shareButton;
    public final h.d.a.r.a.k.a nextButton;
    public final h.d.a.r.a.k.a retryButton;
    /**
     * Always a SideMonster, assigned as the last step of the constructor.
     */
    public final LevelCallback adHelper;

    /**
     * request must be a ClearRequest or every click fails with ClassCastException; curScore.count
     * stars animate, curScore.index is the score counted up to, and bestScore shows only when
     * greater than that score.
     */
    public LevelScreen2(final GameController game, int selectedLevel, Timer curScore, final ClearCallback request, int bestScore, PopupDialog extraActor) {
        super(game.shaderHelper.getContext(), false);
        factory = game.shaderHelper;

        // Used by the home button; the same variable is reassigned later for the More Games
        // listener.
        h.d.a.r.a.l.d_2 listener = new h.d.a.r.a.l.d_2() {
            @Override
            public void b(h.d.a.r.a.l.d_2.a event, b actor) {
                ((ClearRequest) request).owner.showResult();
            }
        };
        Runnable ret = new Runnable() {
            @Override
            public void run() {
                ((ClearRequest) request).owner.showResult();
            }
        };
        // The back key ends the popup the same way as the home button, through showResult.
        y(new BackKeyListener(ret));
        homeButton = ButtonFactory.createIconButton(game, "home", listener);
        homeButton.r0 = true;

        shareButton = ButtonFactory.createIconButton(game, "icon-share", new h.d.a.r.a.l.d_2() {
            @Override
            public void b(h.d.a.r.a.l.d_2.a event, b actor) {
                ClearRequest clear = (ClearRequest) request;
                AdController controller = (AdController) clear.owner.game.currentScreen.host;
                ShareHelper aim = new ShareHelper(controller.activity.getString(StringRes.authority), controller.activity.gameController.shareUrl, true);
                // Share text is the formatted share_text for the cleared level index, a space,
                // then the share_url string.
                String text = controller.activity.gameController.formatString(StringRes.share_text, clear.index) + " " + controller.activity.gameController.getString(StringRes.share_url);
                BaseUi ui = controller.activity.gameController.shaderHelper.getContext();
                final b actor2 = ui.stage.d;
                final Activity activity = controller.activity.gameController.activity;
                String subject = controller.activity.gameController.getString(StringRes.share_subject);
                String s2 = controller.activity.gameController.getString(StringRes.share_dialog_title);
                h.d.a.n.a clearColor = ((BaseScreen) h.d.a.e_2.a_4.l()).clearColor;
                h.d.a.r.a.h_2 s3 = ui.stage;

                b effect = new ClearScreenActor(aim);
                // The capture runs about 0.2 s after the click: a 0.15 s delay, Z0(false), a 0.05
                // s delay, then captureAndShare, then y0.
                effect.x(h.d.a.e_2.Q0(
                        h.d.a.e_2.H(0.15f),
                        h.d.a.e_2.Z0(false),
                        h.d.a.e_2.H(0.05f),
                        h.d.a.e_2.F0(() -> aim.captureAndShare(activity, actor2, s3, clearColor, subject, text, s2)),
                        h.d.a.e_2.y0()
                ));

                s3.d.f0(effect);
                // The shutter sound depends on aim.enabled; the capture effect is added to the
                // stage either way.
                if (aim.enabled) {
                    ui.playSound("shutter.ogg", 1.0F);
                }
            }
        });
        shareButton.r0 = true;

        // The last level has no next button; nextButton stays null and each later use checks for
        // that.
        if (selectedLevel == game.levelManager.levelCount) {
            nextButton = null;
        } else {
            nextButton = ButtonFactory.createIconButton(game, "next", new h.d.a.r.a.l.d_2() {
                @Override
                public void b(h.d.a.r.a.l.d_2.a event, b actor) {
                    ClearRequest clear = (ClearRequest) request;
                    // Next does not advance by itself; it hands a SelectionAcceptor for this
                    // ClearRequest to hud.maybeShow.
                    clear.owner.game.hud.maybeShow(new SelectionAcceptor(clear));
                }
            });
            nextButton.r0 = true;
        }

        // Retry calls onGameEnd(false, null) on the owning screen.
        retryButton = ButtonFactory.createIconButton(game, "retry", new h.d.a.r.a.l.d_2() {
            @Override
            public void b(h.d.a.r.a.l.d_2.a event, b actor) {
                ((ClearRequest) request).owner.onGameEnd(false, null);
            }
        });
        retryButton.r0 = true;

        // Without an extra dialog the cleanup runs as soon as it is reached; with one, a 0.7 s
        // delay comes first. It is appended only inside the star loop, so when curScore.count is 0
        // it never runs.
        h.d.a.r.a.a finishAction;
        if (extraActor == null) {
            finishAction = h.d.a.e_2.F0(new LevelCleanup(this));
        } else {
            finishAction = h.d.a.e_2.N0(
                    h.d.a.e_2.H(0.7f),
                    h.d.a.e_2.F0(new LevelCleanupWithExtra(this, extraActor))
            );
        }

        h.d.a.r.a.k.t content = titleTable;
        content.G.o = h.d.a.r.a.k.b.L;

        // First row: the localized level word, a space and the number, e.g. level 12 ends in "
        // 12".
        h.d.a.r.a.k.b levelCell = content.x0(game.shaderHelper.getContext().createTextLabel(game.getString(StringRes.level) + " " + selectedLevel));
        levelCell.b(4);
        levelCell.r(200);
        // L0 ends the current row; the returned cell is kept in empty and reused at each later row
        // break.
        h.d.a.r.a.k.b empty = content.L0();
        empty.n(20);

        BoardPanel board = new BoardPanel(game);

        // curScore.count must not exceed the length of columnGroups or columnLabels, or this
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < curScore.count; i++) {
            board.columnGroups[i].f0(board.columnLabels[i]);
        }

        // Each star gets its own delayed show-and-burst sequence; the last one also runs the finish action.
        for (int i = 0; i < curScore.count; ++i) {
            board.x(h.d.a.e_2.I(Math.max(0, board.barWidth + 1 + 0.5f * i), board.rootGroup));

            PageRequest request2 = board.game.particles;
            h.d.a.r.a.k.e_2 component = board.columnLabels[i];
            EffectGroup pane = board.titleLabel;
            ScaleEffectRunnable ui = new ScaleEffectRunnable(board, this);
            h.d.a.r.a.j.q sequence;

            {
                // A null particles object stops the constructor with NullPointerException before
                // any star is set up.
                if (request2 == null) throw null;
                component.R(1, 1, 1, 0);
                component.o = 7;
                component.p = 7;
                h.d.a.r.a.a burst = new FollowActorAction(request2, component, pane);
                // Hand-built sequence: each child goes into div.d and, when div.a_4 is already
                // non-null, c is called with it; the same step repeats for every child below.
                h.d.a.r.a.j.q div = h.d.a.e_2.L0();
                // Star i waits 1 + 0.5·(i+1) s: 1.5, 2 and 2.5 s for the first three, so the stars
                // appear 0.5 s apart.
                h.d.a.r.a.a delay = h.d.a.e_2.H(1 + 0.5f * (i + 1));
                div.d.a(delay);
                b ex = div.a_4;
                if (ex != null) delay.c(ex);
                {
                    h.d.a.r.a.j.h_2 split = h.d.a.e_2.k0(
                            h.d.a.e_2.N(0.25f),
                            h.d.a.e_2.I0(1, 1, 0.25f)
                    );
                    {
                        h.d.a.r.a.a showAction = h.d.a.e_2.I(0.25f, h.d.a.e_2.F0(ui));
                        split.d.a(showAction);
                        b ex2 = split.a_4;
                        if (ex2 != null) showAction.c(ex2);
                    }
                    div.d.a(split);
                    b ex2 = div.a_4;
                    if (ex2 != null) split.c(ex2);
                }
                // The FollowActorAction burst comes last, after the delay and the split step.
                div.d.a(burst);
                b ex2 = div.a_4;
                if (ex2 != null) burst.c(ex2);
                sequence = div;
            }

            // Only the last star's sequence gets the finish action, wrapped in an h.d.a.r.a.j.a,
            // so the buttons reset after the final burst.
            if ((i + 1) == curScore.count && finishAction != null) {
                h.d.a.r.a.j.a action3 = h.d.a.e_2.a(h.d.a.r.a.j.a.class);
                action3.d = finishAction;
                sequence.d.a(action3);
                b ex4 = sequence.a_4;
                if (ex4 != null) action3.c(ex4);
            }

            // The sequence runs on the star label itself, not on the board.
            component.x(sequence);
        }

        h.d.a.r.a.k.b cell = content.x0(board);
        cell.a(1);
        cell.b(4);
        cell.r(400f);

        empty = content.L0();
        h.d.a.r.a.k.h_2 h_ = factory.context.createTextLabel(game.getString(StringRes.you_won));
        h_.B = true;
        h_.g();
        h_.j0(2, 1);
        cell = content.x0(h_);
        cell.b(4);
        cell.r(400 + 112);

        empty = content.L0();

        // The extra "more" row appears only on the last level, the same case that drops the next
        // button.
        if (selectedLevel == game.levelManager.levelCount) {
            cell = content.x0(factory.context.createLabel(game.getString(StringRes.more)));
            cell.i(30f);
            cell.b(4);

            empty = content.L0();
        }

        BaseUi ui;
        {
            int score;
            ScoreHud hud;
            final h.d.a.r.a.k.t statsTable2 = new h.d.a.r.a.k.t();
            score = curScore.index;
            // The counter starts at 0; if panel.count differs from the score, a ProgressAction
            // goes from panel.count to the score, e.g. 0 to 37, with its d set to scrollOffset, 1.
            hud = factory.createMovesCounter(0);

            hud.I0(-40);
            hud.J0(20);
            hud.K0(15);
            hud.H0(15);
            HudPanel panel = hud.scorePanel;
            panel.scrollOffset = 1;
            if (panel.count != score) {
                h.d.a.r.a.j.s t2 = new ProgressAction(panel, panel.count, score);
                t2.d = panel.scrollOffset;
                panel.x(t2);
            }

            ui = game.shaderHelper.getContext();
            // The best result shows only when strictly above this run's score; a tie or a new best
            // shows the counter alone.
            if (bestScore > curScore.index) {
                h.d.a.r.a.k.h_2 bestLabel = new h.d.a.r.a.k.h_2(game.getString(StringRes.best_result), ui.labelStyle);
                h.d.a.r.a.k.h_2 bestScoreActor = new h.d.a.r.a.k.h_2(String.valueOf(bestScore), ui.labelStyle);

                final h.d.a.r.a.k.t stack = new h.d.a.r.a.k.t();
                Notifications.attach(stack, bestLabel, bestScoreActor);
                stack.I0(-40);
                stack.J0(20);

                // column stacks the counter above the best-score stack, each in a cell given
                // r(350), with an L0 row break between them.
                final h.d.a.r.a.k.t column = new h.d.a.r.a.k.t();
                h.d.a.r.a.k.b b4 = column.x0(hud);
                b4.r(350f);
                b4.b(3);
                column.L0();
                b4 = column.x0(stack);
                b4.r(350f);
                b4.b(3);

                cell = statsTable2.x0(column);
                cell.r(350f);
            } else {
                cell = statsTable2.x0(hud);
                cell.r(350f);
            }

            cell = content.x0(statsTable2);
        }
        cell.n(50);
        cell.k(50);
        cell.b(4);
        cell.r = h.d.a.r.a.k.b.N;

        // When this returns true, the share button is left out of the button row.
        boolean instant_app_available = h.g.b.d.d.o.c_2.Q(game.activity);

        empty = content.L0();
        empty.k(20);
        empty.n(20);
        // Button order is home, share, retry, next; share and next are conditional.
        factory.addButton(content, homeButton, false);
        if (!instant_app_available) {
            factory.addButton(content, shareButton, false);
        }
        factory.addButton(content, retryButton, false);
        if (nextButton != null) {
            factory.addButton(content, nextButton, false);
        }

        if (instant_app_available) {
            if (factory != null) {
                throw new UnsupportedOperationException("Implement this method to support instant app");
            }
            throw null;
        }
        // More Games shows an interstitial through AdConfig with Source.DIRECT, but only while
        // AdConfig.isEnabled() is true; otherwise the click does nothing.
        listener = new h.d.a.r.a.l.d_2() {
            @Override
            public void b(h.d.a.r.a.l.d_2.a event, b actor) {
                MainActivityWithAds adsActivity = ((AdController) game.currentScreen.host).activity;
                if (AdConfig.isEnabled()) {
                    InterstitialConfig cfg = new InterstitialConfig();
                    AdConfig.Request promo = new AdConfig.Request(new InterstitialRequest(cfg), Source.DIRECT);
                    AdConfig.show(ActivityUtils.findActivity(adsActivity), promo);
                }
            }
        };
        ActorFactory actorFactory = (ActorFactory) factory;
        // The label is a fixed English string, not a string resource.
        b more_game = new h.d.a.r.a.k.u("More Games", actorFactory.context.buildDefaultButtonStyle());
        more_game.y(listener);
        empty = content.L0();
        empty.k(20);
        empty.n(20);
        cell = content.x0(more_game);
        cell.b(4);
        cell.g(320f);
        // The winner sound plays once, when the popup is constructed.
        ui.playSoundEntry(factory.config.sounds.winner);
        adHelper = new SideMonster(((ActorFactory) game.shaderHelper).context, this);
        ((SideMonster) adHelper).onLevelStart();
    }

    @Override
    public void layout() {
        super.layout();
        // Runs on every layout pass after the superclass layout, so it can be called many times
        // for one popup.
        adHelper.onLevelFinish();
    }

    /**
     * Empty type; each listener casts it to ClearRequest, so any other implementation fails on the
     * first click.
     */
    public interface ClearCallback {

    }
}
