/*
 * Shows a booster button with a count badge and a check image, and keeps whether the booster is
 * selected. A click is ignored while the scheduler is in selection; otherwise it toggles selection
 * when any booster is owned, or opens the buy dialog. setSelected updates the flag, notifies
 * listeners only when it changed, then calls refresh, which syncs the check image and the button's
 * disabled flag with the count, interactivity and level introduction.
 */
package app.board.view;

import app.game.GameController;
import app.game.level.Boosters;
import app.game.level.LevelState;
import java.util.ArrayList;
import java.util.List;

/**
 * Booster button with a count badge and a check mark. Clicking it toggles the selection
 * when boosters are available, otherwise opens the buy dialog.
 */
public class BoosterPanel extends h.d.a.r.a.e_2 {

    /**
     * Notified whenever the selection state of the booster changes.
     */
    public interface SelectionListener {

        void onSelectedChanged(boolean selected);

    }

    public final UiFactory context;
    public final ScoreBadge icon;
    public final h.d.a.r.a.k.e_2 checkIcon;
    public final h.d.a.r.a.k.a button;
    public final GameController game;
    public final Boosters.Booster booster;
    public boolean interactive = true;
    public boolean selected;
    public final List<SelectionListener> listeners = new ArrayList<>();

    public BoosterPanel(GameController game, Boosters.Booster booster) {
        this.game = game;
        context = game.shaderHelper;
        context.getContext();
        this.booster = booster;

        icon = new ScoreBadge(context, () -> countBooster(game, booster));
        checkIcon = new h.d.a.r.a.k.e_2(game.currentScreen.getDrawable("check"), h.d.a.s.z.stretch, 1);
        checkIcon.g_4 = selected;
        button = game.shaderHelper.createBoosterButton(booster);

        button.y(new h.d.a.r.a.l.d_2() {
            @Override
            public void b(h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor) {
                // Clicks do nothing while the state is inSelection.
                if (!game.actionHandler.scheduler.inSelection) {
                    if (game.gameData.getBoosterCount(booster) > 0) {
                        setSelected(!selected);
                    } else {
                        BoosterDialog dialog = BoosterDialog.createBooster(game, BoosterPanel.this);
                        game.currentScreen.showDialog(dialog);
                    }
                }
            }
        });

        f0(button);
        f0(icon);
        f0(checkIcon);
        refresh();
    }

    public static int countBooster(GameController game, Boosters.Booster booster) {
        return game.gameData.getBoosterCount(booster);
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        if (interactive) {
            super.C(batch, parentAlpha);
        } else {
            // y is called with the helper's shader before drawing the children and with null
            // afterwards, bracketing only this panel's drawing.
            h.d.a.n.t.q oldShader = game.shaderHelper.shader;
            // Draws the whole panel with the disabled shader
            h.d.a.n.r.l_2 spriteBatch = (h.d.a.n.r.l_2) batch;
            spriteBatch.y(oldShader);
            super.C(spriteBatch, parentAlpha);
            spriteBatch.y(null);
        }
    }

    @Override
    public void d0() {
        // With k_4 200 and l 160: size 56, offset 14; the button is 172 by 132 at (14, 14 minus
        // boardMargin), the badge at (0, 104) and the check at (144, 0), both 56 square.
        float size = Math.min(k_4, l) * 0.35F;
        float offset = 0.25F * size;
        float sceneScale = context.config.boardMargin;

        button.Q(offset, offset - sceneScale, k_4 - offset * 2, l - offset * 2);
        icon.Q(0.0F, l - size, size, size);
        checkIcon.Q(k_4 - size, 0.0F, size, size);
    }

    /**
     * Selects the booster if any are left, or deselects it, and notifies the listeners
     * when the state changed.
     */
    public void setSelected(boolean arg) {
        final boolean oldValue = selected;
        // Selecting with no boosters left keeps selected false, so no listener is called if it
        // already was.
        if (arg) {
            selected = game.gameData.getBoosterCount(booster) > 0;
        } else {
            selected = false;
        }
        final boolean newValue = selected;
        if (oldValue != newValue) {
            for (SelectionListener l : listeners) {
                l.onSelectedChanged(newValue);
            }
        }
        refresh();
    }

    public void refresh() {
        int count = game.gameData.getBoosterCount(booster);
        icon.updateCount();
        // Running out of boosters clears the selection here without notifying listeners.
        if (count == 0) {
            selected = false;
        }

        checkIcon.g_4 = selected;
        boolean disabled = false;
        // The button is disabled when the panel is not interactive or the current level state has
        // an introduction.
        if (interactive) {
            LevelState level = game.actionHandler.scheduler.state;
            if (level != null && level.hasIntroduction()) {
                disabled = true;
            }
        } else {
            disabled = true;
        }
        button.r0 = disabled;
    }

    public static float sdisplayScale(float size) {
        // Divides by 0.825: 82.5 becomes 100.
        return size / 0.825F;
    }

}
