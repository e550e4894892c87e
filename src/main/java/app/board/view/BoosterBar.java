package app.board.view;

import app.board.GameController;
import app.game.level.Boosters;
import app.board.model.LevelFlow;
import app.stats.merge.ProgressManager;
import h.d.a.r.a.k.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Row with a sound toggle followed by one button per booster; it listens for progress changes so
 * booster counts stay current.
 */
public class BoosterBar extends h.d.a.r.a.k.t implements ProgressManager.StateListener {

    public final GameController game;
    public final h.d.a.r.a.k.a soundButton;
    public final List<Booster> boosters;

    public BoosterBar(final GameController game) {

        this.game = game;
        // Registered here and again whenever the bar is added to a stage; Z removes it when the
        // bar leaves the stage.
        game.progress.addListener(this);

        soundButton = createSoundButton(game);

        Layout2 r1 = game.uiFactory.config.boosterBarLayout;
        b muteButtonCell = x0(soundButton);
        muteButtonCell.r(r1.soundButtonSize);
        muteButtonCell.f(r1.soundButtonSize);
        muteButtonCell.r = b.N;
        muteButtonCell.i(r1.soundButtonPadding);
        muteButtonCell.k(r1.rowPadding);
        muteButtonCell.a(8);

        // Booster buttons are sized from the sound button size; deltaY is half the size
        // difference, taken off the row padding so both kinds of button sit on the same centre
        // line.
        float BOOSTER_BUTTON_WIDTH_HEIGHT = Booster.scaledSize(r1.soundButtonSize);
        int muteButtonSize = r1.soundButtonSize;
        float effectiveIconWidth = muteButtonSize;
        float deltaY = (BOOSTER_BUTTON_WIDTH_HEIGHT - effectiveIconWidth) / 2.0F;

        boosters = new ArrayList<>();
        for (final Boosters.Entry entry : Boosters.ALL) {
            final Booster booster = new Booster(game, entry);
            Booster.Listener listener = new Booster.Listener() {
                // Only one booster can be active at a time; a click while another is active just
                // unchecks this button.
                @Override
                public void onToggle(boolean activate) {
                    boolean active = game.levelFlow.controller.boosterState.activeBooster != null;
                    if (active) {
                        h.d.a.e_2.a_4.h("h1", "booster already active -> ignore click and reset activation state");
                        booster.setActivated(false);
                    } else {
                        game.levelFlow.controller.activateBooster(entry, activate);
                    }
                }
            };
            booster.listeners.add(listener);

            LevelFlow flow = game.levelFlow;
            // The count is read per level id and booster kind when the bar is built; later changes
            // arrive through onStateChanged.
            booster.count = flow.getBoosterCount(flow.controller.level.definition.id, entry.kind);
            booster.refresh();
            boosters.add(booster);

            b boosterCell = x0(booster);
            boosterCell.r(BOOSTER_BUTTON_WIDTH_HEIGHT);
            boosterCell.f(BOOSTER_BUTTON_WIDTH_HEIGHT);
            boosterCell.i(r1.boosterPadding);
            boosterCell.k(r1.rowPadding - deltaY);
        }

        refreshBoosters();
    }

    /**
     * Builds a toggle whose checked state means sound is off; the unchecked and checked images are
     * sound-on and sound-off.
     */
    public static h.d.a.r.a.k.a createSoundButton(final GameController game) {
        UiFactory n1 = game.uiFactory;
        h.d.a.r.a.k.f_2.a style = new h.d.a.r.a.k.f_2.a(n1.context.getButtonStyle(n1.config.soundButtonStyle));
        style.b = style.a;
        style.o = n1.context.getDrawable("sound-on");
        style.r = n1.context.getDrawable("sound-off");
        final h.d.a.r.a.k.f_2 button = new h.d.a.r.a.k.f_2(style);
        float muteButtonIconSize = button.u0;
        // checked means muted
        button.Q0(!game.media.soundEnabled, muteButtonIconSize);
        button.y(new h.d.a.r.a.l.d_2() {
            @Override
            public void b(h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor) {
                // The button's checked flag, which means muted, is read after the click, so sound
                // on is its negation; the choice is both applied and saved under SoundEnabled.
                boolean soundEnabled = !button.q0;
                game.media.setSoundEnabled(soundEnabled);
                game.settings.preferences.edit().putBoolean("SoundEnabled", soundEnabled).apply();
            }
        });
        return button;
    }

    public final void refreshBoosters() {
        for (Booster booster : boosters) {
            booster.refresh();
        }
    }

    @Override
    public void Z(h.d.a.r.a.h_2 stage) {
        // The listener follows the stage: removed when the bar is detached, added again when it is
        // attached.
        super.Z(stage);
        if (stage == null) {
            game.progress.removeListener(this);
        } else {
            game.progress.addListener(this);
        }
    }

    @Override
    public void onStateChanged(ProgressManager.SyncState state) {
        refreshBoosters();
    }

    public static class Layout2 {
        /**
         * Size of the mute/unmute button.
         */
        public int soundButtonSize;
        public int boosterPadding;
        public int soundButtonPadding;
        public int rowPadding;
    }
}
