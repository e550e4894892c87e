/*
 * Abstract source of shared board UI. It holds the BaseUi context, the level configuration and a
 * tag, offers checked accessors, and builds the play button and objective icon names itself. The
 * constructor sets the context's default font from config and both button style names to btn-blue,
 * so anything later built from the context uses them. Subclasses create the other widgets,
 * dialogs, stages and effects. boardFactory, shader and objectiveBackground are public fields that
 * are not set by the constructor.
 */
package app.board.view;

import app.game.GameController;
import app.level.model.Objective;
import app.game.level.Boosters;
import app.game.level.LevelState;
import app.res.StringRes;
import app.ui.BaseUi;
import app.cache.loader.EffectGroup;
import app.cache.loader.MoveEffects;
import app.core.AppBootstrap;
import app.game.actors.SelectableStage;

public abstract class UiFactory {

    public BoardAssets boardFactory;
    public h.d.a.n.t.q shader;
    public h.d.a.r.a.l.g_2 objectiveBackground;
    public final BaseUi context;
    public final LevelConfig config;
    public final Tag tag;

    public UiFactory(BaseUi context, LevelConfig config, Tag tag) {
        this.context = context;
        this.config = config;
        this.tag = tag;
        BaseUi ui = this.context;
        ui.defaultFontName = this.config.fontName;
        ui.buttonStyleName = "btn-blue";
        ui.fallbackStyleName = "btn-blue";
    }

    public BoardAssets getBoardFactory() {
        // Fails the state check until boardFactory has been assigned.
        AppBootstrap.checkState(boardFactory != null, "boardFactory not yet initialized");
        return boardFactory;
    }

    public h.d.a.r.a.k.a createPlayButton(h.d.a.r.a.l.d_2 listener) {
        final String r = context.getText(StringRes.play);

        h.d.a.r.a.k.t gpgsButtonContainer = new h.d.a.r.a.k.t();

        h.d.a.r.a.k.h_2 signInPlayLabel = new h.d.a.r.a.k.h_2(r, context.labelStyle);
        h.d.a.r.a.k.e_2 next = new h.d.a.r.a.k.e_2(context.getDrawable("next"), h.d.a.s.z.stretch, 1);

        // Puts the play label and the next arrow in one row, wraps them in a default-styled
        // button, and starts it pulsing at once.
        gpgsButtonContainer.x0(signInPlayLabel).m(20.0F);
        gpgsButtonContainer.x0(next).q(50.0F);
        gpgsButtonContainer.J0(-1.0F);

        h.d.a.r.a.k.a button = new h.d.a.r.a.k.a(gpgsButtonContainer, context.buildDefaultButtonStyle());
        button.y(listener);

        MoveEffects.pulse(button, 0.0F);
        return button;
    }

    public String getObjectiveIcon(Objective objective) {
        // Each objective passed in needs an entry in config.objectiveIconsMap; a missing one fails
        // the check, with the objective's name in the message.
        String s = config.objectiveIconsMap.get(objective);
        AppBootstrap.checkStateFormatted(s != null, "objective icon is null for: %s", objective.name());
        return s;
    }

    public BaseUi getContext() {
        AppBootstrap.checkState(context != null,
                "getUiContext: uiContext must not be null");
        return context;
    }

    /**
     * last is true only for the final button of a row, as LevelScreen does with its continue
     * button.
     */
    public abstract h.d.a.r.a.k.b<h.d.a.r.a.k.a> addButton(h.d.a.r.a.k.t table, h.d.a.r.a.k.a button, boolean last);

    public abstract EffectLayer.EffectHandle createEffect(EffectGroup effects, float x, float y, float width, float height);

    public abstract h.d.a.r.a.k.a createBoosterButton(Boosters.Booster kind);

    public abstract OutOfMovesDialog createOutOfMovesDialog(GameController game, LevelState spec, OutOfMovesDialog.LevelFailure result);

    public abstract ScoreHud createMovesCounter(int value);

    public abstract h.d.a.n.r.n_2 getStarImage(int index, boolean selected);

    public abstract SelectableStage createStage(GameController game, int levelId, int stars, Objective objective);

    public abstract BarrierWidget createBarrierWidget(GameController game, int index, BarrierWidget.Alignment alignment);

    public abstract h.d.a.r.a.b createScoreSelectionScreen(GameController game);

    /**
     * Insets(10) sets all four sides to 10.
     */
    public static class Insets {
        public float top;
        public float left;
        public float bottom;
        public float right;

        public Insets(int size) {
            top = left = bottom = right = size;
        }
    }

    public interface Tag {
    }

    /**
     * SelectionPanel.ActorSupplier narrows this for its hint actor.
     */
    public interface Supplier<T extends h.d.a.r.a.b> {
        T get();
    }

    public interface Component<T extends h.d.a.r.a.b> {
        T asGroup();
    }
}
