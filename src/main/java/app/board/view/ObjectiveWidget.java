/*
 * Base widget for an objective icon that can show in full colour or greyed out, and can pulse. It
 * wraps one button whose style switches between the objective's icon style, looked up through
 * UiFactory, and a grey style. setPulsating keeps at most one wobble action on the widget and
 * tracks it in animatedAction, so that turning it off removes the right one.
 */
package app.board.view;

import app.game.GameController;
import app.level.model.Objective;
import app.ui.BaseUi;
import app.cache.loader.MoveEffects;
import app.core.AppBootstrap;

public abstract class ObjectiveWidget extends h.d.a.r.a.e_2 {

    public h.d.a.r.a.a animatedAction;
    public boolean highlighted;
    public boolean animated = true;
    public final GameController app;
    public final UiFactory resources;
    public final BaseUi skin;
    public final int width;
    public final int height;
    public final h.d.a.r.a.k.a.c_2 activeImage;
    public final h.d.a.r.a.k.a.c_2 greyImage;
    public final h.d.a.r.a.k.a content;

    public ObjectiveWidget(GameController game, int width, int height, Objective objective) {
        this.app = game;
        resources = game.shaderHelper;
        this.skin = resources.getContext();
        this.width = width;
        this.height = height;

        String uiId = this.resources.getObjectiveIcon(objective);
        this.activeImage = this.skin.buildNamedButtonStyle(uiId);
        this.greyImage = this.skin.buildButtonStyle(this.skin.getDrawable("level-grey"));
        this.greyImage.h = greyImage.a;

        content = new h.d.a.r.a.k.a();
        f0(content);
    }

    public void setActive(boolean active) {
        // The button's r0 flag is the inverse of active, set together with the style swap.
        content.r0 = !active;
        if (active) {
            content.R0(activeImage);
        } else {
            content.R0(greyImage);
        }
    }

    public boolean setPulsating(boolean highlight) {
        // Returns false and changes nothing when the state is already current, so repeated calls
        // don't stack wobble actions.
        if (highlighted == highlight) {
            return false;
        }
        this.highlighted = highlight;
        if (!highlight) {
            // Turning off expects a running action; if there isn't one, this is logged and
            // skipped.
            if (animatedAction == null) {
                AppBootstrap.logError("pulsate must not be null");
            }
            if (animatedAction != null) {
                O(animatedAction);
            }
            animatedAction = null;
        } else {
            if (animatedAction != null) {
                AppBootstrap.logError("pulsate must be null");
            }
            if (animatedAction != null) {
                O(animatedAction);
            }
            // Starts a new wobble with 0.75 and 0.025 centred on this widget and stores it so the
            // next off call can remove it.
            h.d.a.r.a.a a = MoveEffects.wobble(0.75F, 0.025F);
            MoveEffects.centerAndAct(this, a);
            animatedAction = a;
        }

        return true;
    }
}
