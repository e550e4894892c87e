/*
 * Builds the pause dialog for a running level: a star rating, a paused headline, the formatted
 * objective, an objective summary row and three buttons. The summary row's icon and number depend
 * on the level's objective type. Home stores a failure, finishes the level as ABORT and shows the
 * result. Retry ends the game as ABORT through the scheduler's listener. Continue and
 * hideAndFinish both reactivate the scheduler and restart its event timer before the dialog
 * closes.
 */
package app.board.view;

import app.game.GameController;
import app.level.model.CellSpec;
import app.level.model.Report;
import app.level.model.Objective;
import app.level.model.ScoringConfig;
import app.game.level.LevelController;
import app.game.level.LevelController2;
import app.game.actors.ActorFactory;
import app.board.view.impl.StarRating;
import app.res.StringRes;
import app.ui.PopupDialog;
import shared.ui.widgets.buttons.ButtonFactory;

public class LevelScreen extends PopupDialog implements ScreenWithMode {

    public final GameController session;
    public final UiFactory screenFactory;
    public final LevelController controller;
    public final StarRating view;

    public LevelScreen(final GameController game, ScoringConfig result) {
        super(game.shaderHelper.getContext(),
                true);
        this.session = game;
        this.screenFactory = game.shaderHelper;
        this.controller = game.actionHandler;

        // The star count is read from settings using the level's baseValue.
        int starCount = game.settings.getLevelValue(result.baseValue);
        view = new StarRating((ActorFactory) screenFactory, this, starCount);
        view.init();
        final app.ui.BaseUi ui = this.game;

        final h.d.a.r.a.k.h_2 headlineLabel = ui.createTextLabel(game.getString(StringRes.paused));
        headlineLabel.B = true;
        headlineLabel.g();

        String outcomeText = LevelStartScreen.getFormattedObjective(ui, result);
        h.d.a.r.a.k.h_2 outcome = ui.createLabel(outcomeText);

        h.d.a.r.a.k.t levelObjective = new h.d.a.r.a.k.t();
        UiFactory factory = session.shaderHelper;
        if (factory.config.showSpecialLabel) {
            levelObjective.M0(factory.objectiveBackground);
        }

        Objective o = result.getUnitType();
        h.d.a.r.a.k.h_2.a style = ui.labelStyle;
        final float SLIME_MIN_HEIGHT = 70;
        final float DROP_OBJECT_MIN_HEIGHT = 70;
        h.d.a.r.a.b icon;
        h.d.a.r.a.k.h_2 text;
        float minHeight;
        final float minWidth;
        if (Objective.CLEAR_SLIME.equals(o)) {
            icon = new h.d.a.r.a.k.e_2(session.currentScreen.getDrawable("slime"), h.d.a.s.z.stretch, 1);
            minHeight = SLIME_MIN_HEIGHT;
            minWidth = 70;

            // For slime levels the number shown is how many condition rules have a positive
            // variant; variants 0, 2 and 1 give 2.
            int cnt = 0;
            for (CellSpec c : result.conditionRules_) {
                if (c.variant > 0) {
                    cnt++;
                }
            }

            text = new h.d.a.r.a.k.h_2(String.valueOf(cnt), style);
        } else if (Objective.DIAMONDS.equals(o)) {
            icon = new h.d.a.r.a.k.e_2(session.currentScreen.getDrawable("drop-object"), h.d.a.s.z.stretch, 1);

            // Diamond levels show capValue as the count.
            text = new h.d.a.r.a.k.h_2(String.valueOf(result.capValue), style);
            minHeight = DROP_OBJECT_MIN_HEIGHT;
            minWidth = 70;
        } else {
            // Every other objective lands here, including a null one, since equals on a constant
            // then returns false. The score text stands in for the icon, and scaleValue is the
            // number.
            icon = new h.d.a.r.a.k.h_2(session.getString(StringRes.score), style);
            // the score label is sized by its own text
            minWidth = icon.k_4;
            minHeight = icon.l;

            text = new h.d.a.r.a.k.h_2(String.valueOf(result.scaleValue), style);
        }

        h.d.a.r.a.k.b iconCell = levelObjective.x0(icon);
        iconCell.a(8);
        iconCell.r(minWidth);
        iconCell.f(minHeight);
        iconCell.m(50);
        iconCell.l(10);

        h.d.a.r.a.k.b textCell = levelObjective.x0(text);
        textCell.a(16);
        textCell.m(10);

        final h.d.a.r.a.k.t actionPanel = new h.d.a.r.a.k.t();


        h.d.a.r.a.k.a menuButton = ButtonFactory.createIconButton(game, "home", new h.d.a.r.a.l.d_2() {
            @Override
            public void b(h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor) {
                // The scheduler's listener is cast to LevelController, so this path requires that
                // the listener is one. The level is stored as a failure, reported as ABORT and the
                // result shown, and only then is the scheduler stopped.
                LevelController levelController = LevelScreen.this.controller;
                LevelController2.LevelEventListener listener = levelController.scheduler.listener;
                int levelNumber = levelController.scheduler.state.level.baseValue;
                LevelController flow = (LevelController) listener;
                flow.storeFailure(true);
                flow.game.uiManager.finishLevel(flow.scheduler.state, Report.Outcome.ABORT);
                flow.showResult();
                levelController.scheduler.active = false;
            }
        });
        h.d.a.r.a.k.a retryButton = ButtonFactory.createIconButton(game, "retry", new h.d.a.r.a.l.d_2() {
            @Override
            public void b(h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor) {
                LevelController levelController = LevelScreen.this.controller;
                ((LevelController) levelController.scheduler.listener).onGameEnd(true, Report.Outcome.ABORT);
                levelController.scheduler.active = false;
            }
        });
        h.d.a.r.a.k.a continueButton = this.screenFactory.createPlayButton(new h.d.a.r.a.l.d_2() {
            @Override
            public void b(h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor) {
                LevelController levelController = LevelScreen.this.controller;
                // Same order as hideAndFinish: reactivate the scheduler, restart the timer, then
                // dismiss the dialog.
                levelController.scheduler.active = true;
                levelController.scheduler.eventTracker.startTimer();
                game.currentScreen.dismissDialog(LevelScreen.this);
            }
        });
        final int BTN_SPACING = 10;
        // Only the continue button is passed as the last one in the row.
        screenFactory.addButton(actionPanel, menuButton, false);
        screenFactory.addButton(actionPanel, retryButton, false);
        screenFactory.addButton(actionPanel, continueButton, true);

        // L0 separates the rows: headline, outcome, objective summary, then buttons. The headline
        // and button rows each get 2 * BTN_SPACING = 20.
        h.d.a.r.a.k.t titleTable = this.titleTable;
        h.d.a.r.a.k.b headlineCell = titleTable.x0(headlineLabel);
        headlineCell.r(512);
        headlineCell.n(45);
        headlineCell.k(BTN_SPACING * 2);

        titleTable.L0();
        h.d.a.r.a.k.b outcomeCell = titleTable.x0(outcome);
        outcomeCell.k(20);

        titleTable.L0();
        h.d.a.r.a.k.b objectiveCell = titleTable.x0(levelObjective);
        objectiveCell.r(300);
        objectiveCell.k(80);

        titleTable.L0();
        h.d.a.r.a.k.b actionCell = titleTable.x0(actionPanel);
        actionCell.k(2 * BTN_SPACING);
    }

    /**
     * Resumes the scheduler before the base dismissal, so closing through hideAndFinish unpauses
     * the level just like the continue button does.
     */
    @Override
    public void hideAndFinish() {
        LevelController levelController = controller;
        levelController.scheduler.active = true;
        levelController.scheduler.eventTracker.startTimer();
        super.hideAndFinish();
    }

    @Override
    public ScreenWithMode.Mode getMode() {
        return Mode.PAUSED;
    }

    /**
     * Refreshes the star rating after the base class's v0 has run.
     */
    @Override
    public void v0() {
        super.v0();
        view.refresh();
    }
}
